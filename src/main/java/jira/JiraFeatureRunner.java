/*
 * Runs one Cucumber feature through the JUnit feature runner, typed to take the JIRA runtime and
 * the reporter that gathers per-feature results.
 */
package jira;

import cucumber.runtime.junit.FeatureRunner;
import cucumber.runtime.model.CucumberFeature;

import org.junit.runners.model.InitializationError;

/**
 * Runs one feature as a JUnit child of {@link JiraCucumber}.
 */
public class JiraFeatureRunner extends FeatureRunner {

	public JiraFeatureRunner(CucumberFeature cucumberFeature, JiraRuntime runtime, JiraJUnitReporter jUnitReporter)
			throws InitializationError {
		super(cucumberFeature, runtime, jUnitReporter);
	}
}
