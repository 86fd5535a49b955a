package es.us.isa.models.basics;

/**
 * Operators that compare two numbers.
 */
public enum BinaryRelationalOperator {
	EQUAL, DIFFERENT, LESS, LESSEQ, GREATER, GREATEREQ
}
