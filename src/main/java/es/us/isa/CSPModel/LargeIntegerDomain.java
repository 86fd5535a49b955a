package es.us.isa.CSPModel;

/**
 * Whole numbers of long size, between two limits or unbounded.
 */
public class LargeIntegerDomain extends Domain {

	public LargeIntegerDomain() {
		super("large integer");
	}

	public LargeIntegerDomain(Long lowerLimit, Long upperLimit) {
		super("large integer [" + lowerLimit + ".." + upperLimit + "]");
	}

}
