/*
 * Holds a country, country code, city and ttl, and moves them to and from a JSON string for the
 * cache. Both directions use the keys country, country_code, city and ttl, so a toJson result
 * reads back through fromJson.
 */
package unnamed;

import com.instabug.library.internal.storage.cache.Cacheable;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryInfo implements Cacheable {
    private String country;
    public String countryCode;
    private String city;

    /**
     * Starts at -1, but fromJson sets it to 0 when the JSON has no ttl key, since optLong falls
     * back to 0.
     */
    public long ttl = -1;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        country = jsonObject.optString("country");
        countryCode = jsonObject.optString("country_code");
        city = jsonObject.optString("city");
        ttl = jsonObject.optLong("ttl");
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject
                .put("country", country)
                .put("country_code", countryCode)
                .put("city", city)
                .put("ttl",ttl);
        return jsonObject.toString();
    }

    @Override
    public String toString() {
        try {
            return toJson();
        } catch (JSONException e) {
            InstabugSDKLogger.e("CountryInfo", e.getMessage(), e);
        }
        return super.toString();
    }
}
