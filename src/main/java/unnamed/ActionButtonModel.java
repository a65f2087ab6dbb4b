/*
 * The constructor sets every field once, copying drawableId into iconResId, primaryText into text
 * and secondaryText into valueText, so the two sets of names always agree. All fields are final
 * and nothing here notifies observers, so changing a row means binding a new model.
 */
package unnamed;

import androidx.databinding.BaseObservable;

/**
 * One action row of the car page: an icon, a badge on the right (an arrow), a title and a
 * subtitle. The status rows bind the same model as icon, badge, text and value text.
 */
public class ActionButtonModel extends BaseObservable {
    public final int drawableId;
    public final int badgeResId;
    public final CharSequence primaryText;
    public final CharSequence secondaryText;
    public final int iconResId;
    public final CharSequence text;
    public final CharSequence valueText;

    public ActionButtonModel(int drawableId, int badgeResId, CharSequence primaryText, CharSequence secondaryText) {
        this.drawableId = drawableId;
        this.badgeResId = badgeResId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.iconResId = drawableId;
        this.text = primaryText;
        this.valueText = secondaryText;
    }
}
