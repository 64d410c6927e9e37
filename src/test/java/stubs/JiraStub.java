/*
 * CucumberRestClient backed by files. buildClient reads a properties file whose "issues" entry
 * names a folder, getFeature returns KEY.feature from that folder, and updateExecution records
 * "KEY status" in a static list. That list outlives every instance and run, so callers clear it
 * between checks.
 */
package stubs;

import jira.CucumberRestClient;
import jira.ResultOutput;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Jira stand-in, since no Jira server can be had here: an issue's feature is the file KEY.feature in the folder that
 * the property "issues" names; each update is recorded and logged as "KEY status".
 */
public class JiraStub implements CucumberRestClient {

	private static final Logger LOG = LoggerFactory.getLogger(JiraStub.class.getName());
	/** Every update received, as "KEY status". */
	public static final List<String> UPDATES = new ArrayList<String>();
	private final File issues;

	private JiraStub(File issues) {
		this.issues = issues;
	}

	/**
	 * This is the only way to get an instance, since the constructor is private.
	 */
	public static JiraStub buildClient(String path) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(path)) {
			properties.load(in);
		}
		return new JiraStub(new File(properties.getProperty("issues")));
	}

	public String getFeature(String issueKey) {
		try {
			return new String(Files.readAllBytes(new File(issues, issueKey + ".feature").toPath()),
					StandardCharsets.UTF_8);
		} catch (IOException e) {
			// Any read failure, a missing file included, gives null, which the loader treats as no
			// feature.
			return null;
		}
	}

	public boolean updateExecution(ResultOutput result) {
		String update = result.getIssueKey() + " " + result.getStatus();
		UPDATES.add(update);
		LOG.info("Updated " + update);
		// Every update is accepted.
		return true;
	}
}
