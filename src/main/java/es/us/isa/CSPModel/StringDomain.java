package es.us.isa.CSPModel;

import java.util.List;

/**
 * Strings, from a list of values or any.
 */
public class StringDomain extends Domain {

	public StringDomain() {
		super("string");
	}

	public StringDomain(List<String> values) {
		super("string " + values);
	}

}
