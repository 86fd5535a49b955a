/*
 * Holds two CSP terms and an operator and prints them in parentheses, so nested expressions keep
 * their grouping.
 */
package es.us.isa.CSPModel;

/**
 * An arithmetic operation between two expressions, printed as (a + b).
 */
public class ArithmeticExpression implements IExpression {

	private final IExpression left;

	private final ArithmeticOperator operator;

	private final IExpression right;

	public ArithmeticExpression(IExpression left, ArithmeticOperator operator, IExpression right) {
		this.left = left;
		this.operator = operator;
		this.right = right;
	}

	@Override
	public String toString() {
		// The operator prints as its symbol, so limit PLUS offset gives (limit + offset).
		return "(" + left + " " + operator + " " + right + ")";
	}

}
