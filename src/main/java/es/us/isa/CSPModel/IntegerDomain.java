package es.us.isa.CSPModel;

import java.util.List;

/**
 * Integers, from a list of values or unbounded.
 */
public class IntegerDomain extends Domain {

	public IntegerDomain() {
		super("integer");
	}

	public IntegerDomain(List<Integer> values) {
		super("integer " + values);
	}

}
