/*
 * Stand-in for the Gigya socialize SDK v3 (com.gigya.socialize.GSObject), which is not served: the
 * request parameters and response data of a Gigya call, an ordered map of keys to values, read
 * from and written as JSON.
 */
package com.gigya.socialize;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class GSObject {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public GSObject() {
    }

    /** Reads a JSON object; nested objects stay JSON text. */
    public GSObject(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = object.get(key);
            values.put(key, value == JSONObject.NULL ? null : value);
        }
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    /**
     * Only String and int values can be put; the SDK's GSObject also has put overloads for long,
     * boolean, nested objects and arrays.
     */
    public void put(String key, int value) {
        values.put(key, value);
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public String getString(String key) throws GSKeyNotFoundException {
        if (!values.containsKey(key)) {
            throw new GSKeyNotFoundException("GSObject does not contain a value for key " + key);
        }
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : value.toString();
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? defaultValue : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The keys and values as sent in a request. */
    public Map<String, Object> toMap() {
        return values;
    }

    public String toJsonString() {
        return new JSONObject(values).toString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
