/*
 * Holds localization settings, read from and written into a caller-supplied JSON object: a
 * localized flag, the current locale and a list of locale strings.
 */
package com.instabug.survey.rules;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocaleSettings implements Serializable {
    public boolean localized = false;
    public String currentLocale;
    private List<String> locales;

    public final void fromJson(final JSONObject jsonObject) throws JSONException {
        localized = jsonObject.optBoolean("localized", false);
        // Passing null as the fallback keeps a missing current_locale null instead of an empty
        // string.
        currentLocale = jsonObject.optString("current_locale", null);
        // Without a locales key the previous list is kept, which may still be null.
        if (jsonObject.has("locales"))
            parseLocales(jsonObject.getJSONArray("locales"));
    }

    public final void toJson(final JSONObject jsonObject) throws JSONException {
        // A null list puts null, which org.json treats as removing the key.
        jsonObject.put("locales", locales == null ? null : new JSONArray(locales))
                .put("localized", localized)
                .put("current_locale", currentLocale);
    }

    public final List<String> getLocales() {
        // Never returns null; otherwise the stored list itself is returned, so changes to it
        // affect this object.
        return locales == null ? Collections.<String>emptyList() : locales;
    }

    public final void parseLocales(final JSONArray jsonArray) throws JSONException {
        final List<String> locales = new ArrayList<String>();
        for (int i = 0; i < jsonArray.length(); i++) {
            locales.add(jsonArray.getString(i));
        }
        this.locales = locales;
    }
}
