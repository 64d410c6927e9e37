Feature: Fail

  Scenario: Wrong total
    When I add 4
    Then the total is 5
