package es.us.isa.general;

/**
 * An operation on a model of type M.
 */
public interface IModelOperation<M> {

}
