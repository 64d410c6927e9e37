/*
 * Cucumber runtime that also holds a list of per-feature result containers. The reporter adds one
 * each time a feature starts, so the list follows the order in which features began.
 */
package jira;

import cucumber.runtime.ClassFinder;
import cucumber.runtime.Runtime;
import cucumber.runtime.RuntimeOptions;
import cucumber.runtime.io.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Cucumber's runtime, keeping each feature's results in the order the features ran.
 */
public class JiraRuntime extends Runtime {

	private final List<CucumberFeatureResultContainer> results = new ArrayList<CucumberFeatureResultContainer>();

	public JiraRuntime(ResourceLoader resourceLoader, ClassFinder classFinder, ClassLoader classLoader,
			RuntimeOptions runtimeOptions) {
		super(resourceLoader, classFinder, classLoader, runtimeOptions);
	}

	public void addResult(CucumberFeatureResultContainer result) {
		results.add(result);
	}

	public List<CucumberFeatureResultContainer> getResults() {
		// Returns the list itself, so containers added later show up in it.
		return results;
	}
}
