package es.us.isa.models.basics;

import java.util.List;

/**
 * A list of allowed values. Built without values, it is infinite.
 */
public abstract class EnumeratedDomain<T> extends Domain {

	private final List<T> values;

	protected EnumeratedDomain(List<T> values) {
		this.values = values;
	}

	public Boolean getInfiniteDomain() {
		return values == null;
	}

	public List<T> getValues() {
		return values;
	}

}
