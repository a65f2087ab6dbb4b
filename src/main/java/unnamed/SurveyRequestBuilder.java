/*
 * Fills a survey submission Request with parameters built from the survey, the identified user,
 * device state and SDK attributes. addSurveyParameters drives the process, calling
 * buildResponsesArray for answers and buildUserAttributes for the attribute map. SurveyUtils also
 * calls buildResponsesArray directly.
 */
package unnamed;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.network.Request;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.survey.models.Survey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SurveyRequestBuilder {

    /**
     * Build and add survey parameters to {@link Request} object.
     *
     * @param context current context
     */
    public static void addSurveyParameters(Context context, Request request, Survey survey) throws JSONException {
        // Answers are left out when the last recorded event was a dismiss, and also when no
        // question has an answer, so the responses key may be absent.
        if (!survey.isLastEventDismiss()) {
            JSONArray responsesJsonArray = buildResponsesArray(survey.getQuestions());
            if (responsesJsonArray.length() > 0) {
                request.addParameter("responses", responsesJsonArray);
            }
        }

        request.addParameter("responded_at", survey.getRespondedAt());
        request.addParameter("name", InstabugCore.getIdentifiedUsername());
        request.addParameter("email", Instabug.getUserEmail());

        //add survey events
        ArrayList<com.instabug.survey.e.c.a> surveyEvents = survey.getSurveyEvents();
        JSONArray eventsArray = new JSONArray();
        // Each event becomes an object whose event_type, timestamp and index come from a(), c()
        // and b(). An empty event list still sends an empty events array.
        for (com.instabug.survey.e.c.a e : surveyEvents) {
            JSONObject eventObject = new JSONObject();
            eventObject.put("event_type", e.a());
            eventObject.put("timestamp", e.c());
            eventObject.put("index", e.b());
            eventsArray.put(eventObject);
        }
        request.addParameter("events", eventsArray);

        request.addParameter("locale", survey.getLocalization().a());
        request.addParameter("sdk_version", "9.0.4");
        request.addParameter("app_version", InstabugDeviceProperties.getAppVersion(context));
        //add user attribute if not null or empty
        HashMap<String, String> attributes = InstabugCore.retrieveAllSDKAttributes();
        // A null or empty attribute map leaves out user_attributes entirely instead of sending an
        // empty object.
        if (attributes != null && attributes.size() > 0) {
            request.addParameter("user_attributes", buildUserAttributes(attributes));
        }
        request.addParameter("os", DeviceStateProvider.getOS());
        request.addParameter("device", DeviceStateProvider.getDevice());
    }

    /**
     * @return JSONArray: responses array that contains the answer and question id of each response.
     * Parameter Key: responses
     */
    public static JSONArray buildResponsesArray(ArrayList<com.instabug.survey.models.b> responses) throws JSONException {
        JSONArray responsesArray = new JSONArray();
        for (com.instabug.survey.models.b response : responses) {
            // Questions whose a() is null are skipped, so three questions with one unanswered give
            // a two-element array. The value key holds a() and question_id holds c().
            if (response.a() != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("value", response.a());
                jsonObject.put("question_id", response.c());
                responsesArray.put(jsonObject);
            }
        }
        return responsesArray;
    }

    private static JSONObject buildUserAttributes(HashMap<String, String> attributes) throws JSONException {
        JSONObject jsonAttr = new JSONObject();
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            // Entries are copied one to one. With org.json, a null value removes the key, so such
            // attributes are dropped.
            jsonAttr.put(entry.getKey(), entry.getValue());
        }
        return jsonAttr;
    }
}
