// Stand-in for the Instabug survey-rules type com.instabug.survey.rules.Availability, which the
// tree's SurveyState names but Instabug 9.1.4 does not ship under that name (or any other).
// Only the member the callers use.
package com.instabug.survey.rules;

public enum Availability {
    NOT_AVAILABLE
}
