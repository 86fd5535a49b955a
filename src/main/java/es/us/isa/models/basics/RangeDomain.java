package es.us.isa.models.basics;

/**
 * Numbers between a lower and an upper limit. Built without limits, it is infinite.
 */
public abstract class RangeDomain<T extends Number> extends Domain {

	private final T lowerLimit;

	private final T upperLimit;

	protected RangeDomain(T lowerLimit, T upperLimit) {
		this.lowerLimit = lowerLimit;
		this.upperLimit = upperLimit;
	}

	public Boolean getInfiniteDomain() {
		return lowerLimit == null && upperLimit == null;
	}

	public T getLowerLimit() {
		return lowerLimit;
	}

	public T getUpperLimit() {
		return upperLimit;
	}

}
