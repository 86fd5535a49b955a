package es.us.isa.CSPModel;

/**
 * Two constraints joined by a logical operator, such as (x AND y).
 */
public class BinaryLogicalConstraint extends Constraint {

	public BinaryLogicalConstraint(BinaryLogicalOperator operator, Constraint left, Constraint right) {
		super(left, operator, right);
	}

}
