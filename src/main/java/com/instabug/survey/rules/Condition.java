/*
 * Represents a key, operator and value triple used by survey rules, converted to and from JSON
 * strings singly and as lists; toString renders it as readable text.
 */
package com.instabug.survey.rules;

import com.instabug.library.internal.storage.cache.Cacheable;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Condition implements Cacheable, Serializable {
    public String key;
    public String value;
    public String operator;

    /**
     * Null input gives an empty array; each condition is turned into a string and back into a
     * JSONObject before being added.
     */
    public static JSONArray toJsonArray(final ArrayList<Condition> conditions) throws JSONException {
        final JSONArray j = new JSONArray();
        if (conditions != null)
            for (int i = 0; i < conditions.size(); i++)
                j.put(new JSONObject(conditions.get(i).toJson()));
        return j;
    }

    @Override
    public void fromJson(String json) throws JSONException {
        final JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has("key")) {
            this.key = jsonObject.getString("key");
        }

        if (jsonObject.has("value")) {
            this.value = jsonObject.getString("value");
        }

        if (jsonObject.has("operator")) {
            this.operator = jsonObject.getString("operator");
        }
    }

    @Override
    public String toJson() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        // org.json drops a key whose value is null, so unset fields are omitted and parse back as
        // null.
        jsonObject.put("key", key)
                .put("value", value)
                .put("operator", operator);
        return jsonObject.toString();
    }

    @Override
    public String toString() {
        // For key "os", operator "equal" and value "5" this gives "(key: os) equal (value: 5)".
        return "(key: " + key + ") " + operator + " (value: " + value + ")";
    }

    /**
     * Unlike toJsonArray, expects a non-null array.
     */
    public static ArrayList<Condition> parseList(final JSONArray jsonArray) throws JSONException {
        ArrayList<Condition> conditions = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            final Condition condition = new Condition();
            condition.fromJson(jsonObject.toString());
            conditions.add(condition);
        }
        return conditions;
    }
}
