/*
 * Gathers the step results reported for one feature under the issue key it was given. It then
 * reduces them to one status and one comment. Steps are kept in the order they arrived, and both
 * reductions scan in that order, so earlier steps decide ties.
 */
package jira;

import gherkin.formatter.model.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the step results of one feature, kept on the issue with that key.
 */
public class CucumberFeatureResultContainer {

	private final String issueKey;
	private final List<Result> stepResults = new ArrayList<Result>();

	public CucumberFeatureResultContainer(String issueKey) {
		this.issueKey = issueKey;
	}

	public void addStepResult(Result result) {
		stepResults.add(result);
	}

	public String getIssueKey() {
		return issueKey;
	}

	public List<Result> getStepResults() {
		return stepResults;
	}

	/**
	 * @return "failed" if any step failed, else the status of the first step that did not pass, else "passed"
	 */
	public String getFeatureResult() {
		String status = Result.PASSED;
		for (Result result : stepResults) {
			if (Result.FAILED.equals(result.getStatus())) {
				return Result.FAILED;
			}
			// Status is replaced only while it is still passed, so [passed, undefined, pending]
			// yields "undefined". Any failed step yields "failed" at once, and no steps at all
			// yields "passed".
			if (Result.PASSED.equals(status)) {
				status = result.getStatus();
			}
		}
		return status;
	}

	/**
	 * @return the error message of the first step that has one, else ""
	 */
	public String getComment() {
		for (Result result : stepResults) {
			if (result.getErrorMessage() != null) {
				return result.getErrorMessage();
			}
		}
		return "";
	}
}
