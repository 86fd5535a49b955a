package es.us.isa.CSPModel;

/**
 * Operators of a relational constraint, each printed as its symbol.
 */
public enum RelationalOperator {
	EQUAL("=="), DIFFERENT("!="), LESS("<"), LESSEQ("<="), GREATER(">"), GREATEREQ(">=");

	private final String symbol;

	RelationalOperator(String symbol) {
		this.symbol = symbol;
	}

	@Override
	public String toString() {
		return symbol;
	}
}
