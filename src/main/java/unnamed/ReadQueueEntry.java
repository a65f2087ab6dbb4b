/*
 * Cache entry that records when a message in a chat was read, saved to the read-queue disk cache
 * as a JSON object with the keys chat_number, message_id and read_at.
 */
package unnamed;

import com.instabug.library.internal.storage.cache.Cacheable;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadQueueEntry implements Cacheable {

    public String chatNumber;
    public long readAt;
    public String messageId;

    @Override public boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof ReadQueueEntry)) return false;

        ReadQueueEntry readQueueEntry = (ReadQueueEntry) o;
        // String.valueOf turns null into "null", so two entries with null chatNumber match each
        // other, and a null field also matches the literal string "null".
        return String.valueOf(readQueueEntry.chatNumber).equals(String.valueOf(this.chatNumber)) &&
                String.valueOf(readQueueEntry.messageId).equals(String.valueOf(this.messageId)) &&
                readQueueEntry.readAt == this.readAt;
    }

    @Override public int hashCode() {
        // Uses only chatNumber, so equal entries always hash alike; chatNumber must be non-null
        // here.
        return chatNumber.hashCode();
    }

    @Override public void fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // Keys that are absent leave their fields unchanged, so parsing "{}" keeps whatever values
        // the entry already held.
        if (jsonObject.has("chat_number")) {
            this.chatNumber = jsonObject.getString("chat_number");
        }

        if (jsonObject.has("message_id")) {
            this.messageId = jsonObject.getString("message_id");
        }

        if (jsonObject.has("read_at")) {
            this.readAt = jsonObject.getLong("read_at");
        }
    }

    @Override public String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put with a null value drops the key, so a null chatNumber or messageId is
        // written as absent and reads back as null.
        jsonObject.put("chat_number", chatNumber)
                .put("message_id", messageId)
                .put("read_at", readAt);
        return jsonObject.toString();
    }
}
