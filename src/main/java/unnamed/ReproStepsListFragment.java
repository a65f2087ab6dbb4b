/*
 * Shows the recorded visual user steps as a list and lets the user preview or delete each one.
 * initViews builds the RecyclerView with a StepsAdapter that reports clicks back to this fragment,
 * creates the presenter, and starts an Rx chain that loads steps on an io thread;
 * StepsLoadedConsumer stores them in presenter.steps and calls showSteps, which diffs them into
 * the adapter. removeStep edits presenter.steps, deletes the screenshot file asynchronously and
 * redraws the list. When the activity implements com.instabug.bug.view.b it is held as callback; a
 * value read from it in onCreate is handed back in onDestroy, where the load is also cancelled.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.R;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.internal.storage.operation.DeleteUriDiskOperation;
import com.instabug.library.visualusersteps.VisualUserStepsHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import io.reactivex.schedulers.Schedulers;

/**
 * This fragment displays the list of visual user steps
 */
public final class ReproStepsListFragment extends InstabugBaseFragment<ReproStepsListPresenter> implements StepsListView {
    /**
     * Shown in place of the list when showSteps receives an empty list.
     */
    TextView emptyLabel;
    RecyclerView recyclerView;
    StepsAdapter adapter;
    /**
     * Set INVISIBLE in initViews and made visible by the first showSteps call, so nothing shows
     * while steps are loading.
     */
    LinearLayout listContainer;
    /**
     * Created lazily by the first showProgress and reused by every later call.
     */
    private ProgressDialog progressDialog;
    private com.instabug.bug.view.b callback;
    String title;
    /**
     * Result of callback.B() captured in onCreate and passed to callback.f again in onDestroy.
     */
    private String savedTitle;

    /**
     * Creates a new instance of the steps list fragment
     *
     * @return a new instance of the steps list fragment
     */
    public static ReproStepsListFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("title", tag);
        ReproStepsListFragment fragment = new ReproStepsListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final int getLayout() {
        return R.layout.ib_bug_fragment_repro_steps_list;
    }

    @Override
    public final void initViews(View rootView, Bundle savedInstanceState) {
        emptyLabel = (TextView) findViewById(R.id.instabug_vus_empty_label);
        recyclerView = (RecyclerView) findViewById(R.id.instabug_vus_list);
        listContainer = (LinearLayout) findViewById(R.id.instabug_vus_list_container);
        listContainer.setVisibility(View.INVISIBLE);

        adapter = new StepsAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        // The divider follows the layout manager's orientation, which is vertical for a
        // LinearLayoutManager built from a context alone.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), llm.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);


        // The presenter is created here rather than in onCreate, so removeStep and onDestroy
        // depend on initViews having already run.
        this.presenter = new ReproStepsListPresenter(this);
        showProgress();
        ReproStepsListPresenter presenter = this.presenter;
        Context context = getContext();
        WeakReference<StepsListView> viewReference = presenter.view();
        if (viewReference != null) {
            StepsListView stepsView = viewReference.get();
            if (stepsView != null) {
                // stepsView is this fragment, so showProgress runs a second time here; the
                // isShowing check keeps it from showing the dialog again. The one-second delay
                // moves delivery onto RxJava's computation scheduler, which is why observeOn has
                // to bring the result back to the main thread.
                stepsView.showProgress();
                // loads the steps off the main thread and shows them on the main thread after a short delay
                presenter.subscription = Observable.fromCallable(new FetchStepsCallable(presenter, context))
                        .subscribeOn(Schedulers.io()).delay(1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new StepsLoadedConsumer(presenter, stepsView));
            }
        }
    }

    /**
     * Stopping loading icon to not be shown to the user
     */
    @Override
    public final void hideProgress() {
        // Does nothing if showProgress never created a dialog or the dialog is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Showing loading icon to the user
     */
    @Override
    public final void showProgress() {
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            progressDialog = new ProgressDialog(getActivity());
            // Not cancelable, so the user cannot dismiss it; it closes only through hideProgress.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getResources().getString(R.string.instabug_str_dialog_message_preparing));
            progressDialog.show();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // callback stays null when the activity does not implement com.instabug.bug.view.b;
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
        setHasOptionsMenu(true);

        if (getActivity() != null) {
            // Asks the window to keep the soft keyboard hidden when it gains focus.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // Reads the value that newInstance stored under the "title" key.
        title = getArguments().getString("title");
        if (callback != null) {
            savedTitle = callback.B();
            callback.f(title);
            callback.z();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Removes every item from the menu, so this screen shows no option items; the home button
        // still reaches onOptionsItemSelected.
        menu.clear();
    }

    @Override
    public final void onDestroy() {
        // Disposing stops a pending load from calling StepsLoadedConsumer after the views are
        // gone.
        if (presenter.subscription != null && !presenter.subscription.isDisposed()) {
            presenter.subscription.dispose();
        }

        if (callback != null) {
            callback.x();
            callback.f(savedTitle);
        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * To remove the selected step from the list and delete its screenshot file
     *
     * @param itemPosition the position of the step to be removed inside the RecyclerView
     * @param step         the whole object of the step
     */
    @Override
    public final void removeStep(int itemPosition, com.instabug.bug.model.c step) {
        ReproStepsListPresenter presenter = this.presenter;
        Context context = getContext();
        // A position at or beyond the list size is ignored, so a stale position from a row that
        // was already removed changes nothing.
        if (presenter.steps.size() > itemPosition) {
            // The step is dropped in three places together: its screenshot id through
            // VisualUserStepsHelper, its entry in presenter.steps, and the file at step.e()
            // through an asynchronous delete whose result DeleteStepCallback logs.
            VisualUserStepsHelper.removeScreenshotId(step.d());
            presenter.steps.remove(itemPosition);
            DiskUtils.with(context).deleteOperation(new DeleteUriDiskOperation(Uri.parse(step.e())))
                    .executeAsync(new DeleteStepCallback());
            WeakReference<StepsListView> viewReference = presenter.view();
            if (viewReference != null) {
                StepsListView stepsView = viewReference.get();
                if (stepsView != null) {
                    // showSteps diffs the shortened list against the adapter's copy, so only the
                    // removed row animates out; if the list is now empty, the empty label appears
                    // instead.
                    stepsView.showSteps(presenter.steps);
                }
            }
        }
    }

    /**
     * This opens the preview showing the whole screen during that step
     *
     * @param stepTitle title of the step
     * @param imageUri  uri for the screenshot for that step
     */
    @Override
    public final void openStepPreview(String stepTitle, String imageUri) {
        // A step whose screenshot file no longer exists opens no preview.
        if (DiskUtils.isFileExist(imageUri)) {
            callback.b(stepTitle, imageUri);
        }
    }

    @Override
    public final void showSteps(ArrayList<com.instabug.bug.model.c> steps) {
        listContainer.setVisibility(View.VISIBLE);
        if (steps.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyLabel.setVisibility(View.VISIBLE);


            // The light theme gets the light background and keeps the layout's margins; any other
            // theme gets the dark background and zero margins.
            if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                emptyLabel.setBackgroundDrawable(getResources().getDrawable(R.drawable.ib_bug_vus_empty_view_background_light));
            } else {
                emptyLabel.setBackgroundDrawable(getResources().getDrawable(R.drawable.ib_bug_vus_empty_view_background_dark));
                ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) emptyLabel.getLayoutParams());
                params.setMargins(0, 0, 0, 0);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLabel.setVisibility(View.GONE);

            // implemented to animate added items
            StepsAdapter adapter = this.adapter;
            // The diff must be computed before adapter.steps is cleared, because the callback
            // reads the old list by reference; clearing first would make every row look newly
            // inserted.
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new StepsDiffCallback(adapter.steps, steps));
            adapter.steps.clear();
            adapter.steps.addAll(steps);
            // Dispatching after the copy makes the adapter's notify calls match the list it now
            // holds.
            diffResult.dispatchUpdatesTo(adapter);
        }
    }


}
