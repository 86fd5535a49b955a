package es.us.isa.IDL4OAS;

import es.us.isa.models.basics.Domain;
import es.us.isa.models.basics.NAryFunction;

/**
 * A parameter of an API operation, with its domain and the value it holds, if any.
 */
public class Parameter<T> implements NAryFunction<T> {

	private final String name;

	private final Domain domain;

	private T value;

	public Parameter(String name, Domain domain) {
		this.name = name;
		this.domain = domain;
	}

	public String getName() {
		return name;
	}

	public Domain getDomain() {
		return domain;
	}

	public void setValue(T value) {
		this.value = value;
	}

	/**
	 * The value it holds, null while it holds none
	 */
	@Override
	public T eval() {
		return value;
	}

}
