package es.us.isa.IDL4OAS;

/**
 * The dependency model of an API's parameters, whose events the observers receive.
 */
public class IDL4OASModel {

}
