package es.us.isa.models.basics;

/**
 * True or false.
 */
public class BooleanDomain extends Domain {

}
