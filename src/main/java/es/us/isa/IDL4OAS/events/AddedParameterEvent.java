/*
 * Carries one parameter to an observer, which per the controller tests adds a variable of that
 * name and domain.
 */
package es.us.isa.IDL4OAS.events;

import es.us.isa.IDL4OAS.IDL4OASModel;
import es.us.isa.IDL4OAS.Parameter;
import es.us.isa.general.ModelEvent;

/**
 * A parameter was added to the model.
 */
public class AddedParameterEvent<T> implements ModelEvent<IDL4OASModel> {

	private final Parameter<T> parameter;

	public AddedParameterEvent(Parameter<T> parameter) {
		this.parameter = parameter;
	}

	public Parameter<T> getParameter() {
		return parameter;
	}

}
