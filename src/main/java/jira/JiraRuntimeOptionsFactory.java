/*
 * Builds options for a runner class: Cucumber's own factory reads the class's annotations, and the
 * result is wrapped in JiraRuntimeOptions on each call.
 */
package jira;

import cucumber.runtime.RuntimeOptionsFactory;

/**
 * Reads the cucumber options of a runner class into {@link JiraRuntimeOptions}.
 */
public class JiraRuntimeOptionsFactory {

	private final Class<?> clazz;

	public JiraRuntimeOptionsFactory(Class<?> clazz) {
		this.clazz = clazz;
	}

	public JiraRuntimeOptions create() {
		return new JiraRuntimeOptions(new RuntimeOptionsFactory(clazz).create());
	}
}
