package es.us.isa.CSPModel;

/**
 * A CSP constraint: an operator between a left and a right side, printed as (left op right),
 * with NOT before it when it is negated.
 */
public abstract class Constraint {

	private final Object left;

	private final Object operator;

	private final Object right;

	private boolean negated;

	protected Constraint(Object left, Object operator, Object right) {
		this.left = left;
		this.operator = operator;
		this.right = right;
	}

	public void setNegated(Boolean negated) {
		this.negated = negated;
	}

	@Override
	public String toString() {
		return (negated ? "NOT" : "") + "(" + left + " " + operator + " " + right + ")";
	}

}
