/*
 * Builds the parameters of a search operation, one per kind of domain, and their presence
 * parameters. It wraps them and a set of dependencies as model events and passes the list in order
 * to IDL4OASModelToCSPController, which writes variables and constraints into the CSPModel it was
 * built on. The dependencies cover each dependency type, plus relational, arithmetic and nested
 * logical predicates, so the printed CSP shows how each one is translated.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import es.us.isa.CSPModel.CSPModel;
import es.us.isa.CSPModel.transformations.IDL4OASModelToCSPController;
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
import es.us.isa.general.ModelEvent;
import es.us.isa.models.basics.ArithmeticBinaryFunction;
import es.us.isa.models.basics.BinaryArithmeticOperator;
import es.us.isa.models.basics.BinaryLogicalOperator;
import es.us.isa.models.basics.BinaryLogicalPredicate;
import es.us.isa.models.basics.BinaryRelationalOperator;
import es.us.isa.models.basics.BinaryRelationalPredicate;
import es.us.isa.models.basics.BooleanDomain;
import es.us.isa.models.basics.Constant;
import es.us.isa.models.basics.IntegerDomain;
import es.us.isa.models.basics.LargeIntegerDomain;
import es.us.isa.models.basics.NumberConstant;
import es.us.isa.models.basics.RealDomain;
import es.us.isa.models.basics.StringDomain;

/**
 * Translates the dependency model of a small search operation into a CSP and prints it.
 */
public class TranslateExample {

	public static void main(String[] args) {
		Parameter<Boolean> verbose = new Parameter<>("verbose", new BooleanDomain());
		// A range domain with both limits, so its variable prints as large integer [1..100].
		Parameter<Number> limit = new Parameter<>("limit", new LargeIntegerDomain(1L, 100L));
		// An enumerated domain: offset may only be 0, 10 or 20, printed as integer [0, 10, 20].
		Parameter<Number> offset = new Parameter<>("offset", new IntegerDomain(Arrays.asList(0, 10, 20)));
		// Double limits, so its variable prints as real [0.0..500.0].
		Parameter<Number> price = new Parameter<>("price", new RealDomain(0.0, 500.0));
		Parameter<String> format = new Parameter<>("format", new StringDomain(Arrays.asList("json", "xml")));
		// Built with no values, so the domain is infinite and its variable prints as plain string.
		Parameter<String> query = new Parameter<>("query", new StringDomain());
		// Presence true stands for the parameter being set; the name limit gives the CSP variable
		// limitSet.
		PresenceParameter limitSet = new PresenceParameter("limit", limit, true);
		PresenceParameter offsetSet = new PresenceParameter("offset", offset, true);
		PresenceParameter querySet = new PresenceParameter("query", query, true);
		PresenceParameter formatSet = new PresenceParameter("format", format, true);
		PresenceParameter verboseSet = new PresenceParameter("verbose", verbose, true);

		// The CSP lists variables and constraints in the order these events add them, so
		// reordering the list reorders the printed output.
		List<ModelEvent<IDL4OASModel>> events = new ArrayList<>();
		// Carries no data of its own.
		events.add(new AddedPathItemEvent());
		for (Parameter<?> parameter : Arrays.asList(verbose, limit, offset, price, format, query)) {
			events.add(new AddedParameterEvent<>(parameter));
		}
		// Only limit's presence is registered up front; the controller tests expect the other Set
		// variables to be added when a dependency first uses them.
		events.add(new AddedPresenceParameterEvent(limitSet));
		// IF offset THEN limit
		events.add(new AddedDependenciesEvent(new IfThenDependency(offsetSet, limitSet, false, false)));
		// Or(query, format, verbose)
		events.add(new AddedDependenciesEvent(new OrDependency(false, false, querySet, formatSet, verboseSet)));
		// OnlyOne(query, offset)
		events.add(new AddedDependenciesEvent(new OnlyOneDependency(false, false, querySet, offsetSet)));
		// AllOrNone(limit, offset)
		events.add(new AddedDependenciesEvent(new AllOrNoneDependency(false, false, limitSet, offsetSet)));
		// ZeroOrOne(format, verbose, query), negated
		events.add(new AddedDependenciesEvent(new ZeroOrOneDependency(true, false, formatSet, verboseSet, querySet)));
		// format == "json"
		events.add(new AddedDependenciesEvent(new RelationalObjectDependency<>(String.class, format, new Constant<>("json"), false, false)));
		// limit + offset <= 100
		events.add(new AddedDependenciesEvent(new BinaryRelationalPredicate(
				new ArithmeticBinaryFunction(limit, BinaryArithmeticOperator.PLUS, offset),
				BinaryRelationalOperator.LESSEQ, new NumberConstant(100), false, false)));
		// price > limit
		events.add(new AddedDependenciesEvent(new BinaryRelationalPredicate(price, BinaryRelationalOperator.GREATER, limit, false, false)));
		// verbose IFF (format == "xml"), the relation nested
		events.add(new AddedDependenciesEvent(new BinaryLogicalPredicate(verboseSet, BinaryLogicalOperator.IFF,
				new RelationalObjectDependency<>(String.class, format, new Constant<>("xml"), false, true), false, false)));

		// Starts empty; the controller below writes every variable and constraint into it.
		CSPModel csp = new CSPModel();
		new IDL4OASModelToCSPController(csp).notifyEvents(events);
		System.out.println("==== CSP ====");
		// Prints each variable with its domain, then each constraint, one per line.
		System.out.print(csp);
	}

}
