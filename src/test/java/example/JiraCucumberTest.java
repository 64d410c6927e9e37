/*
 * Runs annotated runner classes through JUnitCore and checks run counts, failures and the updates
 * JiraStub recorded. It also checks directly how a result container folds step results. The update
 * list is static and shared across runs, so it is emptied before each test.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cucumber.api.CucumberOptions;
import gherkin.formatter.model.Result;
import java.io.File;
import java.util.Arrays;
import jira.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import stubs.JiraStub;

public class JiraCucumberTest {

	@RunWith(JiraCucumber.class)
	@CucumberOptions(features = "classpath:example", plugin = "json:target/x.json")
	public static class Plain {
	}

	@RunWith(JiraCucumber.class)
	@CucumberOptions(features = { "classpath:example", "jira:FAIL-1" })
	@JiraCucumberOptions(restClient = "stubs.JiraStub", path = "src/test/resources/jira.properties")
	public static class Posting {
	}

	@RunWith(JiraCucumber.class)
	@CucumberOptions(features = { "classpath:example", "jira:DEMO-2" })
	@JiraCucumberOptions(restClient = "no.such.Client")
	public static class UnknownClient {
	}

	@Before
	public void clearUpdates() {
		JiraStub.UPDATES.clear();
	}

	@Test
	public void runsFeaturesUnderJUnitWithPlugins() {
		File json = new File("target/x.json");
		// Deleted first, so the size check proves that this run wrote the JSON plugin output.
		json.delete();
		org.junit.runner.Result result = JUnitCore.runClasses(Plain.class);
		assertTrue(result.wasSuccessful());
		assertEquals(4, result.getRunCount());
		assertTrue(json.length() > 0);
	}

	@Test
	public void postsEachFeatureResultIncludingJiraFeatures() {
		assertEquals(2, JUnitCore.runClasses(Posting.class).getFailureCount());
		// Expects one update per feature in recorded order: the issue feature FAIL-1 as "failed"
		// and DEMO-1 as "passed".
		assertEquals(Arrays.asList("FAIL-1 failed", "DEMO-1 passed"), JiraStub.UPDATES);
	}

	@Test
	public void unknownClientLoadsNoJiraFeatureAndPostsNothing() {
		org.junit.runner.Result result = JUnitCore.runClasses(UnknownClient.class);
		assertTrue(result.wasSuccessful());
		assertEquals(4, result.getRunCount());
		// With client class "no.such.Client", the classpath features are expected to run and pass
		// and nothing to be posted.
		assertTrue(JiraStub.UPDATES.isEmpty());
	}

	@Test
	public void featureStatusAndCommentFollowTheSteps() {
		CucumberFeatureResultContainer container = new CucumberFeatureResultContainer("ABC-1");
		container.addStepResult(new Result("passed", 1L, null));
		assertEquals("passed", container.getFeatureResult());
		assertEquals("", container.getComment());
		container.addStepResult(Result.UNDEFINED);
		container.addStepResult(new Result("pending", 1L, "TODO"));
		// Undefined replaced passed, and the later pending step could not replace it because the
		// status was no longer passed.
		assertEquals("undefined", container.getFeatureResult());
		container.addStepResult(new Result("failed", 1L, "boom"));
		assertEquals("failed", container.getFeatureResult());
		assertEquals("TODO", container.getComment());
	}
}
