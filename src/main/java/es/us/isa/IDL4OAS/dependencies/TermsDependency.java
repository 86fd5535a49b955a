package es.us.isa.IDL4OAS.dependencies;

import es.us.isa.models.basics.NAryFunction;
import es.us.isa.models.basics.Predicate;

/**
 * A dependency on how many of its terms hold.
 */
public abstract class TermsDependency extends Predicate {

	private final NAryFunction<Boolean>[] terms;

	@SafeVarargs
	protected TermsDependency(Boolean negated, Boolean complex, NAryFunction<Boolean>... terms) {
		super(negated, complex);
		this.terms = terms;
	}

	public NAryFunction<Boolean>[] getTerms() {
		return terms;
	}

	/**
	 * How many of the terms hold
	 *
	 * @return
	 */
	protected int countHolding() {
		int count = 0;
		for (NAryFunction<Boolean> term : terms) {
			if (holds(term)) {
				count++;
			}
		}
		return count;
	}

}
