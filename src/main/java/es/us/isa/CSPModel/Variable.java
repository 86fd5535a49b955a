package es.us.isa.CSPModel;

/**
 * A CSP variable with its domain. Two variables of the same name are equal.
 */
public class Variable implements IExpression {

	String name;

	Domain domain;

	public Variable(String name, Domain domain) {
		this.name = name;
		this.domain = domain;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Variable && name.equals(((Variable) obj).name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}

}
