/*
 * Checks how IDL4OASModelToCSPController translates each kind of event and dependency, by
 * comparing the printed CSP. Each test builds events and passes them in order to a new controller
 * over an empty CSPModel through translate. It then compares the variables or constraints as
 * strings, so the expectations pin the logic together with the brackets and order of the output.
 * The shared presence parameters all have presence true and map to variables named after them plus
 * Set.
 */
package es.us.isa.CSPModel.transformations;

import static org.junit.Assert.assertEquals;

import es.us.isa.CSPModel.CSPModel;
import es.us.isa.CSPModel.Constraint;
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
import es.us.isa.models.basics.NAryFunction;
import es.us.isa.models.basics.NumberConstant;
import es.us.isa.models.basics.RealDomain;
import es.us.isa.models.basics.StringDomain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class IDL4OASModelToCSPControllerTest {

	/**
	 * Unbounded integer domains, so their variables print as plain integer.
	 */
	private final Parameter<Number> a = new Parameter<>("a", new IntegerDomain());

	private final Parameter<Number> b = new Parameter<>("b", new IntegerDomain());

	private final Parameter<String> format = new Parameter<>("format", new StringDomain(Arrays.asList("json", "xml")));

	private final PresenceParameter aSet = new PresenceParameter("a", a, true);

	private final PresenceParameter bSet = new PresenceParameter("b", b, true);

	/**
	 * The parameter behind cSet is reached only through cSet; no test registers it with a
	 * parameter event.
	 */
	private final PresenceParameter cSet = new PresenceParameter("c", new Parameter<>("c", new BooleanDomain()), true);

	/**
	 * Hand the events to a new controller over a new CSP, as a caller does
	 */
	@SafeVarargs
	private static CSPModel translate(ModelEvent<IDL4OASModel>... events) {
		// A new CSP and controller on each call keep tests from sharing variables.
		CSPModel csp = new CSPModel();
		new IDL4OASModelToCSPController(csp).notifyEvents(Arrays.asList(events));
		return csp;
	}

	private static ModelEvent<IDL4OASModel> dependency(NAryFunction<Boolean> dependency) {
		return new AddedDependenciesEvent(dependency);
	}

	/**
	 * Only the constraints, as strings, so a test can ignore which variables were added.
	 */
	private static List<String> constraints(CSPModel csp) {
		List<String> res = new ArrayList<>();
		for (Constraint constraint : csp.getConstraints()) {
			res.add(constraint.toString());
		}
		return res;
	}

	@Test
	public void parameterEventsGiveVariablesOfTheirDomains() {
		CSPModel csp = translate(new AddedParameterEvent<>(new Parameter<>("verbose", new BooleanDomain())),
				new AddedParameterEvent<>(new Parameter<>("price", new RealDomain(0.5, 9.5))),
				new AddedParameterEvent<>(new Parameter<>("weight", new RealDomain())),
				new AddedParameterEvent<>(new Parameter<>("limit", new LargeIntegerDomain(1L, 100L))),
				new AddedParameterEvent<>(new Parameter<>("id", new LargeIntegerDomain())),
				new AddedParameterEvent<>(new Parameter<>("page", new IntegerDomain(Arrays.asList(1, 2)))),
				new AddedParameterEvent<>(a), new AddedParameterEvent<>(format),
				new AddedParameterEvent<>(new Parameter<>("query", new StringDomain())));
		// Variables print in event order; a domain built without limits or values prints only its
		// kind, e.g. weight: real.
		assertEquals("verbose: boolean\nprice: real [0.5..9.5]\nweight: real\nlimit: large integer [1..100]\n"
				+ "id: large integer\npage: integer [1, 2]\na: integer\nformat: string [json, xml]\nquery: string\n",
				csp.toString());
	}

	@Test
	public void presenceParameterEventGivesSetVariable() {
		// The variable takes the presence name a plus Set, with a boolean domain, and no
		// constraint is added.
		assertEquals("aSet: boolean\n", translate(new AddedPresenceParameterEvent(aSet)).toString());
	}

	@Test
	public void ifThenGivesImplies() {
		assertEquals(Arrays.asList("((aSet == true) IMPLIES (bSet == true))"),
				constraints(translate(dependency(new IfThenDependency(aSet, bSet, false, false)))));
	}

	@Test
	public void orFoldsItsTerms() {
		// Terms fold from the left: three terms give ((a OR b) OR c).
		assertEquals(Arrays.asList("(((aSet == true) OR (bSet == true)) OR (cSet == true))"),
				constraints(translate(dependency(new OrDependency(false, false, aSet, bSet, cSet)))));
	}

	@Test
	public void onlyOneImpliesTheOthersAreNotSetAndOneIs() {
		// For each term, it being set implies each other term is not set; these are ANDed, then
		// ANDed with the OR of all terms so that at least one is set. The implications come in the
		// order b, a, c, as the string requires.
		assertEquals(Arrays.asList("(((((bSet == true) IMPLIES (NOT(aSet == true) AND NOT(cSet == true)))"
				+ " AND ((aSet == true) IMPLIES (NOT(bSet == true) AND NOT(cSet == true))))"
				+ " AND ((cSet == true) IMPLIES (NOT(aSet == true) AND NOT(bSet == true))))"
				+ " AND (((aSet == true) OR (bSet == true)) OR (cSet == true)))"),
				constraints(translate(dependency(new OnlyOneDependency(false, false, aSet, bSet, cSet)))));
	}

	@Test
	public void allOrNoneImpliesBothWays() {
		// Each ordered pair gives x IMPLIES y and NOT x IMPLIES NOT y, so two terms give both
		// directions.
		assertEquals(Arrays.asList("((((aSet == true) IMPLIES (bSet == true)) AND (NOT(aSet == true) IMPLIES NOT(bSet == true)))"
				+ " AND (((bSet == true) IMPLIES (aSet == true)) AND (NOT(bSet == true) IMPLIES NOT(aSet == true))))"),
				constraints(translate(dependency(new AllOrNoneDependency(false, false, aSet, bSet)))));
	}

	@Test
	public void zeroOrOneImpliesTheOthersAreNotSet() {
		// The same implications as OnlyOne without the final OR, so no term set also satisfies it;
		// here they run in term order a, b, c.
		assertEquals(Arrays.asList("((((aSet == true) IMPLIES (NOT(bSet == true) AND NOT(cSet == true)))"
				+ " AND ((bSet == true) IMPLIES (NOT(aSet == true) AND NOT(cSet == true))))"
				+ " AND ((cSet == true) IMPLIES (NOT(aSet == true) AND NOT(bSet == true))))"),
				constraints(translate(dependency(new ZeroOrOneDependency(false, false, aSet, bSet, cSet)))));
	}

	@Test
	public void negatedAndIfThenTermsAreNegatedAsTerms() {
		// Negated and complex: it stands for NOT(a OR b) as a term, not as a constraint of its
		// own.
		BinaryLogicalPredicate neither = new BinaryLogicalPredicate(aSet, BinaryLogicalOperator.OR, bSet, true, true);
		// Negating a term that is already negated drops its NOT, so the second implication ends in
		// (a OR b), not in a double NOT.
		assertEquals(Arrays.asList("((NOT((aSet == true) OR (bSet == true)) IMPLIES NOT((bSet == true) IMPLIES (cSet == true)))"
				+ " AND (((bSet == true) IMPLIES (cSet == true)) IMPLIES ((aSet == true) OR (bSet == true))))"),
				constraints(translate(dependency(new ZeroOrOneDependency(false, false, neither,
						new IfThenDependency(bSet, cSet, false, true))))));
	}

	@Test
	public void relationToValueIsGuardedByPresenceAndAddedOnce() {
		CSPModel csp = translate(new AddedParameterEvent<>(format),
				dependency(new RelationalObjectDependency<>(String.class, format, new Constant<>("json"), false, false)));
		// A relation to a constant is ANDed with the presence of its parameter, here formatSet ==
		// true, and gives a single constraint.
		assertEquals(Arrays.asList("((format == \"json\") AND (formatSet == true))"), constraints(csp));
	}

	@Test
	public void arithmeticRelationsAreGuardedByPresence() {
		CSPModel csp = translate(new AddedParameterEvent<>(a), new AddedParameterEvent<>(b),
				dependency(new BinaryRelationalPredicate(a, BinaryRelationalOperator.GREATER, b, false, false)),
				dependency(new BinaryRelationalPredicate(a, BinaryRelationalOperator.LESSEQ, new NumberConstant(5), false, false)),
				dependency(new BinaryRelationalPredicate(new ArithmeticBinaryFunction(a, BinaryArithmeticOperator.PLUS, b),
						BinaryRelationalOperator.DIFFERENT, new NumberConstant(5), false, false)));
		// Two parameters: both being present implies the relation. A parameter against a constant:
		// the relation is ANDed with its presence. An arithmetic function on the left gets no
		// presence guard.
		assertEquals(Arrays.asList("(((aSet == true) AND (bSet == true)) IMPLIES (a > b))",
				"((a <= 5) AND (aSet == true))", "((a + b) != 5)"), constraints(csp));
	}

	@Test
	public void relationGuardAsksForPresenceAfterNotPresentIsRegistered() {
		CSPModel csp = translate(new AddedParameterEvent<>(a), new AddedParameterEvent<>(b),
				new AddedPresenceParameterEvent(new PresenceParameter("a", a, false)),
				dependency(new BinaryRelationalPredicate(a, BinaryRelationalOperator.GREATER, b, false, false)),
				dependency(new BinaryRelationalPredicate(a, BinaryRelationalOperator.LESS, new NumberConstant(9), false, false)));
		// Registering a presence parameter for a with presence false still leaves the guards
		// comparing aSet with true.
		assertEquals(Arrays.asList("(((aSet == true) AND (bSet == true)) IMPLIES (a > b))", "((a < 9) AND (aSet == true))"),
				constraints(csp));
	}

	@Test
	public void logicalPredicateHoldsItsComplexTermsOnly() {
		// Both nested predicates are complex, so they are written inside the outer IFF and a
		// single constraint results; the relation inside keeps its formatSet guard.
		BinaryLogicalPredicate nested = new BinaryLogicalPredicate(bSet, BinaryLogicalOperator.AND,
				new RelationalObjectDependency<>(String.class, format, new Constant<>("xml"), false, true), false, true);
		CSPModel csp = translate(new AddedParameterEvent<>(format),
				dependency(new BinaryLogicalPredicate(aSet, BinaryLogicalOperator.IFF, nested, false, false)));
		assertEquals(Arrays.asList("((aSet == true) IFF ((bSet == true) AND ((format == \"xml\") AND (formatSet == true))))"),
				constraints(csp));
	}

	@Test
	public void negatedDependencyIsNegatedAsAWhole() {
		CSPModel csp = translate(new AddedParameterEvent<>(format),
				dependency(new RelationalObjectDependency<>(String.class, format, new Constant<>("json"), true, false)));
		// The negation wraps the whole guarded relation, guard included.
		assertEquals(Arrays.asList("NOT((format == \"json\") AND (formatSet == true))"), constraints(csp));
	}

	@Test
	public void failingEventsAreSkippedAndTheNextTranslated() {
		// The anonymous event is of no type the controller handles and the Or has a single term.
		// The expected output holds no aSet variable and no constraint from either, yet the later
		// events still translate. The IfThen adds cSet, never registered before, alongside its
		// constraint.
		CSPModel csp = translate(new ModelEvent<IDL4OASModel>() {
		}, dependency(new OrDependency(false, false, aSet)), new AddedPresenceParameterEvent(bSet),
				dependency(new IfThenDependency(bSet, cSet, false, false)));
		assertEquals("bSet: boolean\ncSet: boolean\n((bSet == true) IMPLIES (cSet == true))\n", csp.toString());
	}

	@Test
	public void repeatedParameterNameStillMapsTheSecondParameter() {
		// Same name a: the CSP keeps one variable a, yet a relation on the second parameter still
		// translates to a and adds aSet.
		Parameter<Number> second = new Parameter<>("a", new IntegerDomain());
		CSPModel csp = translate(new AddedParameterEvent<>(a), new AddedParameterEvent<>(second),
				dependency(new BinaryRelationalPredicate(second, BinaryRelationalOperator.LESS, new NumberConstant(5), false, false)));
		assertEquals("a: integer\naSet: boolean\n((a < 5) AND (aSet == true))\n", csp.toString());
	}

	@Test
	public void presenceParameterComparesWithItsPresence() {
		IDL4OASModelToCSPController controller = new IDL4OASModelToCSPController(new CSPModel());
		PresenceParameter notSet = new PresenceParameter("a", a, false);
		// processPresenceParameter compares the Set variable with the presence; passing true as
		// the second argument negates the result.
		assertEquals("(aSet == false)", controller.processPresenceParameter(notSet).toString());
		assertEquals("NOT(aSet == false)", controller.processPresenceParameter(notSet, true).toString());
	}

}
