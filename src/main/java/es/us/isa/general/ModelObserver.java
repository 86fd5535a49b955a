package es.us.isa.general;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Receives the events of a model of type M and translates them into a model it can solve.
 */
public interface ModelObserver<M> {

	/**
	 * Handle the events in order
	 *
	 * @param events
	 */
	void notifyEvents(Collection<ModelEvent<M>> events);

	/**
	 * Handle one event
	 *
	 * @param event
	 */
	void notifyEvent(ModelEvent<M> event);

	/**
	 * The proxy that runs the given operation on this observer
	 *
	 * @param operationClass
	 * @return
	 */
	IProxyOperation<? extends ModelObserver<M>, M> getProxy(Class<? extends IModelOperation<M>> operationClass);

	String solve();

	Map<String, String> getASolution();

	List<Map<String, String>> getAllSolutions();

	Map<String, String> getRandomSolution();

	Map<String, String> getRandomNotValidSolution();

}
