/*
 * Keeps an in-memory, process-wide list of user steps, capped at 100 entries and reached through
 * the lazily created shared instance. Each logging method stamps a new UserStep with the current
 * UTC time in milliseconds, fills its fields, trims the list, then appends, so the newest entry is
 * always last. logEvent and logDetailedEvent build the message through StepMessageFormatter and
 * record the screen name as the last one seen; addEvent stores the caller's fields as given and
 * leaves lastScreenName alone.
 */
package unnamed;

import com.instabug.library.model.UserStep;
import com.instabug.library.util.InstabugDateFormatter;

import java.util.ArrayList;

public final class EventLog {
    private static EventLog instance;
    /**
     * Initial capacity matches the 100-entry cap enforced by trimEvents.
     */
    public ArrayList<UserStep> events = new ArrayList<>(100);
    public String lastScreenName = "";

    private EventLog() {
    }

    public static EventLog getInstance() {
        if (instance == null) {
            instance = new EventLog();
        }
        return instance;
    }

    // Drops the oldest entry once 100 are stored.
    private void trimEvents() {
        if (events.size() >= 100) {
            events.remove(0);
        }
    }

    public final void logEvent(String screenName, UserStep.Type type) {
        lastScreenName = screenName;
        UserStep entry = createEntry(type);
        entry.message = StepMessageFormatter.formatStep(type, screenName);
        entry.screenName = screenName;
        entry.targetName = null;
        entry.extraDetails = null;
        // Trimming before adding keeps the size at most 100: at 100 entries one is removed,
        // leaving 99, and the append brings it back to 100.
        trimEvents();
        events.add(entry);
    }

    public final void logTargetEvent(String screenName, String target, UserStep.Type type) {
        logDetailedEvent(screenName, target, null, type);
    }

    public final void logDetailedEvent(String screenName, String target, String details, UserStep.Type type) {
        lastScreenName = screenName;
        UserStep entry = createEntry(type);
        entry.message = StepMessageFormatter.formatDetailedStep(type, screenName, target, details);
        entry.screenName = screenName;
        entry.targetName = null;
        entry.extraDetails = null;
        trimEvents();
        events.add(entry);
    }

    private static UserStep createEntry(UserStep.Type type) {
        UserStep entry = new UserStep();
        entry.timestamp = InstabugDateFormatter.getCurrentUTCTimeStampInMiliSeconds();
        entry.type = type;
        return entry;
    }

    public final void addEvent(UserStep.Type type, String message, String extraDetails, String targetName, String screenName) {
        UserStep entry = new UserStep();
        entry.type = type;
        entry.message = message;
        entry.timestamp = InstabugDateFormatter.getCurrentUTCTimeStampInMiliSeconds();
        entry.extraDetails = extraDetails;
        entry.targetName = targetName;
        entry.screenName = screenName;
        trimEvents();
        events.add(entry);
    }
}
