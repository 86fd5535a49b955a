package es.us.isa.models.basics;

/**
 * A fixed number, used in arithmetic.
 */
public class NumberConstant extends Constant<Number> {

	public NumberConstant(Number value) {
		super(value);
	}

}
