/*
 * Shows one step's screenshot full size while the host activity is handed this step's title.
 * newInstance stores title and uri as arguments; onAttach keeps the activity as callback when it
 * implements com.instabug.bug.view.b; onCreate creates the presenter and passes the title to
 * callback. initViews decrypts the image on an io thread and delivers it on the main thread to
 * PreviewLoadedConsumer, or on failure to PreviewErrorConsumer, which backs out of the screen.
 * onDestroy cancels that load and passes the saved title back to callback.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.instabug.bug.R;
import com.instabug.library.core.ui.InstabugBaseFragment;

import java.lang.ref.WeakReference;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Action;

public final class ReproStepPreviewFragment extends InstabugBaseFragment<ReproStepPreviewPresenter> implements View.OnClickListener, ScreenshotViewContract {
    private String title;
    /**
     * Value from callback.B() taken in onCreate before this fragment's own title goes to
     * callback.f; onDestroy passes it to f again.
     */
    private String savedTitle;
    private com.instabug.bug.view.b callback;


    private ImageView previewImage;
    private ProgressBar progressBar;

    /**
     * The "title" and "uri" keys must match the reads in onCreate and initViews.
     */
    public static ReproStepPreviewFragment newInstance(String title, String imageUri) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("uri", imageUri);
        ReproStepPreviewFragment fragment = new ReproStepPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows or hides the loading progress bar.
     *
     * @param enabled shows the progress bar if true and hides it otherwise.
     */
    @Override
    public final void setSendEnabled(boolean enabled) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        progressBar.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final int getLayout() {
        return R.layout.ib_bug_fragment_repro_step_preview;
    }

    @Override
    public final void initViews(View rootView, Bundle savedInstanceState) {
        // Setting a listener makes the root clickable, so touches stop here instead of reaching
        // views behind it; onClick itself does nothing.
        rootView.setOnClickListener(ReproStepPreviewFragment.this);
        previewImage = (ImageView) findViewById(R.id.step_preview);
        progressBar = (ProgressBar) findViewById(R.id.step_preview_prgressbar);

        // The image stays hidden until showScreenshot receives the decrypted bitmap.
        previewImage.setVisibility(View.INVISIBLE);

        final String imageUri = getArguments().getString("uri");
        // This is the presenter built in onCreate, so onCreate must have run before initViews or
        // this read finds no presenter.
        ReproStepPreviewPresenter presenter = this.presenter;
        WeakReference<ScreenshotViewContract> viewReference = presenter.view();
        // With no live view, no decryption is started.
        if (viewReference != null) {
            ScreenshotViewContract view = viewReference.get();
            if (view != null) {
                view.setSendEnabled(true);
                // decrypts the screenshot off the main thread and shows it on the main thread
                Observable observable = Observable.fromCallable(new DecryptBitmapCallable(imageUri))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                PreviewErrorConsumer errorConsumer = new PreviewErrorConsumer(view);
                Consumer emptyConsumer = Functions.emptyConsumer();
                Action emptyAction = Functions.EMPTY_ACTION;
                // doOnError runs PreviewErrorConsumer first, then the error reaches the empty
                // consumer given to subscribe, which swallows it so RxJava reports no unhandled
                // error; the Disposable is kept so onDestroy can cancel the load.
                presenter.subscription = observable.doOnError(errorConsumer)
                        .subscribe(new PreviewLoadedConsumer(view), emptyConsumer);
            }
        }
    }

    /**
     * Leaves the preview when the screenshot could not be loaded.
     */
    @Override
    public final void showEmptyState() {
        // getActivity() is null once the fragment is detached, so a late error then does nothing.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // callback stays null when the activity does not implement com.instabug.bug.view.b, and
        // onCreate and onDestroy check for that.
        if (getActivity() instanceof com.instabug.bug.view.b) {
            try {
                callback = (com.instabug.bug.view.b) getActivity();
            } catch (Exception e) {
                throw new RuntimeException("Must implement BugReportingActivityCallBack");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);

        // Required for this fragment to receive onOptionsItemSelected, including the home button.
        setHasOptionsMenu(true);

        presenter = new ReproStepPreviewPresenter(this);

        this.title = getArguments().getString("title");

        if (callback != null) {
            savedTitle = callback.B();
            callback.f(title);
            callback.z();
        }
    }

    @Override
    public final void onDestroy() {
        if (callback != null) {
            // Disposing keeps a late decryption result from reaching the views of a destroyed
            // fragment.
            if (presenter.subscription != null) {
                presenter.subscription.dispose();
            }

            callback.f(savedTitle);
        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button leaves the screen through the same back press that showEmptyState uses.
        if (item.getItemId() == android.R.id.home) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * To show the loaded screenshot to the user.
     *
     * @param screenshot the bitmap of the screenshot.
     */
    @Override
    public final void showScreenshot(Bitmap screenshot) {
        previewImage.setVisibility(View.VISIBLE);
        previewImage.setImageBitmap(screenshot);
    }

    @Override
    public final void onClick(View v) {
    }
}
