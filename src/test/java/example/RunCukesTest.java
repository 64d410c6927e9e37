package example;

import cucumber.api.CucumberOptions;
import jira.JiraCucumber;
import jira.JiraCucumberOptions;

import org.junit.runner.RunWith;

/**
 * The example: runs DEMO-1 from the classpath and DEMO-2 from the Jira stand-in, then posts both results.
 */
@RunWith(JiraCucumber.class)
@CucumberOptions(features = { "classpath:example", "jira:DEMO-2" }, plugin = "pretty")
@JiraCucumberOptions(restClient = "stubs.JiraStub", path = "src/test/resources/jira.properties")
public class RunCukesTest {
}
