/*
 * Carries one feature's outcome for an update call: issue key, overall status, comment text and
 * step results. Fields are set once, and the step list is the reference passed in, so later
 * changes to it show through.
 */
package jira;

import gherkin.formatter.model.Result;

import java.util.List;

/**
 * One feature's result, as sent to {@link CucumberRestClient#updateExecution}.
 */
public class ResultOutput {

	private final String issueKey;
	private final String status;
	private final String comment;
	private final List<Result> stepResults;

	public ResultOutput(String issueKey, String status, String comment, List<Result> stepResults) {
		this.issueKey = issueKey;
		this.status = status;
		this.comment = comment;
		this.stepResults = stepResults;
	}

	public String getIssueKey() {
		return issueKey;
	}

	public String getStatus() {
		return status;
	}

	public String getComment() {
		return comment;
	}

	public List<Result> getStepResults() {
		return stepResults;
	}
}
