/*
 * Holds when the number of true terms is zero or equals the number of terms, so two of three gives
 * false.
 */
package es.us.isa.IDL4OAS.dependencies;

import es.us.isa.models.basics.NAryFunction;

/**
 * Either all the terms hold or none does.
 */
public class AllOrNoneDependency extends TermsDependency {

	@SafeVarargs
	public AllOrNoneDependency(Boolean negated, Boolean complex, NAryFunction<Boolean>... terms) {
		super(negated, complex, terms);
	}

	@Override
	protected boolean holds() {
		int count = countHolding();
		// With no terms, a count of 0 equals a length of 0, so it holds.
		return count == 0 || count == getTerms().length;
	}

}
