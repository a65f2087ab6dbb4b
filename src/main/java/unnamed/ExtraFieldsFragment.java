/*
 * Shows one text box per extra field of the live bug report, checks the fields whose e() is true
 * when send is tapped, writes the values into the report and submits it. initViews takes the
 * fields from report.e(), or builds them from the settings mode and stores them with report.b().
 * It then inflates one row per field, giving both the row layout and its EditText the field's
 * index as id. FieldTextWatcher writes each edit back into fields by that id, and showFieldError
 * and clearFieldError find rows by it. onOptionsItemSelected validates, folds the values into the
 * description as text or as a JSON array, submits through LiveBugManager and schedules
 * ThanksDisplayTask 200 ms later.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.R;
import com.instabug.library.Instabug;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.DrawableUtils;
import com.instabug.library.util.KeyboardUtils;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.SimpleTextWatcher;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public final class ExtraFieldsFragment extends InstabugBaseFragment<ExtraFieldsPresenter> implements ExtraFieldsView {

    /**
     * Set in onAttach only when the host implements com.instabug.bug.view.b; every use below is
     * guarded by a null check.
     */
    private com.instabug.bug.view.b callbacks;
    List<com.instabug.bug.model.b> fields;
    /**
     * The host's B() value read in onCreate, handed back to f() in onDestroy.
     */
    private String initialDescription;
    /**
     * Once true, every later menu tap returns false, so this fragment submits the report at most
     * once.
     */
    private boolean submitted;
    /**
     * elapsedRealtime of the last accepted menu tap, used for the one-second debounce.
     */
    private long lastClickTime;
    String title;

    @Override
    public void showFieldError(int position) {
        // position must be a valid index into fields; the error text is built from that field's
        // a().
        com.instabug.bug.model.b field = fields.get(position);
        String message = getString(R.string.instabug_err_invalid_extra_field, field.a());
        // FieldViewHolder fills its parts only when handed the row's LinearLayout, which initViews
        // gave the index as id.
        FieldViewHolder viewHolder = new FieldViewHolder(findViewById(position));
        viewHolder.editText.requestFocus();
        viewHolder.errorView.setText(message);
        viewHolder.indicatorView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.instabug_extrafield_error));
    }

    @Override
    public void clearFieldError(int position) {
        FieldViewHolder viewHolder = new FieldViewHolder(findViewById(position));
        viewHolder.errorView.setText(null);
        // The error color is replaced by the theme's separator color.
        viewHolder.indicatorView.setBackgroundColor(AttrResolver.resolveAttributeColor(getContext(), R.attr.instabug_seperator_color));
    }

    final class FieldTextWatcher extends SimpleTextWatcher {
        /**
         * Held weakly; once the EditText has been collected, afterTextChanged returns early and
         * the edit is not stored.
         */
        private WeakReference<EditText> editTextRef;

        public FieldTextWatcher(EditText editText) {
            editTextRef = new WeakReference<>(editText);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            EditText editText = editTextRef.get();
            if (editText == null)
                return;

            // each edit text's id is the index of its field
            fields.get(editText.getId()).a(editable.toString());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.ib_bug_lyt_extra_fields;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike DisclaimerFragment, only com.instabug.bug.view.b is needed here; any other host
        // leaves callbacks null.
        if (getActivity() instanceof com.instabug.bug.view.b) {
            try {
                callbacks = (com.instabug.bug.view.b) getActivity();
            } catch (Exception e) {
                throw new RuntimeException("Must implement com.instabug.bug.view.b");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // getArguments() must not be null here; a missing "title" key just yields null.
        title = getArguments().getString("title");
        // Created here, before initViews and onOptionsItemSelected read presenter.view().
        presenter = new ExtraFieldsPresenter(this);

        if (callbacks != null) {
            // B() is read before f(title) is called; onDestroy mirrors these steps by calling x()
            // and passing the saved value back to f().
            initialDescription = callbacks.B();
            callbacks.f(title);
            callbacks.z();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.ib_menu_extended_reporting, menu);

        MenuItem sendItem = menu.findItem(R.id.instabug_bugreporting_send);
        MenuItem nextItem = menu.findItem(R.id.instabug_bugreporting_next);

        // Only send stays visible; the next item from the same menu resource is hidden.
        if (nextItem != null)
            nextItem.setVisible(false);
        if (sendItem != null)
            sendItem.setVisible(true);

        Locale locale = Instabug.getLocale(getContext());

        // In right-to-left locales the send icon is rotated by 180 degrees.
        if (LocaleUtils.isRTL(locale)) {
            MenuItem menuItem = menu.findItem(R.id.instabug_bugreporting_send);
            Drawable rotatedDrawable = DrawableUtils.getRotateDrawable(menu.findItem(R.id.instabug_bugreporting_send).getIcon(), 180f);
            menuItem.setIcon(rotatedDrawable);
        }
    }

    @Override
    public void onDestroy() {
        // The host calls run before super.onDestroy(), handing back the description saved in
        // onCreate.
        if (callbacks != null) {
            callbacks.x();
            callbacks.f(initialDescription);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After a successful send every tap is refused here, before the debounce check.
        if (submitted)
            return false;

        // ignore repeated taps within a second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            return false;

        // Each accepted tap, home included, restarts the window; a tap at 5000 ms blocks further
        // taps until 6000 ms.
        lastClickTime = SystemClock.elapsedRealtime();

        if (item.getItemId() == R.id.instabug_bugreporting_send) {
            boolean valid = true;
            // Validation walks report.e(), which initViews fills through report.b() when it starts
            // out null.
            List<com.instabug.bug.model.b> reportFields = LiveBugManager.getInstance().report.e();
            ExtraFieldsView view = presenter.view().get();

            if (view != null) {
                // All errors are cleared first, so a field fixed since the last attempt loses its
                // message.
                for (int j = 0; j < reportFields.size(); j++) {
                    view.clearFieldError(j);
                }
            }

            view = presenter.view().get();
            if (view != null) {
                // Only fields whose e() is true are checked; a null or whitespace-only d(), such
                // as "  ", marks the form invalid and stops the loop, so only the first failing
                // field shows an error.
                for (int i = 0; i < reportFields.size(); i++) {
                    com.instabug.bug.model.b field = reportFields.get(i);
                    if (field.e()) {
                        if (field.d() == null) {
                            valid = false;
                            view.showFieldError(i);
                            break;
                        } else if (field.d().trim().isEmpty()) {
                            valid = false;
                            view.showFieldError(i);
                            break;
                        }
                    }
                }
            }

            // An invalid form still returns true below, so the tap is consumed without a submit.
            if (valid) {
                List<com.instabug.bug.model.b> extraFields = fields;
                com.instabug.bug.settings.a.r();
                com.instabug.bug.h.a.a mode = com.instabug.bug.settings.a.r().c();

                // With description "App froze" and one field whose a() is "Steps" and d() is "Open
                // menu", the text becomes "App froze\nSteps:\nOpen menu". With no description, the
                // first field starts the text with no leading newline.
                if (mode != com.instabug.bug.h.a.a.ENABLED_WITH_OPTIONAL_FIELDS
                        && mode != com.instabug.bug.h.a.a.ENABLED_WITH_REQUIRED_FIELDS) {
                    // append the fields to the description as plain text
                    String description = LiveBugManager.getInstance().report.h();
                    StringBuilder descriptionBuilder = new StringBuilder();

                    if (description != null)
                        descriptionBuilder.append(description);

                    for (com.instabug.bug.model.b field : extraFields) {
                        if (descriptionBuilder.length() > 0)
                            descriptionBuilder.append("\n");

                        descriptionBuilder.append(field.a());
                        descriptionBuilder.append(":");
                        descriptionBuilder.append("\n");
                        descriptionBuilder.append(field.d());
                    }

                    LiveBugManager.getInstance().report.d(descriptionBuilder.toString());
                    ExtraFieldsPresenter.clearFieldValues();
                } else {
                    // In the two ENABLED_WITH_* modes the description is replaced by the JSON
                    // array text, whose first entry carries the old description.
                    JSONArray fieldsJson = ExtraFieldsPresenter.buildFieldsJson(LiveBugManager.getInstance().report.h(), extraFields);
                    LiveBugManager.getInstance().report.d(fieldsJson.toString());
                    ExtraFieldsPresenter.clearFieldValues();
                }

                // Set before submitting, so any later menu tap returns at the first check.
                submitted = true;
                LiveBugManager.getInstance().submit(getContext());

                KeyboardUtils.hide(getActivity());

                // new Handler() binds to the current thread's Looper, so ThanksDisplayTask runs on
                // this thread 200 ms later.
                new Handler().postDelayed(new ThanksDisplayTask(this), 200);
            }

            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Home goes through the activity's back handling and the method still returns false.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
        return false;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // When e() is null the fields are built from the settings mode and stored back with
        // report.b().
        List<com.instabug.bug.model.b> extraFields = LiveBugManager.getInstance().report.e();

        if (extraFields == null) {
            com.instabug.bug.settings.a.r();
            com.instabug.bug.h.a.a mode = com.instabug.bug.settings.a.r().c();

            switch (mode) {
                case ENABLED_WITH_OPTIONAL_FIELDS:
                case ENABLED_WITH_REQUIRED_FIELDS:
                    // Both ENABLED_WITH_* modes build fields with com.instabug.bug.h.a.a from the
                    // view's context, so they need the presenter's view reference to be alive.
                    ExtraFieldsView fieldsView = presenter.view().get();
                    if (fieldsView != null) {
                        Context context = fieldsView.getViewContext().getContext();
                        if (mode == com.instabug.bug.h.a.a.ENABLED_WITH_REQUIRED_FIELDS) {
                            extraFields = com.instabug.bug.h.a.a(context, mode);
                        } else {
                            extraFields = com.instabug.bug.h.a.a(context, mode);
                        }
                    }
                    break;
                // Any other mode takes the list from com.instabug.bug.settings.a.r().d().
                default:
                    com.instabug.bug.settings.a.r();
                    extraFields = com.instabug.bug.settings.a.r().d();
                    break;
            }

            LiveBugManager.getInstance().report.b(extraFields);
        }
        fields = extraFields;
        LinearLayout linearLayout = findViewById(R.id.linearLayout);

        for (int i = 0; i < fields.size(); i++) {
            LinearLayout customLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.ib_bug_item_edittext, linearLayout, false);
            // Row and EditText both get index i as id: showFieldError finds rows by it, and
            // FieldTextWatcher maps edits to fields.get(i).
            customLayout.setId(i);
            FieldViewHolder viewHolder = new FieldViewHolder(customLayout);
            // A field whose e() is true and whose a() is "Phone" gets the hint "Phone *".
            viewHolder.editText.setHint(fields.get(i).e() ? fields.get(i).a() + " *" : fields.get(i).a());
            // The text is set before the watcher is added, so filling in the stored value is not
            // written back.
            viewHolder.editText.setText(fields.get(i).d());
            viewHolder.editText.setId(i);
            viewHolder.editText.addTextChangedListener(new FieldTextWatcher(viewHolder.editText));
            viewHolder.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            linearLayout.addView(customLayout);
        }
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold a row's parts; it is built directly with new,
     * not by an adapter.
     */
    final class FieldViewHolder extends RecyclerView.ViewHolder {
        EditText editText;
        TextView errorView;
        View indicatorView;


        public FieldViewHolder(View itemView) {
            super(itemView);

            if (itemView instanceof LinearLayout) {
                for (int i = 0; i < ((LinearLayout) itemView).getChildCount(); i++) {
                    View v = ((LinearLayout) itemView).getChildAt(i);
                    // EditText is checked before TextView because an EditText is also a TextView;
                    // any other child becomes the indicator. A view that is not a LinearLayout
                    // leaves all three null.
                    if (v instanceof EditText) {
                        editText = (EditText) v;
                    } else if (v instanceof TextView) {
                        errorView = (TextView) v;
                    } else {
                        indicatorView = v;
                    }
                }
            }
        }
    }
}
