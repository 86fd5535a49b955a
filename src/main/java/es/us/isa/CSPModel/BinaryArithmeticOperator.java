package es.us.isa.CSPModel;

/**
 * Operators of a binary arithmetic constraint.
 */
public enum BinaryArithmeticOperator {
	PLUS, MINUS, MULTIPLY, DIVISION, MOD, POW
}
