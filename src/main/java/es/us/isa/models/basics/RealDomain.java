package es.us.isa.models.basics;

/**
 * Real numbers, between two limits or unbounded.
 */
public class RealDomain extends RangeDomain<Double> {

	public RealDomain() {
		super(null, null);
	}

	public RealDomain(Double lowerLimit, Double upperLimit) {
		super(lowerLimit, upperLimit);
	}

}
