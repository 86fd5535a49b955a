package es.us.isa.models.basics;

/**
 * An arithmetic operation between two numeric functions, such as a + b.
 */
public class ArithmeticBinaryFunction implements NAryFunction<Number> {

	private final NAryFunction<Number> left;

	private final BinaryArithmeticOperator operator;

	private final NAryFunction<Number> right;

	public ArithmeticBinaryFunction(NAryFunction<Number> left, BinaryArithmeticOperator operator, NAryFunction<Number> right) {
		this.left = left;
		this.operator = operator;
		this.right = right;
	}

	public NAryFunction<Number> getLeft() {
		return left;
	}

	public NAryFunction<Number> getRight() {
		return right;
	}

	public BinaryArithmeticOperator getOperator() {
		return operator;
	}

	/**
	 * Compute the operation on both sides
	 *
	 * @return the result, or null when a side has no value
	 */
	@Override
	public Number eval() {
		Number leftValue = left.eval();
		Number rightValue = right.eval();
		if (leftValue == null || rightValue == null) {
			return null;
		}
		double a = leftValue.doubleValue();
		double b = rightValue.doubleValue();
		switch (operator) {
		case PLUS:
			return a + b;
		case MINUS:
			return a - b;
		case MULTIPLY:
			return a * b;
		case DIVISION:
			return a / b;
		case MOD:
			return a % b;
		default:
			return Math.pow(a, b);
		}
	}

}
