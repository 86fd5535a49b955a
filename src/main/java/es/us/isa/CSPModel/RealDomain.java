package es.us.isa.CSPModel;

/**
 * Real numbers, between two limits or unbounded.
 */
public class RealDomain extends Domain {

	public RealDomain() {
		super("real");
	}

	public RealDomain(Double lowerLimit, Double upperLimit) {
		super("real [" + lowerLimit + ".." + upperLimit + "]");
	}

}
