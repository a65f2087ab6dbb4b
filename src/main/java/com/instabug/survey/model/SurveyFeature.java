/*
 * Describes one feature entry of a survey (title, description, icon link, id) and converts it
 * between JSON strings, singly or as lists, using the same string round trip as the other
 * Cacheable models.
 */
package com.instabug.survey.model;

import com.instabug.library.internal.storage.cache.Cacheable;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyFeature implements Cacheable, Serializable {
    public String title;
    public String description;
    public String iconUrl;
    public long id;

    /**
     * Expects a non-null array; each element is re-serialized and parsed through fromJson.
     */
    public static ArrayList<SurveyFeature> parseList(final JSONArray jsonArray) throws JSONException {
        ArrayList<SurveyFeature> surveys2 = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject e = jsonArray.getJSONObject(i);
            final SurveyFeature survey2 = new SurveyFeature();
            survey2.fromJson(e.toString());
            surveys2.add(survey2);
        }
        return surveys2;
    }

    @Override
    public void fromJson(String json) throws JSONException {
        final JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has("id")) {
            this.id = jsonObject.getLong("id");
        } else {
            // A missing id reads as -1 rather than the default 0.
            this.id = -1;
        }

        if (jsonObject.has("title")) {
            this.title = jsonObject.getString("title");
        }

        if (jsonObject.has("description")) {
            this.description = jsonObject.getString("description");
        }

        // Unlike title and description, a missing icon_url becomes an empty string, so iconUrl is
        // not left null after parsing.
        this.iconUrl = jsonObject.optString("icon_url", "");
    }

    @Override
    public String toJson() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id)
                .put("title", title)
                .put("description", description)
                .put("icon_url", iconUrl);
        return jsonObject.toString();
    }

    public static JSONArray toJsonArray(final ArrayList<SurveyFeature> features) throws JSONException {
        // Null input yields an empty array, which lets Survey2.toJson pass a null features list.
        final JSONArray j = new JSONArray();
        if (features != null)
            for (final SurveyFeature f : features)
                j.put(new JSONObject(f.toJson()));
        return j;
    }
}
