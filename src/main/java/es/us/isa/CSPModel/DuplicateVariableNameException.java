package es.us.isa.CSPModel;

/**
 * A variable of that name is already in the CSP.
 */
public class DuplicateVariableNameException extends Exception {

	private static final long serialVersionUID = 1L;

	public DuplicateVariableNameException(String name) {
		super("Duplicate variable name: " + name);
	}

}
