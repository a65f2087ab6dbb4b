/*
 * Tracks the display state of one survey, such as whether it was answered or dismissed, when it
 * was shown, and a counter.
 */
package com.instabug.survey.rules;

import java.io.Serializable;

public class SurveyState implements Serializable {
	public long id;
	public String title;
	public int type;
	public boolean answered;
	public SurveyStats stats;
	public Availability availability;
	public long dismissedAt;
	public long lastShownAt;
	public boolean dismissed;
	public boolean enabled;
	public int index;
	public int counter;
	public int retries = 0;
	public boolean sent;


	public SurveyState(int type) {
		this.type = type;
		this.dismissed = false;
		this.answered = false;
		this.availability = Availability.NOT_AVAILABLE;
		this.enabled = true;
		this.stats = new SurveyStats();
		// Both start at -1, so the first incrementCounter call returns 0.
		this.index = this.counter = -1;
	}


	public final int incrementCounter() {
		// Pre-increment returns the updated value.
		return ++counter;
	}

}
