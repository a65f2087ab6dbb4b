/*
 * Wraps the store links under a download_links key and converts them to and from JSON objects,
 * with StoreLinks doing the inner work.
 */
package com.instabug.survey.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyLinks implements Serializable {
    public StoreLinks links;

    public static JSONObject toJson(final SurveyLinks object) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        if (object != null)
            jsonObject.put("download_links", StoreLinks.toJson(object.links));
        return jsonObject;
    }

    public static SurveyLinks fromJson(final JSONObject jsonObject) {
        if (jsonObject == null) return null;
        final SurveyLinks links = new SurveyLinks();
        // If download_links is missing or not an object, getJSONObject throws and the catch leaves
        // links null while still returning the wrapper.
        try {
            links.links = StoreLinks.parseLinks(jsonObject.getJSONObject("download_links"));
        } catch (JSONException e) {
        }
        return links;
    }
}
