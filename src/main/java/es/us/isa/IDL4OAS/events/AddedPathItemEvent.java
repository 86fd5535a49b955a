package es.us.isa.IDL4OAS.events;

import es.us.isa.IDL4OAS.IDL4OASModel;
import es.us.isa.general.ModelEvent;

/**
 * A path item was added to the model.
 */
public class AddedPathItemEvent implements ModelEvent<IDL4OASModel> {

}
