package es.us.isa.CSPModel;

/**
 * A fixed value in a constraint; a String prints in double quotes.
 */
public class Constant<T> implements IExpression {

	private final T value;

	public Constant(T value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value instanceof String ? "\"" + value + "\"" : String.valueOf(value);
	}

}
