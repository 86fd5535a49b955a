package es.us.isa.CSPModel;

/**
 * An arithmetic operation between two expressions, as a constraint.
 */
public class BinaryArithmeticConstraint extends Constraint {

	public BinaryArithmeticConstraint(IExpression left, BinaryArithmeticOperator operator, IExpression right) {
		super(left, operator, right);
	}

}
