/*
 * Holds when at least one term is true; with no terms the count is 0 and it is false.
 */
package es.us.isa.IDL4OAS.dependencies;

import es.us.isa.models.basics.NAryFunction;

/**
 * At least one of the terms holds.
 */
public class OrDependency extends TermsDependency {

	@SafeVarargs
	public OrDependency(Boolean negated, Boolean complex, NAryFunction<Boolean>... terms) {
		super(negated, complex, terms);
	}

	@Override
	protected boolean holds() {
		// E.g. one of three gives 1, which holds.
		return countHolding() >= 1;
	}

}
