/*
 * Evaluates two boolean functions and joins them with one of four operators; Predicate.eval then
 * applies the negation. A side with no value counts as false, through Predicate.holds.
 */
package es.us.isa.models.basics;

/**
 * Two boolean functions joined by a logical operator, such as a AND b.
 */
public class BinaryLogicalPredicate extends Predicate {

	private final NAryFunction<Boolean> left;

	private final BinaryLogicalOperator op;

	private final NAryFunction<Boolean> right;

	public BinaryLogicalPredicate(NAryFunction<Boolean> left, BinaryLogicalOperator op, NAryFunction<Boolean> right, Boolean negated, Boolean complex) {
		super(negated, complex);
		this.left = left;
		this.op = op;
		this.right = right;
	}

	public BinaryLogicalOperator op() {
		return op;
	}

	public NAryFunction<Boolean> getLeft() {
		return left;
	}

	public NAryFunction<Boolean> getRight() {
		return right;
	}

	/**
	 * Apply the operator to both sides
	 */
	@Override
	protected boolean holds() {
		// Both sides are evaluated before the switch, so each side's eval runs even when AND or OR
		// could stop early.
		boolean leftHolds = holds(left);
		boolean rightHolds = holds(right);
		switch (op) {
		case AND:
			return leftHolds && rightHolds;
		case OR:
			return leftHolds || rightHolds;
		case IMPLIES:
			// A false left side makes the implication true, whatever the right side gives.
			return !leftHolds || rightHolds;
		// Only IFF reaches here: true when both sides agree, e.g. false and false gives true.
		default:
			return leftHolds == rightHolds;
		}
	}

}
