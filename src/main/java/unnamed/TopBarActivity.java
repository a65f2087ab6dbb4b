/*
 * Base activity for screens with a custom toolbar. The chosen Action sets the navigation button's
 * icon and is kept in action. The same field later decides whether tapping the button finishes the
 * activity, and the title overloads write to the toolbar title view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.accenture.myrenault.R;
import com.accenture.myrenault.activities.AbstractTopImageActivity;

public abstract class TopBarActivity extends BaseActivity {
    protected AbstractTopImageActivity.Action action;

    public final void setActionButton(AbstractTopImageActivity.Action newAction) {
        // The layout must contain the toolbar button, or the cast result is null and the later
        // calls throw.
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) findViewById(R.id.toolbar_navigationupclose);
        this.action = newAction;
        switch (newAction) {
            case CLOSE:
                showButton(appCompatImageButton, R.drawable.ic_close_white_24dp);
                return;
            case BACK:
                showButton(appCompatImageButton, R.drawable.ic_arrow_back_white);
                return;
            default:
                // Any other action hides the button, but the action is still stored and ignored by
                // navigationUpClose.
                appCompatImageButton.setVisibility(4);
                return;
        }
    }

    private static void showButton(AppCompatImageButton button, int imageResource) {
        button.setImageResource(imageResource);
        button.setVisibility(0);
    }

    /**
     * Writes to the toolbar's own title view, resolving the string resource there.
     */
    public void setTitle(int i) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(i);
    }

    public void setTitle(CharSequence charSequence) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(charSequence);
    }

    public void navigationUpClose(View view) {
        // setActionButton must run first, because switching on a null action throws
        // NullPointerException.
        switch (this.action) {
            case CLOSE:
            case BACK:
                finish();
                return;
            default:
                return;
        }
    }
}
