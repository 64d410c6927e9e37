Feature: Add on Jira

  Scenario: Four and one
    When I add 4
    And I add 1
    Then the total is 5
