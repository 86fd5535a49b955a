package es.us.isa.IDL4OAS.dependencies;

import es.us.isa.models.basics.NAryFunction;
import es.us.isa.models.basics.Predicate;

/**
 * A parameter equals a value or another parameter, such as format == "json". A negated one
 * tells that they differ.
 */
public class RelationalObjectDependency<T> extends Predicate {

	private final Class<T> type;

	private final NAryFunction<T> left;

	private final NAryFunction<T> right;

	public RelationalObjectDependency(Class<T> type, NAryFunction<T> left, NAryFunction<T> right, Boolean negated, Boolean complex) {
		super(negated, complex);
		this.type = type;
		this.left = left;
		this.right = right;
	}

	public Class<T> getType() {
		return type;
	}

	public NAryFunction<T> getLeft() {
		return left;
	}

	public NAryFunction<T> getRight() {
		return right;
	}

	/**
	 * Both values are equal; false when the left has no value
	 */
	@Override
	protected boolean holds() {
		T value = left.eval();
		return value != null && value.equals(right.eval());
	}

}
