package es.us.isa.CSPModel;

/**
 * Operators of an arithmetic expression, each printed as its symbol.
 */
public enum ArithmeticOperator {
	PLUS("+"), MINUS("-"), MULTIPLY("*"), DIVISION("/"), MOD("%"), POW("^");

	private final String symbol;

	ArithmeticOperator(String symbol) {
		this.symbol = symbol;
	}

	@Override
	public String toString() {
		return symbol;
	}
}
