/*
 * Compares two numeric functions as doubles with one of six operators. A side with no value makes
 * it false before negation, so a negated one then evaluates to true.
 */
package es.us.isa.models.basics;

/**
 * A comparison of two numeric functions, such as a + b > 5.
 */
public class BinaryRelationalPredicate extends Predicate {

	private final NAryFunction<Number> left;

	private final BinaryRelationalOperator op;

	private final NAryFunction<Number> right;

	public BinaryRelationalPredicate(NAryFunction<Number> left, BinaryRelationalOperator op, NAryFunction<Number> right, Boolean negated, Boolean complex) {
		super(negated, complex);
		this.left = left;
		this.op = op;
		this.right = right;
	}

	public NAryFunction<Number> getLeft() {
		return left;
	}

	public NAryFunction<Number> getRight() {
		return right;
	}

	public BinaryRelationalOperator getOp() {
		return op;
	}

	/**
	 * Compare both numbers; false when a side has no value
	 */
	@Override
	protected boolean holds() {
		Number leftValue = left.eval();
		Number rightValue = right.eval();
		// E.g. limit not set: its eval is null, so the comparison is false whatever the operator.
		if (leftValue == null || rightValue == null) {
			return false;
		}
		// Compares as doubles, so an Integer 5 and a Long 5 give 0; Double.compare puts -0.0 below
		// 0.0 and NaN above every number.
		int comparison = Double.compare(leftValue.doubleValue(), rightValue.doubleValue());
		switch (op) {
		case EQUAL:
			return comparison == 0;
		case DIFFERENT:
			return comparison != 0;
		case LESS:
			return comparison < 0;
		case LESSEQ:
			return comparison <= 0;
		case GREATER:
			return comparison > 0;
		// Only GREATEREQ reaches here.
		default:
			return comparison >= 0;
		}
	}

}
