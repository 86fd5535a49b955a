package es.us.isa.CSPModel;

/**
 * The values a CSP variable may take, printed as its kind and what it holds.
 */
public abstract class Domain {

	private final String description;

	protected Domain(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		return description;
	}

}
