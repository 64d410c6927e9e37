package jira;

/**
 * The Jira client named in {@link JiraCucumberOptions}; its class also has a public static buildClient(String path).
 */
public interface CucumberRestClient {

	/** The feature text kept on the issue, or null when it holds none. */
	String getFeature(String issueKey);

	/** True when the issue was updated. */
	boolean updateExecution(ResultOutput result);
}
