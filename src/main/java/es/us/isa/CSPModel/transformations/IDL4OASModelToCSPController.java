package es.us.isa.CSPModel.transformations;

import es.us.isa.CSPModel.ArithmeticExpression;
import es.us.isa.CSPModel.ArithmeticOperator;
import es.us.isa.CSPModel.BinaryArithmeticConstraint;
import es.us.isa.CSPModel.BinaryArithmeticOperator;
import es.us.isa.CSPModel.BinaryLogicalConstraint;
import es.us.isa.CSPModel.BinaryLogicalOperator;
import es.us.isa.CSPModel.CSPModel;
import es.us.isa.CSPModel.Constant;
import es.us.isa.CSPModel.Constraint;
import es.us.isa.CSPModel.Domain;
import es.us.isa.CSPModel.DuplicateVariableNameException;
import es.us.isa.CSPModel.IExpression;
import es.us.isa.CSPModel.RelationalConstraint;
import es.us.isa.CSPModel.RelationalOperator;
import es.us.isa.CSPModel.Variable;
import es.us.isa.IDL4OAS.IDL4OASModel;
import es.us.isa.IDL4OAS.Parameter;
import es.us.isa.IDL4OAS.PresenceParameter;
import es.us.isa.IDL4OAS.dependencies.AllOrNoneDependency;
import es.us.isa.IDL4OAS.dependencies.IfThenDependency;
import es.us.isa.IDL4OAS.dependencies.OnlyOneDependency;
import es.us.isa.IDL4OAS.dependencies.OrDependency;
import es.us.isa.IDL4OAS.dependencies.RelationalObjectDependency;
import es.us.isa.IDL4OAS.dependencies.ZeroOrOneDependency;
import es.us.isa.IDL4OAS.events.AddedDependenciesEvent;
import es.us.isa.IDL4OAS.events.AddedParameterEvent;
import es.us.isa.IDL4OAS.events.AddedPathItemEvent;
import es.us.isa.IDL4OAS.events.AddedPresenceParameterEvent;
import es.us.isa.general.IModelOperation;
import es.us.isa.general.IProxyOperation;
import es.us.isa.general.ModelEvent;
import es.us.isa.general.ModelObserver;
import es.us.isa.models.basics.ArithmeticBinaryFunction;
import es.us.isa.models.basics.BinaryLogicalPredicate;
import es.us.isa.models.basics.BinaryRelationalOperator;
import es.us.isa.models.basics.BinaryRelationalPredicate;
import es.us.isa.models.basics.BooleanDomain;
import es.us.isa.models.basics.IntegerDomain;
import es.us.isa.models.basics.LargeIntegerDomain;
import es.us.isa.models.basics.NAryFunction;
import es.us.isa.models.basics.NumberConstant;
import es.us.isa.models.basics.RealDomain;
import es.us.isa.models.basics.StringDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IDL4OAS model to CSP.
 */
public class IDL4OASModelToCSPController implements ModelObserver<IDL4OASModel> {

	/**
	 * This CSP receives every variable and every top-level constraint built here.
	 */
	CSPModel model;

	/**
	 * Maps each parameter to the CSP variable built from its domain.
	 */
	Map<Parameter<?>, Variable> parameterMap;

	/**
	 * Maps each presence parameter to its boolean Set variable.
	 */
	Map<PresenceParameter, Variable> presenceMap;
	
	/**
	 * Maps a parameter to the presence parameter registered for it, so predicates can find its Set
	 * variable.
	 */
	Map<Parameter<?>, PresenceParameter> presenceMapAux;

	public IDL4OASModelToCSPController(CSPModel csp) {
		this.model = csp;
		parameterMap = new HashMap<>();
		presenceMap = new HashMap<>();
		presenceMapAux = new HashMap<>();
	}

	@Override
	public void notifyEvents(Collection<ModelEvent<IDL4OASModel>> events) {
		// Events are handled in order. Parameter events must come before the dependencies that use
		// those parameters, because terms resolve through parameterMap and an unregistered
		// parameter resolves to null.
		for (ModelEvent<IDL4OASModel> event : events) {
			notifyEvent(event);
		}
	}

	/**
	 * Call the corresponding process according to the event
	 *
	 * @param event
	 */
	@Override
	public void notifyEvent(ModelEvent<IDL4OASModel> event) {
		// Every failure in one event, including an unknown event type, is printed and swallowed,
		// so notifyEvents carries on with the next event.
		try {
			if (event instanceof AddedPathItemEvent) {
				processAddedPathItemEvent((AddedPathItemEvent) event);
			} else if (event instanceof AddedParameterEvent) {
				processAddedParameterEvent((AddedParameterEvent) event);
			} else if (event instanceof AddedPresenceParameterEvent) {
				processAddedPresenceParameterEvent((AddedPresenceParameterEvent) event);
			} else if (event instanceof AddedDependenciesEvent) {
				processAddedDependenciesEvent((AddedDependenciesEvent) event);
			} else {
				throw new UnsupportedOperationException("Unknown kind of event message!");
			}
		} catch (Exception exc) {
			System.err.println(exc.getMessage());
		}

	}

	/**
	 * Create a variable from a parameter and add it to the CSP
	 *
	 * @param param
	 */
	private <T extends Object> void processAddedParameterEvent(AddedParameterEvent<T> param) {
		System.out.println("----PARAMETERS ----");

		Domain domain = null;
		Parameter<?> parameter = param.getParameter();
		es.us.isa.models.basics.Domain parameterDomain = parameter.getDomain();
		if (parameterDomain instanceof BooleanDomain) {
			domain = new es.us.isa.CSPModel.BooleanDomain();
		} else if (parameterDomain instanceof RealDomain) {//Real Domain
			RealDomain realDomain = (RealDomain) parameterDomain;
			if (!realDomain.getInfiniteDomain()) {
				// Finite real and large-integer domains carry lower and upper limits. Finite
				// integer and string domains carry an explicit value list instead.
				domain = new es.us.isa.CSPModel.RealDomain(realDomain.getLowerLimit(), realDomain.getUpperLimit());
			} else {
				domain = new es.us.isa.CSPModel.RealDomain();
			}
		} else if (parameterDomain instanceof LargeIntegerDomain) {//LargeInteger
			// LargeIntegerDomain is tested before IntegerDomain, so it keeps its limit-based
			// translation if it is also an IntegerDomain.
			LargeIntegerDomain largeIntegerDomain = (LargeIntegerDomain) parameterDomain;
			if (!largeIntegerDomain.getInfiniteDomain()) {
				domain = new es.us.isa.CSPModel.LargeIntegerDomain(largeIntegerDomain.getLowerLimit(), largeIntegerDomain.getUpperLimit());
			} else {
				domain = new es.us.isa.CSPModel.LargeIntegerDomain();
			}
		} else if (parameterDomain instanceof IntegerDomain) {//Integer
			IntegerDomain integerDomain = (IntegerDomain) parameterDomain;
			if (!integerDomain.getInfiniteDomain()) {
				domain = new es.us.isa.CSPModel.IntegerDomain(integerDomain.getValues());
			} else {
				domain = new es.us.isa.CSPModel.IntegerDomain();
			}
		} else if (parameterDomain instanceof StringDomain) {
			StringDomain stringDomain = (StringDomain) parameterDomain;			
			if (!stringDomain.getInfiniteDomain()) {
				domain = new es.us.isa.CSPModel.StringDomain(stringDomain.getValues());
			} else {
				domain = new es.us.isa.CSPModel.StringDomain();
			}
		}		

		// If the domain matches none of the listed types, domain is still null here and the
		// variable gets a null domain.
		Variable attributeVar = new Variable(parameter.getName(), domain);
		try {
			model.addVariable(attributeVar);
		} catch (DuplicateVariableNameException e) {
			e.printStackTrace();
		}
		// The mapping is recorded even after a duplicate-name exception, so dependencies on this
		// parameter still resolve to this variable.
		parameterMap.put(parameter, attributeVar);
	}

	/**
	 * Create a domain, corresponding to the real parameter passed.
	 *
	 * @param parameter Parameter with which we want to obtain the domain
	 * @return Domain of the parameter
	 */
	private Domain translateDomain(Parameter<?> parameter) {
		Domain res = null;

		// The infinite flag is not checked here; limits or values are always copied. Any other
		// domain type, including boolean and string, returns null.
		if (parameter.getDomain() instanceof LargeIntegerDomain) {
			LargeIntegerDomain domain = (LargeIntegerDomain) parameter.getDomain();
			res = new es.us.isa.CSPModel.LargeIntegerDomain(domain.getLowerLimit(), domain.getUpperLimit());

		} else if (parameter.getDomain() instanceof IntegerDomain) {
			IntegerDomain domain = (IntegerDomain) parameter.getDomain();
			res = new es.us.isa.CSPModel.IntegerDomain(domain.getValues());

		} else if (parameter.getDomain() instanceof RealDomain) {
			RealDomain domain = (RealDomain) parameter.getDomain();
			res = new es.us.isa.CSPModel.RealDomain(domain.getLowerLimit(), domain.getUpperLimit());

		}
		return res;
	}

	/**
	 * Process the PresenceParameter event adding it as boolean variable
	 *
	 * @param presenceParam
	 */
	private void processAddedPresenceParameterEvent(AddedPresenceParameterEvent presenceParam) {
		System.out.println("---- PRESENCE PARAMETER ----");
		addPresenceParameter(presenceParam.getPresenceParameter());
	}
	
	/**
	 * add a Presence parameter as a variable in the CSP with the name of the simple parameter
	 * plus "Set" at the end
	 * @param presenceParameter
	 */
	private Variable addPresenceParameter(PresenceParameter presenceParameter) {
		String name = presenceParameter.getName();
		Domain domain = new es.us.isa.CSPModel.BooleanDomain();
		// The variable name is the presence parameter's name plus "Set": a presence parameter
		// named limit gives limitSet.
		Variable var = new Variable(name + "Set", domain);
		// Whether a repeated call is skipped depends on how Variable defines equality, since the
		// check uses a freshly built variable. The returned variable is always this fresh
		// instance, even when it is not the one held in presenceMap.
		if (!presenceMap.containsValue(var)) {
			try {
				model.addVariable(var);
			} catch (DuplicateVariableNameException e) {
				e.printStackTrace();
			}
			// Both maps are filled even when addVariable threw DuplicateVariableNameException.
			presenceMap.put(presenceParameter, var);	
			// presenceMapAux is keyed by the underlying parameter, so a later presence parameter
			// for the same parameter replaces the earlier one here.
			presenceMapAux.put(presenceParameter.getParameter(), presenceParameter);
		}
		return var;
	}

	/**
	 * Call the corresponding dependencie process depending on the type of the received object
	 *
	 * @param dependenciesEvent
	 */
	private void processAddedDependenciesEvent(AddedDependenciesEvent dependenciesEvent) {
		System.out.println("--------------------DEPENDENCY---------------------");

		try {
			// Each handler adds only dependencies not marked complex to the model; complex ones
			// are returned for embedding in an enclosing constraint.
			if (dependenciesEvent.getDependency() instanceof IfThenDependency) {
				processIfThenDependency((IfThenDependency) dependenciesEvent.getDependency(), false);
			} else if (dependenciesEvent.getDependency() instanceof OrDependency) {
				processOrDependency((OrDependency) dependenciesEvent.getDependency());
			} else if (dependenciesEvent.getDependency() instanceof OnlyOneDependency) {
				processOnlyOneDependency((OnlyOneDependency) dependenciesEvent.getDependency());
			} else if (dependenciesEvent.getDependency() instanceof AllOrNoneDependency) {
				processAllOrNoneDependency((AllOrNoneDependency) dependenciesEvent.getDependency());
			} else if (dependenciesEvent.getDependency() instanceof ZeroOrOneDependency) {
				processZeroOrOneDependency((ZeroOrOneDependency) dependenciesEvent.getDependency());
			} else if (dependenciesEvent.getDependency() instanceof RelationalObjectDependency) {
				// RelationalObjectDependency is tested before BinaryRelationalPredicate, so an
				// object of both kinds is translated as an object relation with EQUAL.
				processBinaryObjectPredicate((RelationalObjectDependency)dependenciesEvent.getDependency());
			} else if (dependenciesEvent.getDependency() instanceof BinaryRelationalPredicate) {
				processBinaryRelationPredicate((BinaryRelationalPredicate)dependenciesEvent.getDependency());
			} else if (dependenciesEvent.getDependency() instanceof BinaryLogicalPredicate) {
				processBinaryLogicalPredicate((BinaryLogicalPredicate)dependenciesEvent.getDependency());	
			} else {
				throw new UnsupportedOperationException("Unknown kind of dependency!");
			}
		} catch (Exception exc) {
			// A failure is printed and this dependency is skipped; later events still run.
			System.err.println(exc.getMessage());
		}

	}

	/**
	 * Process the corresponding predicate and add the constraint to the CSP
	 * 
	 * @param BinaryLogicalPredicate
	 * @return
	 */
	private BinaryLogicalConstraint processBinaryLogicalPredicate(BinaryLogicalPredicate predicate) {
		return processBinaryLogicalPredicate(predicate, false);
	}

	/**
	 * Process the corresponding predicate and add the constraint to the CSP
	 * 
	 * @param BinaryLogicalPredicate
	 * @return
	 */
	private BinaryLogicalConstraint processBinaryLogicalPredicate(BinaryLogicalPredicate predicate, Boolean negated) {
		BinaryLogicalConstraint res = null;
		
		BinaryLogicalOperator operator = convertBinaryLogicalOperator(predicate.op());
				
		Constraint left = processTerm(predicate.getLeft());
		Constraint right = processTerm(predicate.getRight());
		res = new BinaryLogicalConstraint(operator, left, right);
		// The caller's negation and the predicate's own flag cancel each other: a negated
		// predicate asked for in its negated form is not negated.
		res.setNegated(negated^predicate.getNegated());
		// Complex predicates are only returned, so the enclosing constraint holds them and the
		// model does not get them twice.
		if (!predicate.getComplex()) {
			model.addConstraint(res);
		}
		return res;
	}

	/**
	 * convert the predicate operator into the CSP operator 
	 * 
	 * @param BinaryLogicalOperator
	 */
	private BinaryLogicalOperator convertBinaryLogicalOperator(es.us.isa.models.basics.BinaryLogicalOperator op) {
				
		// Mapping is by enum constant name. An unmatched name returns null, which then becomes the
		// constraint's operator.
		switch (op.name()) {
		case "IFF":
			return BinaryLogicalOperator.IFF;
		case "IMPLIES":
			return BinaryLogicalOperator.IMPLIES;
		case "OR":
			return BinaryLogicalOperator.OR;
		case "AND":
			return BinaryLogicalOperator.AND;
		}
		
		return null;
	}

	
	
	/**
	 * Process the corresponding predicate and add the constraint to the CSP
	 * 
	 * @param BinaryRelationalPredicate
	 * @return
	 */
	private Constraint processBinaryRelationPredicate(BinaryRelationalPredicate dependency) {
		return processBinaryRelationPredicate(dependency, false, false);
	}
		
	/**
	 * In the left side of the dependency there is a tree of artihmetic predicates. The process
	 * is recursively going down the tree until there are no more branchs, composing a constraint with 
	 * the left and right side. The result is returned.
	 * @param BinaryRelationalPredicate
	 * @param complex
	 * @param negated
	 * @return
	 */
	
	private Constraint processBinaryRelationPredicate(BinaryRelationalPredicate dependency, Boolean complex, Boolean negated) {
		System.out.println("----BinaryRelationPredicate-----");
		
		Constraint res = null;
		
		NAryFunction<Number> left = dependency.getLeft();
		NAryFunction<Number> right = dependency.getRight();
		
		//Process the arithmetic expressions and translate then into IExpression's
		IExpression leftCSP = processArithmeticTerm(left);
		IExpression rightCSP = processArithmeticTerm(right);
		RelationalOperator operator = convertRelationOperator(dependency.getOp());		
		RelationalConstraint c = new RelationalConstraint(operator, leftCSP, rightCSP);	
		
		// From here res gets wrapped. If both sides are parameters and the predicate is top level,
		// the relation only has to hold when both are present. For a > b this gives ((aSet ==
		// true) AND (bSet == true)) IMPLIES (a > b).
		res = c;
		//If the parameters in both sides are active, the left and right side will have the set variable
		if (left instanceof Parameter & right instanceof Parameter & !dependency.getComplex()) {
			//Creating left constraint for the presence parameter
			Parameter<?> p = (Parameter<?>)dependency.getLeft();
			PresenceParameter presenceParameter = presenceMapAux.get(dependency.getLeft());
			if (presenceParameter == null || !presenceParameter.getPresence()) {
				// If no presence parameter is registered, or the registered one stands for not
				// present, a fresh one with presence true is built, so the guard reads aSet ==
				// true. When none is registered, processPresenceParameter registers its Set
				// variable, so later predicates find it through presenceMapAux.
				presenceParameter = new PresenceParameter(p.getName(), p, true);
			}
			RelationalConstraint relationalConstraintLeft = processPresenceParameter(presenceParameter, false);					
			
			//Creating right constraint for the presence parameter
			p = (Parameter<?>)dependency.getRight();
			presenceParameter = presenceMapAux.get(dependency.getRight());
			if (presenceParameter == null || !presenceParameter.getPresence()) {
				presenceParameter = new PresenceParameter(p.getName(), p, true);
			}
			RelationalConstraint relationalConstraintRight = processPresenceParameter(presenceParameter, false);	
			
			//Create a binary logical dependency with the previous two
			BinaryLogicalConstraint aux = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, relationalConstraintLeft, relationalConstraintRight);
			//Implies relation between the previous part of the constraint and the constraint itself
			res = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, aux, res);
		} else {
			// Otherwise each side that is a parameter must also be present. a > 5 gives (a > 5)
			// AND (aSet == true). A nested predicate takes this branch even when both sides are
			// parameters, so inside a larger formula a > b also asserts both presences.
			if (dependency.getLeft() instanceof Parameter) {
				Parameter<?> p = (Parameter<?>)dependency.getLeft();
				PresenceParameter presenceParameter = presenceMapAux.get(dependency.getLeft());
				if (presenceParameter == null || !presenceParameter.getPresence()) {
					presenceParameter = new PresenceParameter(p.getName(), p, true);
				}
				RelationalConstraint relationalConstraint = processPresenceParameter(presenceParameter, false);
				res = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, res, relationalConstraint);
			} 
			if  (dependency.getRight() instanceof Parameter) {
				Parameter<?> p = (Parameter<?>)dependency.getRight();
				PresenceParameter presenceParameter = presenceMapAux.get(dependency.getRight());
				if (presenceParameter == null || !presenceParameter.getPresence()) {
					presenceParameter = new PresenceParameter(p.getName(), p, true);
				}
				RelationalConstraint relationalConstraint = processPresenceParameter(presenceParameter, false);
				res = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, res, relationalConstraint);
			} 
		}
		if(!dependency.getComplex()) {
			model.addConstraint(res);
		}
		// The negation covers the whole wrapped constraint, presence guards included, e.g. NOT((a
		// > 5) AND (aSet == true)).
		res.setNegated(negated^dependency.getNegated());
		return res;
	}
		
	/**
	 * Convert the operator of the predicate into the equivalent CSP operator
	 * 
	 * @param BinaryRelationalOperator
	 * @return
	 */
	private RelationalOperator convertRelationOperator(BinaryRelationalOperator op) {
		
		// Mapping is by enum constant name; an unmatched name returns null.
		switch (op.name()) {
		case "DIFFERENT":
			return RelationalOperator.DIFFERENT;
		case "EQUAL":
			return RelationalOperator.EQUAL;
		case "LESS":
			return RelationalOperator.LESS;
		case "LESSEQ":
			return RelationalOperator.LESSEQ;
		case "GREATER":
			return RelationalOperator.GREATER;
		case "GREATEREQ":
			return RelationalOperator.GREATEREQ;
		}
		
		return null;
	}
	
	/**
	 * Creates a binary arithmetic constraint from an arithmetic binary function,
	 * translating its left and right sides, and returns it.
	 * 
	 * @param ArithmeticBinaryFunction
	 * @return
	 */
	private Constraint processArithmeticBinaryFunction(ArithmeticBinaryFunction arithmetic) {
		return processArithmeticBinaryFunction(arithmetic, false);
	}
	
	/**
	 * Creates a binary arithmetic constraint from an arithmetic binary function,
	 * translating its left and right sides, and returns it.
	 * 
	 * @param ArithmeticBinaryFunction
	 * @return
	 */
	private Constraint processArithmeticBinaryFunction(ArithmeticBinaryFunction arithmetic, Boolean complex) {		
		BinaryArithmeticConstraint res = null;
					
		// Constants become CSP constants, nested functions recurse, and parameters resolve through
		// parameterMap.
		IExpression rightCSP = processArithmeticTerm(arithmetic.getRight());
		IExpression leftCSP = processArithmeticTerm(arithmetic.getLeft());
		BinaryArithmeticOperator operator = convertOperator(arithmetic.getOperator());

		// This is built but not added to the model; the caller decides where it goes.
		res = new BinaryArithmeticConstraint(leftCSP, operator, rightCSP);
		
		return res;
	}
	
	/**
	 * Convert a BinaryArithmeticOperator to the corresponding in the CSP
	 * 
	 * @param BinaryArithmeticOperator
	 * @return
	 */
	private BinaryArithmeticOperator convertOperator(es.us.isa.models.basics.BinaryArithmeticOperator operator) {
		
		// Mapping is by enum constant name; an unmatched name returns null.
		switch (operator.name()) {
		case "DIVISION":
			return BinaryArithmeticOperator.DIVISION;
		case "MINUS":
			return BinaryArithmeticOperator.MINUS;
		case "MOD":
			return BinaryArithmeticOperator.MOD;
		case "MULTIPLY":
			return BinaryArithmeticOperator.MULTIPLY;
		case "PLUS":
			return BinaryArithmeticOperator.PLUS;
		case "POW":
			return BinaryArithmeticOperator.POW;
		}
		
		return null;
	}
	
	/**
	 * Process a part of an arithmetic expression, if it is a Number constant, returns a constant, 
	 * if is a parameter, returns a varaible, or if it is a predicate, process it again
	 * 
	 * @param NAryFunction
	 * @return
	 */
	private IExpression processArithmeticTerm(NAryFunction<Number> term) {
		IExpression res = null;
		
		if (term instanceof NumberConstant) {
			NumberConstant constant = (NumberConstant) term;
			res = new Constant<Number> (constant.getValue());					
		} else if (term instanceof ArithmeticBinaryFunction) {
			res = processArithmeticExpression((ArithmeticBinaryFunction)term);
		} else if (term instanceof Parameter) {
			// Only parameters registered by an earlier parameter event are found. Any other term
			// type, or an unregistered parameter, yields null.
			res = parameterMap.get(term);
		}
		
		return res;
	}
	
	/**
	 * Creates a Arithmetic Expression from a Arithmetic binary function  and returns it
	 * 
	 * @param ArithmeticBinaryFunction
	 * @return
	 */
	private IExpression processArithmeticExpression(ArithmeticBinaryFunction term) {
		ArithmeticExpression res = null;
		
		IExpression left = processArithmeticTerm(term.getLeft());		
		IExpression right = processArithmeticTerm(term.getRight());	
		ArithmeticOperator operator = convertArithmeticOperator(term.getOperator());
		res = new ArithmeticExpression(left, operator, right);
					
		return res;
	}
	
	/**
	 * Converts a BinaryArithmeticOperator into the corresponding CSP arithmetic operator
	 * 
	 * @param BinaryArithmeticOperator
	 * @return
	 */
	private ArithmeticOperator convertArithmeticOperator(es.us.isa.models.basics.BinaryArithmeticOperator operator) {
		
		// Same names as convertOperator, but producing the expression operator used inside
		// ArithmeticExpression.
		switch (operator.name()) {
		case "DIVISION":
			return ArithmeticOperator.DIVISION;
		case "MINUS":
			return ArithmeticOperator.MINUS;
		case "MOD":
			return ArithmeticOperator.MOD;
		case "MULTIPLY":
			return ArithmeticOperator.MULTIPLY;
		case "PLUS":
			return ArithmeticOperator.PLUS;
		case "POW":
			return ArithmeticOperator.POW;
		}
		
		return null;
	}

	/**
	 * Chose the type of object and delegates to the process to create a constraint
	 * 
	 * @param RelationalObjectDependency
	 * @return
	 */
	private <T extends Object> Constraint processBinaryObjectPredicate(RelationalObjectDependency<T> predicate) {
		return processBinaryObjectPredicate(predicate, false);
	}
	
	/**
	 * Choose the type of object and delegates to the process to create a constraint
	 * 
	 * @param RelationalObjectDependency
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private <T extends Object> Constraint processBinaryObjectPredicate(RelationalObjectDependency<T> predicate, Boolean negated) {
		Constraint res = null;

		String type = predicate.getType().getTypeName();
		if ("java.lang.Boolean".equals(type)) {
			// The casts only change the type argument. Every branch runs the same generic
			// method, so other element types, such as Long, get the same constraint.
			res = processBinaryObjectPredicate((RelationalObjectDependency<Boolean>)predicate, predicate.getComplex(), negated);
		} else if ("java.lang.Integer".equals(type)) {
			res = processBinaryObjectPredicate((RelationalObjectDependency<Integer>)predicate, predicate.getComplex(), negated);
		} else if ("java.lang.String".equals(type)) {
			res = processBinaryObjectPredicate((RelationalObjectDependency<String>)predicate, predicate.getComplex(), negated);
		} else if ("java.lang.Double".equals(type)) {
			res = processBinaryObjectPredicate((RelationalObjectDependency<Double>)predicate, predicate.getComplex(), negated);
		} else {
			res = processBinaryObjectPredicate(predicate, predicate.getComplex(), negated);
		}
		res.setNegated(predicate.getNegated()^ negated);
		if(!predicate.getComplex()) {
			model.addConstraint(res);
		}
		return res;

	}	
	
	/**
	 * Process the corresponding object predicate with its values, and creates a constraint.
	 * If any presence variable is involved a conjuntion between the previous constraint and the
	 * true value of the presence parameter is returned.
	 * 
	 * @param RelationalObjectDependency
	 * @return
	 */
	private <T extends Object> Constraint processBinaryObjectPredicate(RelationalObjectDependency<T> predicate, Boolean complex, Boolean negated) {
		
		NAryFunction<T> left = predicate.getLeft();
		NAryFunction<T> right = predicate.getRight();
		
		//Process the two parts of the function
		IExpression leftCSP = processBinaryObjectTerm(left);
		// Both terms are compared with EQUAL whatever operator the predicate holds. For format =
		// "json" the result is (format == "json") AND (formatSet == true).
		IExpression rightCSP = processBinaryObjectTerm(right);
		
		//Create the constraint for the values
		Constraint res = new RelationalConstraint(RelationalOperator.EQUAL, leftCSP, rightCSP);
				
		//If left or right are parameters, the presence variable has to be added if it this is active
		if (left instanceof Parameter) {
			PresenceParameter presenceParameter = presenceMapAux.get(left);
			Variable v;
			if (presenceParameter != null) {				
				v = presenceMap.get(presenceParameter);
			} else {
				Parameter<?> p = (Parameter<?>)left;
				//is always presence active
				presenceParameter = new PresenceParameter(p.getName(), p, true);	
				// addPresenceParameter registers the new presence parameter, so later predicates
				// on the same parameter reuse it through presenceMapAux.
				v = addPresenceParameter(presenceParameter);
			}
			//Create a constraint using the previous presence variable
			Constant<Boolean> c = new Constant<>(true);			
			// Unlike the numeric relation, this guard always compares with true, whatever presence
			// value the registered presence parameter has.
			RelationalConstraint aux = new RelationalConstraint(RelationalOperator.EQUAL, v, c);			
			res = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, res, aux);
		}
		if (right instanceof Parameter) {			
			PresenceParameter presenceParameter = presenceMapAux.get(right);
			Variable v;
			if (presenceParameter != null) {				
				v = presenceMap.get(presenceParameter);
			} else {
				Parameter<?> p = (Parameter<?>)right;
				//is always presence active
				presenceParameter = new PresenceParameter(p.getName(), p, true);	
				v = addPresenceParameter(presenceParameter);
			}
			//Create a constraint using the previous presence variable
			Constant<Boolean> c = new Constant<>(true);			
			RelationalConstraint aux = new RelationalConstraint(RelationalOperator.EQUAL, v, c);			
			res = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, res, aux);
		}
		
		res.setNegated(negated);
		return res;
	}
	
	/**
	 * Process an object from a predicate, checking if is a parameter, a presence parameter 
	 * or a constant, and return its equivalent in a CSP expression. If the parameter has not
	 * presence parameter created, it is added as a CSP variable.
	 * 
	 * @param NAryFunction
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private <T extends Object> IExpression processBinaryObjectTerm(NAryFunction<T> nAryFunction) {
		IExpression res = null;
		
		//If is a parameter, return the adjuste variable
		if (nAryFunction instanceof Parameter) {
			// Only parameters registered by an earlier parameter event are found; otherwise this
			// is null.
			res = parameterMap.get(nAryFunction);
		//If is a presence parameter, looks for the presence variable and return it
		} else if (nAryFunction instanceof PresenceParameter) {
			// As in processTerm, a presence parameter not yet seen gets its Set variable
			// registered here.
			res = presenceMap.get(nAryFunction);
			if (res == null) {
			//If it is not added, adds it
				res = addPresenceParameter((PresenceParameter)nAryFunction);
			}
		} else if (nAryFunction instanceof es.us.isa.models.basics.Constant) {
			es.us.isa.models.basics.Constant<T> constant = (es.us.isa.models.basics.Constant<T>)nAryFunction;
			res = new Constant<>(constant.getValue());
		}
		
		return res;
	}
	
	/**
	 * Creates a implies relation between both parts of the if and then dependency,
	 * checking the corresponding object with which treat every part of the dependency.
	 * Return a binary constraint with this implies
	 * 
	 * @param IfThenDependency
	 * @param negated
	 * @return
	 */
	private BinaryLogicalConstraint processIfThenDependency(IfThenDependency dependency, Boolean negated) {
		System.out.println("----IF THEN DEPENDENCY-----");
		// eval() runs on both sides only for logging. An exception from it aborts this dependency
		// before any constraint is built.
		System.out.println("Left: " + dependency.getLeft().eval());
		System.out.println("Right: " + dependency.getRight().eval());

		Constraint left = processTerm(dependency.getLeft());
		Constraint right = processTerm(dependency.getRight());	
		// For example, "if a is set then b is set" gives (aSet == true) IMPLIES (bSet == true).
		BinaryLogicalConstraint ifThenConstraint = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, left, right);
		ifThenConstraint.setNegated(negated ^ dependency.getNegated());
		if(!dependency.getComplex()) {
			model.addConstraint(ifThenConstraint);

		}
		return ifThenConstraint;
	}
	
	BinaryLogicalConstraint processOrDependency(OrDependency dependency) {
		return processOrDependency(dependency, false);
	}
	/**
	 * Creates as many OR relation between as many parameters the dependency has,
	 * checking the corresponding object with which treat every part of the relation.
	 * Return a binary constraint with all the ORs
	 * 
	 * @param OrDependency
	 * @return
	 */
	private BinaryLogicalConstraint processOrDependency(OrDependency dependency, Boolean negated) {
		BinaryLogicalConstraint orConstraint = null;
		BinaryLogicalConstraint acum = null;
		NAryFunction<Boolean>[] terms = dependency.getTerms();
		System.out.println("----OR DEPENDENCY-----");
		
		BinaryLogicalOperator operator = BinaryLogicalOperator.OR;		
		// This is a left fold over the terms: a, b, c gives ((a OR b) OR c). At least two terms
		// are needed; otherwise the loop never runs and orConstraint stays null.
		for (int i = 0; i < terms.length-1; i++) {
			
			Constraint c2 = processTerm(terms[i+1]);
			
			if (i == 0) {
				Constraint c1 = processTerm(terms[i]);
				acum = new BinaryLogicalConstraint(operator, c1, c2);
			} else {
				acum = new BinaryLogicalConstraint(operator, acum, c2);
			}
			// orConstraint only receives the chain once the last term has been folded in.
			if (terms.length == 2 || i == terms.length-2) {
				orConstraint = acum;
			} 
		}
		orConstraint.setNegated(dependency.getNegated() ^ negated);
		if(!dependency.getComplex()) {
			model.addConstraint(orConstraint);

		}
		return orConstraint;

	}
	
	/**
	 * For every term, an implies between the term and the AND of all the other terms negated.
	 * These implies are joined by an AND, together with the OR of all the terms.
	 * 
	 * @param OnlyOneDependency
	 * @return constraint that holds if only one term is active
	 */
	private BinaryLogicalConstraint processOnlyOneDependency(OnlyOneDependency dependency) {
		return processOnlyOneDependency(dependency, false);
	}
	
	/**
	 * For every term, an implies between the term and the AND of all the other terms negated.
	 * These implies are joined by an AND, together with the OR of all the terms.
	 * 
	 * @param OnlyOneDependency
	 * @return constraint that holds if only one term is active
	 */
	private BinaryLogicalConstraint processOnlyOneDependency(OnlyOneDependency dependency, Boolean negated) {
		BinaryLogicalConstraint onlyOneConstraint = null;
		BinaryLogicalConstraint onlyOneTerm = null;
		BinaryLogicalConstraint onlyOneTermAux = null;
		BinaryLogicalConstraint acum = null;
		BinaryLogicalConstraint lastTerm = null;
		BinaryLogicalOperator onlyOneOperator = null;
		List<Constraint> constraints = new ArrayList<>();
		List<Constraint> negatedConstraints = new ArrayList<>();
		NAryFunction<Boolean>[] terms = dependency.getTerms();
		System.out.println("----ONLY ONE DEPENDENCY-----");

		//Translate every term, also in its negated form
		for (NAryFunction<Boolean> term : terms) {
			// Each term is translated twice, once plain and once with the negated flag, giving
			// separate constraint objects. The same index in both lists refers to the same term.
			negatedConstraints.add(processTerm(term, true));
			constraints.add(processTerm(term));
		}

		//Build the implies of every term and the OR of all the terms
		for (int i = 0; i < constraints.size(); i++) {
				
			Constraint element = constraints.get(i);
			List<Constraint> restConstraints = new ArrayList<>(negatedConstraints);
			// remove(int) drops the term's own negation by position, leaving the negations of all
			// the other terms.
			restConstraints.remove(i);
			onlyOneOperator = BinaryLogicalOperator.AND;
			
			if (restConstraints.size() != 1) {
				for (int j = 0; j < restConstraints.size()-1; j++) {
					if (j == 0) {
						acum = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, restConstraints.get(j), restConstraints.get(j+1));
					} else {
						acum = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, acum, restConstraints.get(j+1));
					}						
				}
				
				onlyOneTerm = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, element, acum);
			} else {
				onlyOneTerm = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, element, restConstraints.get(0));
			}
	
			
			if (i == 0) {
				// At i == 0 the disjunction starts from the first two terms, so the dependency
				// needs at least two terms; with one, constraints.get(1) throws.
				lastTerm = new BinaryLogicalConstraint(BinaryLogicalOperator.OR, constraints.get(i), constraints.get(i+1));
				onlyOneTermAux = onlyOneTerm;
				
			} else {
			
				// The last term was already folded into the disjunction one step earlier, so the
				// final index only adds its implication.
				if (i != constraints.size()-1) {
					lastTerm = new BinaryLogicalConstraint(BinaryLogicalOperator.OR, lastTerm, constraints.get(i+1));
				} 
				// The first implication waits in onlyOneTermAux until the second exists, because a
				// binary AND needs both operands.
				if (i == 1) {
					onlyOneConstraint = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, onlyOneTerm, onlyOneTermAux);
				} else {
					onlyOneConstraint = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, onlyOneConstraint, onlyOneTerm);
				}				
			}
			
		}
		
		// This joins the conjunction of implications with the disjunction of all terms, so at
		// least one term must hold and no two may. For terms a, b, c the result is (((b IMPLIES
		// NOT a AND NOT c) AND (a IMPLIES NOT b AND NOT c)) AND (c IMPLIES NOT a AND NOT b)) AND
		// ((a OR b) OR c).
		onlyOneConstraint = new BinaryLogicalConstraint(onlyOneOperator, onlyOneConstraint, lastTerm);

		onlyOneConstraint.setNegated(dependency.getNegated() ^ negated);
		if(!dependency.getComplex()) {
			model.addConstraint(onlyOneConstraint);
		}
		return onlyOneConstraint;

	}
	
	/**
	 * An implies between every parameter and the AND combination in ordered fashion of all the parameters with all the others, both negated. 
	 * Return a binary constraint with al that constraints joined by an AND.
	 * 
	 * @param AllOrNoneDependency
	 * @return
	 */
	private BinaryLogicalConstraint processAllOrNoneDependency(AllOrNoneDependency dependency) {
		return processAllOrNoneDependency(dependency, false);
	}
	
	/**
	 * An implies between every parameter and the AND combination in ordered fashion of all the parameters with all the others, both negated. 
	 * Return a binary constraint with al that constraints joined by an AND.
	 * 
	 * @param AllOrNoneDependency
	 * @return
	 */
	private BinaryLogicalConstraint processAllOrNoneDependency(AllOrNoneDependency dependency, Boolean negated) {
		BinaryLogicalConstraint allOrNoneDependency = null;
		BinaryLogicalConstraint allOrNoneDependencyAux = null;
		BinaryLogicalConstraint acum = null;
		BinaryLogicalConstraint negatedAcum = null;
		BinaryLogicalConstraint implies = null;
		BinaryLogicalConstraint auxImplies = null;
		List<Constraint> constraints = new ArrayList<>();
		List<Constraint> negatedConstraints = new ArrayList<>();
		NAryFunction<Boolean>[] terms = dependency.getTerms();
		System.out.println("----ALL OR NONE DEPENDENCY-----");
		
		for (NAryFunction<Boolean> term : terms) {
			constraints.add(processTerm(term));
			negatedConstraints.add(processTerm(term, true));
		}
		
		for (int i = 0; i < constraints.size(); i++) {
		
			List<Constraint> restNegated = new ArrayList<>(negatedConstraints);
			List<Constraint> rest = new ArrayList<>(constraints);
			// Here remove takes an object, not an index, so it drops the first element equal to
			// term i from each copy.
			restNegated.remove(negatedConstraints.get(i));
			rest.remove(constraints.get(i));
			
			if (rest.size() > 1) {
				for (int j = 0; j < restNegated.size()-1; j++) {
					if (j == 0) {
						negatedAcum = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, restNegated.get(j), restNegated.get(j+1));
						acum = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, rest.get(j), rest.get(j+1));
					} else {
						negatedAcum = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, negatedAcum, restNegated.get(j+1));
						acum = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, acum, rest.get(j+1));
					}

				}
				// For each term, t_i implies all other terms and NOT t_i implies none of them. For
				// terms a and b the result is ((a IMPLIES b) AND (NOT a IMPLIES NOT b)) AND ((b
				// IMPLIES a) AND (NOT b IMPLIES NOT a)).
				implies = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, constraints.get(i), acum);
				auxImplies = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, negatedConstraints.get(i), negatedAcum);

			} else {
				// With exactly two terms the single remaining term is used directly. At least two
				// terms are needed; with one, rest is empty and get(0) throws.
				implies = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, constraints.get(i), rest.get(0));
				auxImplies = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, negatedConstraints.get(i), restNegated.get(0));
			}	

			
			if (i == 0) {
				allOrNoneDependency = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, implies, auxImplies);
			} else {
				allOrNoneDependencyAux = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, implies, auxImplies);
				allOrNoneDependency = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, allOrNoneDependency, allOrNoneDependencyAux);
			}	
		}

		allOrNoneDependency.setNegated(negated ^ dependency.getNegated());

		if(!dependency.getComplex()) {
			model.addConstraint(allOrNoneDependency);

		}
		return allOrNoneDependency;

	}

	/**
	 * For every term, an implies between the term and the AND of all the other terms negated.
	 * Return a binary constraint with all these implies joined by an AND
	 * 
	 * @param ZeroOrOneDependency
	 * @return
	 */
	private BinaryLogicalConstraint processZeroOrOneDependency(ZeroOrOneDependency dependency) {
		return processZeroOrOneDependency(dependency, false);
	}
	
	/**
	 * For every term, an implies between the term and the AND of all the other terms negated.
	 * Return a binary constraint with all these implies joined by an AND
	 * 
	 * @param ZeroOrOneDependency
	 * @return
	 */
	private BinaryLogicalConstraint processZeroOrOneDependency(ZeroOrOneDependency dependency, Boolean negated) {
		BinaryLogicalConstraint zeroOrOneDependency = null;
		BinaryLogicalConstraint zeroOrOneTerm = null;
		BinaryLogicalConstraint zeroOrOneTermNegated = null;
		List<Constraint> constraints = new ArrayList<>();
		List<Constraint> negatedConstraints = new ArrayList<>();
		NAryFunction<Boolean>[] terms = dependency.getTerms();
		BinaryLogicalOperator termsOperator = BinaryLogicalOperator.AND;
		BinaryLogicalOperator subTermOperator = BinaryLogicalOperator.IMPLIES;
		
		for (NAryFunction<Boolean> term : terms) {
			constraints.add(processTerm(term));
			negatedConstraints.add(processTerm(term, true));
		}
	
		for (int i = 0; i < constraints.size(); i++) {
			
			List<Constraint> rest = new ArrayList<>(negatedConstraints);

			rest.remove(i);
			// With two terms the single remaining negation is used directly. At least two terms
			// are needed; with one, rest is empty and get(0) throws.
			if (rest.size() != 1) {
				for (int j = 0; j < rest.size()-1; j++) {
					if (j == 0) {
						// zeroOrOneTerm is restarted at j == 0, so the chain from the previous
						// term never leaks into this one.
						zeroOrOneTerm = new BinaryLogicalConstraint(termsOperator, rest.get(j), rest.get(j+1));
					} else {
						zeroOrOneTerm = new BinaryLogicalConstraint(termsOperator, zeroOrOneTerm, rest.get(j+1));
					}
				}
				// Term i implies that every other term is false. Unlike the only-one form there is
				// no disjunction, so all terms false also satisfies it. For a, b, c: ((a IMPLIES
				// NOT b AND NOT c) AND (b IMPLIES NOT a AND NOT c)) AND (c IMPLIES NOT a AND NOT
				// b).
				zeroOrOneTerm = new BinaryLogicalConstraint(subTermOperator, constraints.get(i), zeroOrOneTerm);

			} else {
				zeroOrOneTerm = new BinaryLogicalConstraint(subTermOperator, constraints.get(i), rest.get(0));

			}
			
			if (i == 0) {
				zeroOrOneDependency = zeroOrOneTerm;
			} else {
				zeroOrOneDependency = new BinaryLogicalConstraint(termsOperator, zeroOrOneDependency, zeroOrOneTerm);
			}
		}

		zeroOrOneDependency.setNegated(negated ^ dependency.getNegated());
		System.out.println(zeroOrOneDependency);

		if(!dependency.getComplex()) {
			model.addConstraint(zeroOrOneDependency);

		}
		return zeroOrOneDependency;

	}
	
	/**
	 * Process a boolean part of a dependency function depending on if it is a parameter or a presence paremter,
	 * and returns its equivalente in a CSP constraint
	 * 
	 * @param NAryFunction<Boolean>
	 * @param Boolean
	 * @return the equivalent CSP constraint
	 */
	private Constraint processTerm(NAryFunction<Boolean> term, Boolean negated) {
		
		Constraint res = null;
		Variable var = null;
		
		//If it is a presence parameter, process it
		if (term instanceof PresenceParameter) {
			//Retrieve the corresponding Variable
			var = presenceMap.get(term);
			// Presence parameters not seen before are registered on first use, so a dependency can
			// refer to them before any presence event arrives.
			if (var == null) {
				//If it is not added, adds it
				var = addPresenceParameter((PresenceParameter)term);
			}
			res = processPresenceParameter((PresenceParameter)term, negated);	
		//If it is not a presence parameter, check with which class it is
		} else if (term instanceof IfThenDependency) {
			res = processIfThenDependency((IfThenDependency) term, negated);
		} else if (term instanceof OrDependency) {
			res = processOrDependency((OrDependency) term, negated);
		} else if (term instanceof AllOrNoneDependency) {
			res = processAllOrNoneDependency((AllOrNoneDependency) term, negated);
		} else if (term instanceof ZeroOrOneDependency) {
			res = processZeroOrOneDependency((ZeroOrOneDependency)term, negated);
		} else if (term instanceof OnlyOneDependency) {
			res = processOnlyOneDependency((OnlyOneDependency)term, negated);
		} else if (term instanceof BinaryRelationalPredicate) {
			res = processBinaryRelationPredicate((BinaryRelationalPredicate)term, true, negated);
		} else if (term instanceof BinaryLogicalPredicate) {
			res = processBinaryLogicalPredicate((BinaryLogicalPredicate)term, negated);
		} else if (term instanceof RelationalObjectDependency) {
			// Term types not listed here return null.
			res = processBinaryObjectPredicate((RelationalObjectDependency<?>)term, negated);
		}
		
		return res;
	}
	
	/**
	 * Create a constraint for a presence parameter. The constraint is certain boolean value.
	 * If is a not presence parameter the value is false in other case the value is true.
	 * 
	 * @param presenceParameter
	 * @return boolean constraint
	 */
	public RelationalConstraint processPresenceParameter(PresenceParameter presenceParameter) {
		return processPresenceParameter(presenceParameter, false);
	}
	
	/**
	 * Create a constraint for a presence parameter. The constraint is certain boolean value.
	 * If is a not presence parameter the value is false in other case the value is true.
	 * 
	 * @param presenceParameter
	 * @return boolean constraint
	 */
	public RelationalConstraint processPresenceParameter(PresenceParameter presenceParameter, Boolean negated) {
		Variable var = null;
		//Create a relational dependency wuth the parameter setting the negate or not
		Boolean val =  presenceParameter.getPresence();
		// The constant is the presence flag itself, so "not present" is written as limitSet ==
		// false rather than through the negated flag. The two combine: negated true and presence
		// false give NOT(limitSet == false).
		Constant<?> cons = new Constant<>(val);
		var = presenceMap.get(presenceParameter);
		if (var == null) {
			var = addPresenceParameter(presenceParameter);
		}
		RelationalConstraint c = new RelationalConstraint(RelationalOperator.EQUAL, var, cons);

		c.setNegated(negated);
		return c;
	}
	
	/**
	 * Process a boolean part of a dependency function depending on if it is a parameter or a presence paremter,
	 * and returns its equivalente in a CSP constraint
	 * 
	 * @param NAryFunction<Boolean>
	 * @return the equivalent CSP constraint
	 */
	private Constraint processTerm(NAryFunction<Boolean> term) {
		return processTerm(term, false);
	}

	/**
	 * Process the PathItemEvent
	 *
	 * @param pathItem
	 */
	private void processAddedPathItemEvent(AddedPathItemEvent pathItem) {
		// Path items only log; they add no variables or constraints.
		System.out.println("----PATHITEMS----");
	}

	@Override
	public IProxyOperation<? extends ModelObserver<IDL4OASModel>, IDL4OASModel> getProxy(
			Class<? extends IModelOperation<IDL4OASModel>> operationClass) {
		// This observer only builds the CSP. The proxy and all solving calls return null, so
		// callers must handle null.
		return null;
	}

	@Override
	public String solve() {
		return null;
	}

	@Override
	public Map<String, String> getASolution() {
		return null;
	}

	@Override
	public List<Map<String, String>> getAllSolutions() {
		return null;
	}

	@Override
	public Map<String, String> getRandomSolution() {
		return null;
	}

	@Override
	public Map<String, String> getRandomNotValidSolution() {
		return null;
	}

}
