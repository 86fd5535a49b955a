package es.us.isa.CSPModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A constraint satisfaction problem: its variables and constraints, in the order added.
 */
public class CSPModel {

	private final List<Variable> variables = new ArrayList<>();

	private final List<Constraint> constraints = new ArrayList<>();

	/**
	 * Add a variable, unless one of its name is already there
	 *
	 * @param variable
	 * @throws DuplicateVariableNameException when one of its name is already there
	 */
	public void addVariable(Variable variable) throws DuplicateVariableNameException {
		if (variables.contains(variable)) {
			throw new DuplicateVariableNameException(variable.name);
		}
		variables.add(variable);
	}

	public void addConstraint(Constraint constraint) {
		constraints.add(constraint);
	}

	public List<Variable> getVariables() {
		return variables;
	}

	public List<Constraint> getConstraints() {
		return constraints;
	}

	/**
	 * Each variable with its domain, then each constraint, one a line
	 */
	@Override
	public String toString() {
		StringBuilder res = new StringBuilder();
		for (Variable variable : variables) {
			res.append(variable).append(": ").append(variable.domain).append('\n');
		}
		for (Constraint constraint : constraints) {
			res.append(constraint).append('\n');
		}
		return res.toString();
	}

}
