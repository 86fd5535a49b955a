/*
 * Gives the value it was built with on every eval, such as "json" in format == "json".
 */
package es.us.isa.models.basics;

/**
 * A fixed value.
 */
public class Constant<T> implements NAryFunction<T> {

	private final T value;

	public Constant(T value) {
		this.value = value;
	}

	public T getValue() {
		return value;
	}

	@Override
	public T eval() {
		return value;
	}

}
