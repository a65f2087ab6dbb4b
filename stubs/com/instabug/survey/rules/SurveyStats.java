// Stand-in for the Instabug survey-rules type com.instabug.survey.rules.SurveyStats, which the
// tree's SurveyState names but Instabug 9.1.4 does not ship. SurveyState keeps one per survey and
// is Serializable, so this is too; no caller reads a member of it.
package com.instabug.survey.rules;

import java.io.Serializable;

public class SurveyStats implements Serializable {
}
