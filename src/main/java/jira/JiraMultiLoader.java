/*
 * Resolves feature paths for Cucumber. A path starting "jira:" becomes one in-memory feature whose
 * text the REST client fetches for that issue, and any other path goes to the standard
 * multi-loader. The client must be set before features are loaded, or every jira path yields
 * nothing.
 */
package jira;

import cucumber.runtime.io.MultiLoader;
import cucumber.runtime.io.Resource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads a path jira:KEY from the feature kept on issue KEY, every other path as {@link MultiLoader} does.
 */
public class JiraMultiLoader extends MultiLoader {

	private static final Logger LOG = LoggerFactory.getLogger(JiraMultiLoader.class.getName());
	private CucumberRestClient restClient;

	public JiraMultiLoader(ClassLoader classLoader) {
		super(classLoader);
	}

	public void setRestClient(CucumberRestClient restClient) {
		this.restClient = restClient;
	}

	@Override
	public Iterable<Resource> resources(String path, String suffix) {
		if (!path.startsWith("jira:")) {
			return super.resources(path, suffix);
		}
		String issueKey = path.substring("jira:".length());
		// No client, or no feature on the issue, gives an empty result and a warning, so the run
		// goes on with the other features.
		String feature = restClient == null ? null : restClient.getFeature(issueKey);
		if (feature == null) {
			LOG.warn("No feature loaded from " + path);
			return Collections.emptyList();
		}
		return Collections.singletonList(new Resource() {
			public String getPath() {
				// KEY.feature has no slash, so the reporter derives KEY back from it as the issue
				// key.
				return issueKey + ".feature";
			}

			public String getAbsolutePath() {
				return path;
			}

			public InputStream getInputStream() {
				// A fresh stream is made on each call, so the text can be read more than once.
				return new ByteArrayInputStream(feature.getBytes(StandardCharsets.UTF_8));
			}

			public String getClassName(String extension) {
				return null;
			}
		});
	}
}
