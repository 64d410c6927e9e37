/*
 * Cucumber step definitions that add each matched number to a running total, then assert that the
 * total equals an expected value.
 */
package example;

import static org.junit.Assert.assertEquals;

import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

/**
 * Steps of the example features.
 */
public class TotalSteps {

	/**
	 * Starts at zero, so the assertion sees only the sum of additions made on this instance.
	 */
	private int total;

	@When("^I add (\\d+)$")
	public void iAdd(int value) {
		total += value;
	}

	@Then("^the total is (\\d+)$")
	public void theTotalIs(int value) {
		// A mismatch throws an AssertionError, which fails the step.
		assertEquals(value, total);
	}
}
