package es.us.isa.CSPModel;

/**
 * A comparison of two expressions, such as (limit > 5).
 */
public class RelationalConstraint extends Constraint {

	public RelationalConstraint(RelationalOperator operator, IExpression left, IExpression right) {
		super(left, operator, right);
	}

}
