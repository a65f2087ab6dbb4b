/*
 * Presenter for ExtraFieldsFragment, with two static helpers used when sending: one clears the
 * values of the settings' field list, the other packs the description and the extra fields into a
 * JSON array.
 */
package unnamed;

import com.instabug.library.core.ui.BasePresenter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ExtraFieldsPresenter extends BasePresenter<ExtraFieldsView> implements ExtraFieldsPresenterContract {
    // Lets the fragments of this package read the view reference that BasePresenter keeps protected.
    java.lang.ref.WeakReference<ExtraFieldsView> view() { return view; }


    ExtraFieldsPresenter(ExtraFieldsView view) {
        super(view);
    }

    /**
     * Walks the list from com.instabug.bug.settings.a.r().d() and passes null to a() for each
     * field.
     */
    static void clearFieldValues() {
        com.instabug.bug.settings.a.r();
        List<com.instabug.bug.model.b> extraFields = com.instabug.bug.settings.a.r().d();

        for (com.instabug.bug.model.b field : extraFields) {
            field.a(null);
        }
    }

    /**
     * The output always begins with the description entry. A null description and one field with
     * b() "phone", c() "Phone" and d() null give
     * [{id:description,name:Description,value:""},{id:phone,name:Phone,value:""}]. On a
     * JSONException the entries added so far are returned.
     */
    static JSONArray buildFieldsJson(String description, List<com.instabug.bug.model.b> extraFields) {
        JSONArray extraFieldsJson = new JSONArray();

        try {
            JSONObject descJson = new JSONObject();
            descJson.put("id", "description");
            descJson.put("name", "Description");
            descJson.put("value", description == null ? "" : description);

            extraFieldsJson.put(descJson);

            for (com.instabug.bug.model.b extraField : extraFields) {
                JSONObject fieldJson = new JSONObject();
                fieldJson.put("id", extraField.b());
                fieldJson.put("name", extraField.c());
                fieldJson.put("value", extraField.d() != null ? extraField.d() : "");
                extraFieldsJson.put(fieldJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return extraFieldsJson;
    }
}
