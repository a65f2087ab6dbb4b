/*
 * Base for dialog fragments that inflate a layout chosen by the subclass, pass the inflated root
 * to the subclass for view setup, and serve as the view side of a presenter contract. The
 * overridden lifecycle callbacks log their names through the SDK logger before delegating to
 * DialogFragment.
 */
package unnamed;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.util.InstabugSDKLogger;

public abstract class BaseDialogFragment<P extends BaseContract.Presenter> extends DialogFragment implements BaseContract.View<DialogFragment> {
    protected P presenter;
    protected View rootView;

    protected abstract int getLayout();

    protected abstract void initViews(View rootView, Bundle savedInstance);

    /**
     * Searches only within rootView, so it returns null until onCreateView has inflated it; the
     * cast to T is unchecked and fails only where the result is used as the wrong type.
     */
    protected <T extends View> T findViewById(int viewId) {
        if (rootView == null) return null;
        return (T) rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InstabugSDKLogger.d(this, "onCreate called");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        InstabugSDKLogger.d(this, "onStart called");
        super.onStart();
    }

    @Override
    public void onStop() {
        InstabugSDKLogger.d(this, "onStop called");
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        InstabugSDKLogger.d(this, "onViewCreated called");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        InstabugSDKLogger.d(this, "onDestroyView called");
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns; no dialog exists when the fragment is
        // embedded instead of shown as a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        InstabugSDKLogger.d(this, "onCreateView called");
        // Passing false lets the framework attach the returned view itself.
        rootView = inflater.inflate(getLayout(), container, false);
        // Runs after rootView is assigned, so findViewById works inside initViews.
        initViews(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public DialogFragment getViewContext() {
        return this;
    }

    @Override
    public void finishActivity() {
        // Ends the whole hosting activity, not only this dialog.
        getActivity().finish();
    }
}
