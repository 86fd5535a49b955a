package es.us.isa.models.basics;

/**
 * Whole numbers of long size, between two limits or unbounded.
 */
public class LargeIntegerDomain extends RangeDomain<Long> {

	public LargeIntegerDomain() {
		super(null, null);
	}

	public LargeIntegerDomain(Long lowerLimit, Long upperLimit) {
		super(lowerLimit, upperLimit);
	}

}
