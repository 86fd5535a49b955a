package es.us.isa.CSPModel;

/**
 * A term of a CSP constraint: a variable, a constant or an arithmetic expression.
 */
public interface IExpression {

}
