package es.us.isa.IDL4OAS;

import es.us.isa.models.basics.NAryFunction;

/**
 * Whether a parameter is set (presence true) or not set (presence false) in a request.
 */
public class PresenceParameter implements NAryFunction<Boolean> {

	private final String name;

	private final Parameter<?> parameter;

	private final Boolean presence;

	public PresenceParameter(String name, Parameter<?> parameter, Boolean presence) {
		this.name = name;
		this.parameter = parameter;
		this.presence = presence;
	}

	public String getName() {
		return name;
	}

	public Parameter<?> getParameter() {
		return parameter;
	}

	public Boolean getPresence() {
		return presence;
	}

	/**
	 * Whether the parameter's being set or not matches the presence
	 */
	@Override
	public Boolean eval() {
		return (parameter.eval() != null) == presence;
	}

}
