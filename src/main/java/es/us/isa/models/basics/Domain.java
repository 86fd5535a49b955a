package es.us.isa.models.basics;

/**
 * The values a parameter may take.
 */
public abstract class Domain {

}
