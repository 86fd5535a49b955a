package es.us.isa.models.basics;

/**
 * Operators of an arithmetic binary function.
 */
public enum BinaryArithmeticOperator {
	PLUS, MINUS, MULTIPLY, DIVISION, MOD, POW
}
