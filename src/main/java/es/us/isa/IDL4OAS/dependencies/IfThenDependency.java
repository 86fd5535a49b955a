package es.us.isa.IDL4OAS.dependencies;

import es.us.isa.models.basics.BinaryLogicalOperator;
import es.us.isa.models.basics.BinaryLogicalPredicate;
import es.us.isa.models.basics.NAryFunction;

/**
 * If the left side holds, the right side must hold too: left IMPLIES right.
 */
public class IfThenDependency extends BinaryLogicalPredicate {

	public IfThenDependency(NAryFunction<Boolean> left, NAryFunction<Boolean> right, Boolean negated, Boolean complex) {
		super(left, BinaryLogicalOperator.IMPLIES, right, negated, complex);
	}

}
