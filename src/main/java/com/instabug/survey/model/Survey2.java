/*
 * Models one survey question and reads it from and writes it to JSON strings through the Cacheable
 * contract. parseList and toJsonArray handle whole lists by turning each element into a string and
 * back, since fromJson and toJson work on strings. Nested features and config are handed to
 * SurveyFeature and SurveyLinks.
 */
package com.instabug.survey.model;

import com.instabug.library.internal.storage.cache.Cacheable;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Survey2 implements Cacheable, Serializable {
    public long id;
    public String title;
    public String description;
    public ArrayList<String> options;
    public ArrayList<SurveyFeature> features;
    private int type;
    public String answer;
    public SurveyLinks config;
    public boolean required;

    /**
     * Returns an empty list, never null, when the array is null; each element must be a JSON
     * object or getJSONObject throws.
     */
    public static ArrayList<Survey2> parseList(final JSONArray jsonArray) throws JSONException {
        ArrayList<Survey2> surveys2 = new ArrayList<>();
        if (jsonArray != null)
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject e = jsonArray.getJSONObject(i);
                final Survey2 survey2 = new Survey2();
                survey2.fromJson(e.toString());
                surveys2.add(survey2);
            }
        return surveys2;
    }

    public static JSONArray toJsonArray(final ArrayList<Survey2> surveys2) throws JSONException {
        final JSONArray j = new JSONArray();
        if (surveys2 != null)
            for (final Survey2 s : surveys2)
                j.put(new JSONObject(s.toJson()));
        return j;
    }

    @Override
    public void fromJson(String json) throws JSONException {
        final JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has("id")) {
            this.id = jsonObject.getLong("id");
        }

        if (jsonObject.has("title")) {
            this.title = jsonObject.getString("title");
        }

        if (jsonObject.has("description")) {
            this.description = jsonObject.getString("description");
        }

        if (jsonObject.has("options")) {
            final JSONArray options = jsonObject.getJSONArray("options");
            final ArrayList<String> o = new ArrayList<>();
            // Replaces options with a fresh list rather than appending to any existing one.
            for (int i = 0; i < options.length(); i++) o.add(options.getString(i));
            this.options = o;
        }

        if (jsonObject.has("features")) {
            this.features = SurveyFeature.parseList(jsonObject.getJSONArray("features"));
        }

        if (jsonObject.has("type")) {
            this.type = jsonObject.getInt("type");
        }

        if (jsonObject.has("answer")) {
            this.answer = jsonObject.getString("answer");
        }

        if (jsonObject.has("config")) {
            // A config without a valid download_links object still yields a SurveyLinks, just with
            // null links.
            this.config = SurveyLinks.fromJson(jsonObject.getJSONObject("config"));
        }
    }

    @Override
    public String toJson() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id)
                .put("title", title)
                .put("options", new JSONArray(options))
                .put("features", SurveyFeature.toJsonArray(features))
                .put("type", type)
                .put("answer", answer)
                .put("description", description)
                .put("type", type)
                .put("config", SurveyLinks.toJson(config));
        return jsonObject.toString();
    }
}
