package es.us.isa.models.basics;

import java.util.List;

/**
 * Integers, from a list of values or unbounded.
 */
public class IntegerDomain extends EnumeratedDomain<Integer> {

	public IntegerDomain() {
		super(null);
	}

	public IntegerDomain(List<Integer> values) {
		super(values);
	}

}
