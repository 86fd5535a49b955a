package es.us.isa.general;

/**
 * The proxy through which an observer of type O runs an operation on a model of type M.
 */
public interface IProxyOperation<O extends ModelObserver<M>, M> {

}
