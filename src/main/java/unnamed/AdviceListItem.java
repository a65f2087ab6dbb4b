/*
 * Describes one advice list row, either a section header with a title or a question whose view
 * type follows its response's media link type.
 */
package unnamed;

import android.text.TextUtils;

public final class AdviceListItem {

    private int id;
    // 0 = section, 1 = text response, 2 = picture response, 4 = video response
    int viewType;
    String title;
    AdviceQuestion question;

    public AdviceListItem(int section, String title) {
        id = section * 100;
        viewType = 0;
        this.title = title;
        question = null;
    }

    public AdviceListItem(int section, int question, AdviceQuestion questionEntry) {
        // Ids combine section and question: section 3, question 5 gives 305 and section 3's header
        // gives 300, so ids stay distinct only while question numbers stay below 100.
        id = section * 100 + question;
        final String responseUrlType = questionEntry.response.urlType;
        if (!TextUtils.isEmpty(responseUrlType)) {
            switch (responseUrlType) {
                case "picture":
                    viewType = 2;
                    break;
                case "video":
                    viewType = 4;
                    break;
                default:
                    viewType = 1;
            }
        } else {
            viewType = 1;
        }
        title = null;
        this.question = questionEntry;
    }
}
