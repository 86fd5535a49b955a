package es.us.isa.models.basics;

/**
 * A function of the model that evaluates to a value of type T.
 */
public interface NAryFunction<T> {

	/**
	 * Evaluate the function with the values the model holds now
	 *
	 * @return its value, or null when it has none
	 */
	T eval();

}
