/*
 * Something that reports a survey id and the user interaction record for that survey.
 */
package unnamed;

public interface SurveyInteractionSource {
    long getSurveyId();

    com.instabug.survey.e.c.i getUserInteraction();
}
