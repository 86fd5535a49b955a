package es.us.isa.CSPModel;

/**
 * True or false.
 */
public class BooleanDomain extends Domain {

	public BooleanDomain() {
		super("boolean");
	}

}
