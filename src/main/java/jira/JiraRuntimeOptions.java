/*
 * Wraps Cucumber's runtime options and passes each call straight to them. This covers feature
 * loading through a given resource loader, the reporter and formatter for a class loader, and the
 * strict flag. The wrapped options stay reachable for code that needs them directly.
 */
package jira;

import cucumber.runtime.RuntimeOptions;
import cucumber.runtime.io.ResourceLoader;
import cucumber.runtime.model.CucumberFeature;
import gherkin.formatter.Formatter;
import gherkin.formatter.Reporter;

import java.util.List;

/**
 * Holds cucumber's {@link RuntimeOptions} and hands calls on to them.
 */
public class JiraRuntimeOptions {

	private final RuntimeOptions runtimeOptions;

	public JiraRuntimeOptions(RuntimeOptions runtimeOptions) {
		this.runtimeOptions = runtimeOptions;
	}

	public RuntimeOptions getRuntimeOptions() {
		return runtimeOptions;
	}

	public List<CucumberFeature> cucumberFeatures(ResourceLoader resourceLoader) {
		return runtimeOptions.cucumberFeatures(resourceLoader);
	}

	public Reporter reporter(ClassLoader classLoader) {
		return runtimeOptions.reporter(classLoader);
	}

	public Formatter formatter(ClassLoader classLoader) {
		return runtimeOptions.formatter(classLoader);
	}

	public boolean isStrict() {
		return runtimeOptions.isStrict();
	}
}
