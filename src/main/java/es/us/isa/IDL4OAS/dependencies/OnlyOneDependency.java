/*
 * Holds when exactly one term is true; a term with no value counts as not holding.
 */
package es.us.isa.IDL4OAS.dependencies;

import es.us.isa.models.basics.NAryFunction;

/**
 * Exactly one of the terms holds.
 */
public class OnlyOneDependency extends TermsDependency {

	@SafeVarargs
	public OnlyOneDependency(Boolean negated, Boolean complex, NAryFunction<Boolean>... terms) {
		super(negated, complex, terms);
	}

	@Override
	protected boolean holds() {
		// Two of three holding gives a count of 2, so false.
		return countHolding() == 1;
	}

}
