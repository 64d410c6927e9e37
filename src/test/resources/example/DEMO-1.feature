Feature: Add

  Scenario: Two and three
    When I add 2
    And I add 3
    Then the total is 5
