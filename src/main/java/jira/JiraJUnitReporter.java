/*
 * Passes every event on to the JUnit reporter as usual. Alongside, it opens a result container for
 * each feature, registers it with the runtime and feeds it that feature's step results.
 */
package jira;

import cucumber.runtime.junit.JUnitReporter;
import gherkin.formatter.Formatter;
import gherkin.formatter.Reporter;
import gherkin.formatter.model.Result;

/**
 * Reports to JUnit and the plugins, and collects each feature's step results in the runtime.
 */
public class JiraJUnitReporter extends JUnitReporter {

	private final JiraRuntime runtime;
	private CucumberFeatureResultContainer current;

	public JiraJUnitReporter(Reporter reporter, Formatter formatter, boolean strict, JiraRuntime runtime) {
		super(reporter, formatter, strict);
		this.runtime = runtime;
	}

	/**
	 * Called as each feature starts: its issue key is the file name without ".feature".
	 */
	@Override
	public void uri(String uri) {
		super.uri(uri);
		// The key is the name after the last slash, minus a trailing ".feature".
		// "example/DEMO-1.feature" gives "DEMO-1", and a path with no slash, such as
		// "FAIL-1.feature", gives "FAIL-1".
		current = new CucumberFeatureResultContainer(
				uri.substring(uri.lastIndexOf('/') + 1).replaceFirst("\\.feature$", ""));
		runtime.addResult(current);
	}

	@Override
	public void result(Result result) {
		super.result(result);
		// Relies on uri having run first, and each step goes to the feature that started most
		// recently.
		current.addStepResult(result);
	}
}
