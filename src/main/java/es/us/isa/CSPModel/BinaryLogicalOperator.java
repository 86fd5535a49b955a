package es.us.isa.CSPModel;

/**
 * Operators that join two constraints.
 */
public enum BinaryLogicalOperator {
	AND, OR, IMPLIES, IFF
}
