/*
 * Shows a title-less thanks dialog whose text is looked up through a custom placeholder key and
 * whose image is tinted with the primary color, then closes itself from a delayed handler
 * callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.instabug.featuresrequest.R;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.util.PlaceHolderUtils;

/**
 * This is a dialog for thanks that displays for three seconds then dismisses itself
 */
public final class FeatureThanksDialog extends BaseDialogFragment2 {
    private TextView thanksMessage;


    /**
     * Create new instance of the view.
     *
     * @return the dialog view.
     */
    public static FeatureThanksDialog newInstance() {
        return new FeatureThanksDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, so it is
        // done while the view is created; when there is no dialog or window the request is
        // skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.ib_fr_thanks_dialog, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        thanksMessage = view.findViewById(R.id.feature_request_add_feature_thanks_msg);
        // The text is resolved by PlaceHolderUtils from the add-feature thanks key, with the
        // bundled feature_request_str_thanks_msg string passed along with it.
        thanksMessage.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key
                .FEATURES_REQUEST_ADD_FEATURE_THANKS_MESSAGE, getString(R.string
                .feature_request_str_thanks_msg)));
        ImageView thanksImage = view.findViewById(R.id.instabug_img_thanks);
        thanksImage.setColorFilter(Instabug.getPrimaryColor());

        new
                Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable can run after the user has left or closed the dialog; the isResumed
                // and isAdded checks keep dismiss from running on a paused or detached fragment.
                if (isResumed() && isAdded()) dismiss();
            }
        }, 3000);
    }
}
