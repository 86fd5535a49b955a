/*
 * Carries one presence parameter to an observer; the controller tests expect a boolean variable
 * named after it plus Set, such as aSet.
 */
package es.us.isa.IDL4OAS.events;

import es.us.isa.IDL4OAS.IDL4OASModel;
import es.us.isa.IDL4OAS.PresenceParameter;
import es.us.isa.general.ModelEvent;

/**
 * A presence parameter was added to the model.
 */
public class AddedPresenceParameterEvent implements ModelEvent<IDL4OASModel> {

	private final PresenceParameter presenceParameter;

	public AddedPresenceParameterEvent(PresenceParameter presenceParameter) {
		this.presenceParameter = presenceParameter;
	}

	public PresenceParameter getPresenceParameter() {
		return presenceParameter;
	}

}
