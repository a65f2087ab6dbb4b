/*
 * Reads a survey frequency rule from a JSON string: a type code and an interval that falls back to
 * 30.
 */
package com.instabug.survey.rules;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FrequencyRule implements Serializable {
	int showingSurveysInterval;
	public int frequencyType;

	public static FrequencyRule parse(final String s) throws JSONException {
		final FrequencyRule frequencyRule = new FrequencyRule();
		final JSONObject jsonObject = new JSONObject(s);
		if (jsonObject.has("frequency_type"))
			frequencyRule.frequencyType = jsonObject.getInt("frequency_type");
		// Absent or non-numeric values fall back to 30.
		frequencyRule.showingSurveysInterval = jsonObject.optInt("showing_surveys_interval", 30);
		return frequencyRule;
	}

	public final int getShowingSurveysInterval() {
		// An unset or invalid interval is replaced by the default one
		if (showingSurveysInterval <= 0) {
			// The default is written back, so the field stays positive after the first call.
			showingSurveysInterval = 30;
		}
		return showingSurveysInterval;
	}

	public final boolean isRecurring() {
		// A missing frequency_type leaves 0, which is neither recurring nor one-time.
		return frequencyType == 2;
	}

	public final boolean isOneTime() {
		return frequencyType == 1;
	}

}
