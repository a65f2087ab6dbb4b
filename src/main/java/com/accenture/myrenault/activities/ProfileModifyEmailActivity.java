/*
 * Shows a screen for changing the account email: a field prefilled with the last stored login id,
 * a password field and a validation button, all labelled with text fetched through
 * WordingFormatter from the WordingRepository wording. Screenshots are blocked through
 * FLAG_SECURE, tapping the button only shows a short toast, and the toolbar's navigation button
 * goes back. While the screen is resumed, ColorState events from EventBus2 restyle the button, so
 * onCreate must assign the button before onResume subscribes, and onStop clears that subscription.
 */
package com.accenture.myrenault.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;

import com.accenture.myrenault.R;
import com.pelderio.myrui.widget.ClearableTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelderio.myrui.buttons.MyrRoundedButton;

import unnamed.AnalyticsTrackingKt;
import io.reactivex.observers.DisposableObserver;
import unnamed.ColorState;
import unnamed.EventBus2;
import unnamed.PreferencesManager;
import unnamed.SchedulerProvider;
import unnamed.WordingFormatter;
import unnamed.WordingRepository;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity containing a form to allow the user to edit their email.
 */
public class ProfileModifyEmailActivity extends AbstractTopImageActivity {

    public static final String TAG = ProfileModifyEmailActivity.class.getSimpleName();

    /**
     * Assigned in onCreate and read later by the ColorState observer started in onResume, so it is
     * non-null by the time events arrive.
     */
    private MyrRoundedButton validationButton;
	/**
	 * Holds the ColorState subscription made in onResume; onStop clears it so no events reach the
	 * button while the screen is stopped.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // prevent screenshots of this screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_modify_email);

        // style the label
        TextInputLayout currentEmail = findViewById(R.id.input_layout_email);
        final ClearableTextInputEditText currentEmailEditText = findViewById(R.id.input_email);

        currentEmail.setHint(
                WordingFormatter.format(WordingRepository.Companion.getInstance(getApplicationContext()).getWording(),
                        "email_update_current_email", "email_update_current_email")
        );

        // set the current email with default value, if exists.
        String lastLoginId = PreferencesManager.getInstance().getString("com.accenture.renault.LAST_LOGIN_ID");
        // With no stored login id the field is left empty instead of being given null.
        if (lastLoginId != null) {
            currentEmailEditText.setText(lastLoginId);
        }


        TextInputLayout passwordTextInputLayout = findViewById(R.id.input_layout_password);
        passwordTextInputLayout.setHint(
                WordingFormatter.format(WordingRepository.Companion.getInstance(getApplicationContext()).getWording(),
                        "email_update_confirm_pwd", "email_update_confirm_pwd")
        );

        // style the button
        validationButton = findViewById(R.id.btn_valid);
        validationButton.setText(
                WordingFormatter.format(WordingRepository.Companion.getInstance(getApplicationContext()).getWording(),
                        "email_update_button_validation", "email_update_button_validation")
        );

        // add the OnClick listener for the validation button
        validationButton.setOnClickListener(ProfileModifyEmailActivity::showNotImplemented);

        // customize elements of title bar
        setTitle(WordingFormatter.format(WordingRepository.Companion.getInstance(getApplicationContext()).getWording(), "email_update_title", "email_update_title"));
        setActionButton(Action.BACK);
        final Action action = Action.CLOSE;
		setActionButton(action);

		// The toolbar's navigation button gets its arrow image and click handler here, after the
		// setActionButton calls; a tap goes through onBackPressed.
		AppCompatImageButton navigateUpButton = findViewById(R.id.toolbar_navigationupclose);
		navigateUpButton.setImageResource(R.drawable.ic_arrow_back_white);
		navigateUpButton.setOnClickListener(this::onNavigateUpClick);

        TextView titleTextView = findViewById(R.id.toolbar_title);
        titleTextView.setTextColor(Color.BLACK);
    }

    @SuppressWarnings("SameParameterValue")
	private static void showNotImplemented(View v) {
        // Static and takes the context from the clicked view, so it works as a method reference
        // without holding the activity.
        Toast.makeText(v.getContext(), "Not implemented.", Toast.LENGTH_SHORT).show();
    }

	/**
	 * Click handler for the "back" button of the toolbar.
	 *
	 * This method simply calls {@link #onBackPressed()}.
	 *
	 * @param v the clicked button
	 */
	private void onNavigateUpClick(View v) {
		onBackPressed();
	}

    @Override
    public void onStart() {
        super.onStart();
        // Sent on every onStart, so coming back to this screen from another one reports a new
        // screen view.
        AnalyticsTrackingKt.screenView(this, "Modify Email", "My Profile");
    }

	@Override
	public void onResume() {
		super.onResume();
        // A fresh subscription is added on each resume; the bus is subscribed on the io scheduler
        // and events are delivered on SchedulerProvider's scheduler before they touch the button.
        // Errors and completion have empty handlers.
        disposables.add(EventBus2.INSTANCE.listen(ColorState.class)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.scheduler())
				.subscribeWith(new DisposableObserver<ColorState>() {
					@Override
					public final void onNext(ColorState colorState) {
						ProfileModifyEmailActivity.this.validationButton.setElectric(colorState.isElectric());
					}

					@Override
					public final void onComplete() {}

					@Override
					public final void onError(Throwable e) {}
				}));
    }

	@Override
	public void onStop() {
		super.onStop();
		// clear() disposes the current subscriptions but leaves the container open, so the next
		// onResume can add a new one; dispose() would instead make any later addition be disposed
		// at once.
		disposables.clear();
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here, by finishing the activity; every other item falls
        // through to the parent class.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

}
