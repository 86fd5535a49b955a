package es.us.isa.models.basics;

import java.util.List;

/**
 * Strings, from a list of values or any.
 */
public class StringDomain extends EnumeratedDomain<String> {

	public StringDomain() {
		super(null);
	}

	public StringDomain(List<String> values) {
		super(values);
	}

}
