/*
 * Carries one boolean dependency to an observer, whether one of the dependency types or a
 * relational or logical predicate.
 */
package es.us.isa.IDL4OAS.events;

import es.us.isa.IDL4OAS.IDL4OASModel;
import es.us.isa.general.ModelEvent;
import es.us.isa.models.basics.NAryFunction;

/**
 * A dependency between parameters was added to the model.
 */
public class AddedDependenciesEvent implements ModelEvent<IDL4OASModel> {

	/**
	 * Kept as given and read through getDependency.
	 */
	private final NAryFunction<Boolean> dependency;

	public AddedDependenciesEvent(NAryFunction<Boolean> dependency) {
		this.dependency = dependency;
	}

	public NAryFunction<Boolean> getDependency() {
		return dependency;
	}

}
