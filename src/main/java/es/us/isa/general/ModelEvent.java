package es.us.isa.general;

/**
 * Something that happened to a model of type M, handed to its observers.
 */
public interface ModelEvent<M> {

}
