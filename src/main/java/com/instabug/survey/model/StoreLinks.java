/*
 * Wraps a single Android store link and converts it to and from a JSON object keyed by "android".
 */
package com.instabug.survey.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreLinks implements Serializable {
    public String android;

    public static StoreLinks parseLinks(final JSONObject jsonObject) {
        if (jsonObject == null) return null;
        final StoreLinks storeLinks = new StoreLinks();
        // optString gives an empty string, not null, when the key is missing.
        storeLinks.android = jsonObject.optString("android");
        return storeLinks;
    }

    public static JSONObject toJson(final StoreLinks storeLinks) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        // A null argument yields an empty object, not null.
        if (storeLinks != null)
            jsonObject.put("android", storeLinks.android);
        return jsonObject;
    }
}
