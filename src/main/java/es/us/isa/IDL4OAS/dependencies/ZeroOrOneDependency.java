/*
 * Holds when no term or a single term is true, so an empty list of terms holds.
 */
package es.us.isa.IDL4OAS.dependencies;

import es.us.isa.models.basics.NAryFunction;

/**
 * At most one of the terms holds.
 */
public class ZeroOrOneDependency extends TermsDependency {

	@SafeVarargs
	public ZeroOrOneDependency(Boolean negated, Boolean complex, NAryFunction<Boolean>... terms) {
		super(negated, complex, terms);
	}

	@Override
	protected boolean holds() {
		// Two holding gives 2, which is false.
		return countHolding() <= 1;
	}

}
