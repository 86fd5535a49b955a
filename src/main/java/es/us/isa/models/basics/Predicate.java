package es.us.isa.models.basics;

/**
 * A boolean function that can be negated as a whole (NOT), and complex: it sits inside another
 * dependency, so only the enclosing one reaches the CSP. Both are given when it is built.
 */
public abstract class Predicate implements NAryFunction<Boolean> {

	private final boolean negated;

	private final boolean complex;

	protected Predicate(Boolean negated, Boolean complex) {
		this.negated = negated;
		this.complex = complex;
	}

	public Boolean getNegated() {
		return negated;
	}

	public Boolean getComplex() {
		return complex;
	}

	/**
	 * Evaluate the predicate, negated when it is so built
	 */
	@Override
	public Boolean eval() {
		return holds() != negated;
	}

	/**
	 * Whether the predicate holds, before its negation
	 *
	 * @return
	 */
	protected abstract boolean holds();

	/**
	 * Whether a boolean function holds; one with no value does not
	 *
	 * @param function
	 * @return
	 */
	protected static boolean holds(NAryFunction<Boolean> function) {
		return Boolean.TRUE.equals(function.eval());
	}

}
