package es.us.isa.models.basics;

/**
 * Operators that join two boolean functions.
 */
public enum BinaryLogicalOperator {
	AND, OR, IMPLIES, IFF
}
