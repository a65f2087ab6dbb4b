/*
 * Shows the signed-in person's profile details and offers actions to edit the profile, change the
 * password, modify the email, manage payment cards and sign out. Dependencies are injected in
 * onAttach. onCreateView inflates the data-binding layout, fills hints and item labels from the
 * injected labels map and wires the click handlers. onActivityCreated then fetches the
 * fragment-scoped ProfileInfosViewModel and subscribes to its person, payment-card and clear
 * results. The edit, password and payment-card screens are started for a result, and the request
 * code decides which snackbar onActivityResult shows.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import dagger.android.support.AndroidSupportInjection;
import dagger.internal.Factory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.accenture.myrenault.R;
import com.accenture.myrenault.activities.ProfileModifyEmailActivity;
import com.accenture.myrenault.features.changepassword.ChangePasswordActivity;
import com.accenture.myrenault.features.profileinfo.AraProfileEditionActivity;
import com.accenture.myrenault.features.unloggedhome.LoginActivity;
import com.accenture.myrenault.ui.shybutton.ShyButton;
import com.accenture.myrenault.utils.MessageEvent;
import com.google.android.material.textfield.TextInputLayout;
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect;
import com.pelderio.paymentcard.ui.features.management.PaymentCardManagementActivity;
import com.pelderio.paymentcard.ui.features.registration.PaymentCardRegistrationActivity;
import com.pelderio.personrepo.models.GPerson;
import com.pelderio.shared.facades.Resource;
import com.pelderio.shared.facades.Status;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Manages view to display customer identification information.
 */
public class ProfileInfosFragment extends Fragment implements ShyButton.ShyListener {

    /**
     * Every injected field is filled by AndroidSupportInjection.inject in onAttach, so these
     * fields are null before that call and must stay non-private for member injection.
     */
    @Inject public GigyaApiConnect gigyaApiConnect;
    @Inject public GigyaJwtService sessionManager;
    @Inject public PreferencesManager prefs;
    @Inject public PreferencesManager localPrefs;
    @Inject public RemoteConfig featureFlags;
    @Inject public CarViewModel3 currentCarProvider;

    /**
     * Set only when a successful person result with non-null data arrives; it is the object handed
     * to the data binding.
     */
    private BoundPerson boundPerson;
    private ProfileInfosViewModel viewModel;
    private ContactFormBinding binding;
    private NestedScrollView scrollContainer;
    private ShyButton editButton;
    private Context context;

    /**
     * Pixel position where the edit button's top sits. It is computed in onCreateView and returned
     * by the ShyListener methods at the bottom of the class.
     */
    private int headerOffset;
    /**
     * Root view of the credit-card row binding. It is assigned at the end of onCreateView so that
     * onActivityCreated can attach its click listener.
     */
    private View creditCardItem;

    @Inject public ViewModelProvider.Factory viewModelFactory;
    /**
     * Read either with get, which yields null for an absent key, or through
     * MiscExtensionsKt.getOrKey.
     */
    @Inject public Map<String, String> labels;

    public ProfileInfosFragment() {
        //Required empty public constructor
    }

    public static ProfileInfosFragment newInstance() {
        return new ProfileInfosFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so that every @Inject field is set before any later
        // lifecycle callback reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // Kept for the analytics calls made in the click handlers.
        this.context = context;
    }

    /**
     * Receives each emission of the person LiveData. A null or non-success resource shows an error
     * snackbar anchored on the edit button. A success with data rebinds the layout and reveals the
     * edit button that onActivityCreated hid. A success carrying null data changes nothing.
     */
    private void showPerson(Resource<GPerson> resource) {
        if (resource == null || !resource.getStatus().equals(Status.SUCCESS)) {
            SnackbarHelper.showErrorResource(editButton, R.string.edit_person_error_patch);
        } else if (resource.getData() != null) {
            boundPerson = resource.getData().toBoundView();
            editButton.setVisibility(View.VISIBLE);
            binding.setViewModel(boundPerson);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment rather than to the activity, so this instance lives and is
        // cleared with the fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileInfosViewModel.class);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        viewModel.clearResult.observe(getViewLifecycleOwner(), this::onLogoutResult);
        // The edit button stays hidden until showPerson receives a successful person.
        editButton.setVisibility(View.GONE);

        // With no logged-in session no person is requested, so the edit button stays hidden and
        // the layout is never bound to a person.
        if (GigyaJwtService.isLogged()) {
            viewModel.getPersonById(prefs.getPersonId()).observe(getViewLifecycleOwner(), this::showPerson);
        }

        // The remote flag is stored on the binding and read back on the next line to decide
        // whether the credit-card row is set up at all.
        binding.setFlagged(featureFlags.getBoolean("rci_payment"));

        if (binding.isFlagged()) {
            binding.creditCardBinding.icon.setImageResource(R.drawable.ic_credit_card);
            binding.creditCardBinding.titleText.setText(labels.get("profile_infos_fields_manage_creditCard"));
            binding.creditCardBinding.warningIcon.setImageResource(R.drawable.ic_warning_blue);
            // The warning icon is given its image but stays hidden.
            binding.creditCardBinding.warningIcon.setVisibility(View.GONE);
            // The row gets a click handler and the cards are observed only while the flag is on.
            // The load itself starts when the row is tapped.
            creditCardItem.setOnClickListener(this::onCreditCardClick);

            viewModel.paymentCards.observe(getViewLifecycleOwner(), this::onPaymentCardsLoaded);
        }
    }

    /**
     * Handles the outcome of clearAllData after sign-out. On failure it shows an error snackbar if
     * the view still exists. On success it wipes stored user data, resets the remembered current
     * fragment, posts a zero unread-count event, opens the login screen with the auto-login extra
     * and finishes this activity. The loader shown in onSignOutClick is hidden in both cases.
     */
    private void onLogoutResult(Resource<Boolean> resource) {
        if (resource == null || !resource.getStatus().equals(Status.SUCCESS)) {
            // getView returns null once the view is gone, and in that case the snackbar is
            // skipped.
            if (getView() != null) {
                SnackbarHelper.showErrorResource(getView(), R.string.edit_person_error_patch);
            }

        } else {
            localPrefs.clearUserData();
            FragmentIndexer.currentFragment = null;
            EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.MESSAGE_CENTER_UNREAD_COUNT, "0"));

            Intent intent = new Intent(requireContext(), LoginActivity.class);
            intent.putExtra("auto-login", true);
            requireActivity().startActivity(intent);
            // Finishing the activity after starting the login screen removes the profile screen
            // from the back stack.
            requireActivity().finish();
        }
        LoaderDialogFragment.hideLoader(getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_profile_infos,
                container, false);
        View view = binding.getRoot();

        ImageView background = view.findViewById(R.id.iv_header_profile);
        // Each dimension is converted to pixels and truncated to int before the subtraction. For
        // example, 400.7 and 24.5 give 400 - 24 = 376, which then serves as the button's top
        // position and as the base of the hide threshold.
        headerOffset = (int) getResources().getDimension(com.pelderio.help.R.dimen.profile_picture_height) - (int) getResources().getDimension(com.pelderio.help.R.dimen.profile_shy_button_half_height);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background.setImageResource(R.drawable.header_profile);

        // Each of the following input layouts takes its hint from the label key written beside it,
        // through getOrKey.
        TextInputLayout civilityInput = view.findViewById(R.id.input_civility);
        civilityInput.setHint(MiscExtensionsKt.getOrKey(labels, "profile_infos_fields_title"));

        TextInputLayout prenomInput = view.findViewById(R.id.input_layout_firstname);
        prenomInput.setHint(MiscExtensionsKt.getOrKey(labels, "profile_infos_fields_firstname"));

        TextInputLayout firstnameInput = view.findViewById(R.id.input_layout_lastname);
        firstnameInput.setHint(MiscExtensionsKt.getOrKey(labels, "profile_infos_fields_lastname"));

        TextInputLayout phoneInput = view.findViewById(R.id.input_layout_mobile_phone);
        phoneInput.setHint(MiscExtensionsKt.getOrKey(labels, "profile_infos_fields_mobile_phone"));

        TextInputLayout postalAddressInput = view.findViewById(R.id.input_layout_adress_line_1);
        postalAddressInput.setHint(MiscExtensionsKt.getOrKey(labels, "profile_infos_fields_address"));

        TextInputLayout postalCodeInput = view.findViewById(R.id.input_layout_postal_Code);
        postalCodeInput.setHint(MiscExtensionsKt.getOrKey(labels, "profile_infos_fields_postal_code"));

        TextInputLayout cityInput = view.findViewById(R.id.input_layout_city);
        cityInput.setHint(MiscExtensionsKt.getOrKey(labels, "profile_infos_fields_city"));

        scrollContainer = view.findViewById(R.id.container_scrollable_profile);

        // create inner button "edit"
        editButton = view.findViewById(R.id.edit_view_profile);
        // Uses labels.get directly, so null is passed when the key is absent.
        editButton.setText(labels.get("profile_edit_button"));
        // This fragment supplies the ShyListener methods defined at the bottom of the class.
        editButton.setShyListener(this);
        editButton.setVisibility(View.VISIBLE);
        editButton.setPositionTop(headerOffset);
        // The scroll container forwards its scroll changes to the listener that the edit button
        // provides.
        scrollContainer.setOnScrollChangeListener(editButton.getScrollChangeListener());
        editButton.setVisibility(View.VISIBLE);

        LinearLayout buttonLayout = view.findViewById(R.id.profile_layout_buttons);
        buttonLayout.setVisibility(View.GONE);

        View changePasswordView = binding.changePasswordBinding.getRoot();
        changePasswordView.setVisibility(View.VISIBLE);
        binding.changePasswordBinding.titleText.setText(MiscExtensionsKt.getOrKey(labels, "profile_infos_button_change_password"));
        binding.changePasswordBinding.icon.setImageResource(R.drawable.ic_password_icon);
        changePasswordView.setOnClickListener(this::onChangePasswordClick);

        View modifyEmailView = view.findViewById(R.id.item_modify_email);
        ((TextView) modifyEmailView.findViewById(R.id.tv_generic_item_line)).setText(MiscExtensionsKt.getOrKey(labels, "email_update_title"));
        modifyEmailView.setOnClickListener(v -> startActivity(new Intent(v.getContext(), ProfileModifyEmailActivity.class)));

        View signOutView = binding.signOutBinding.getRoot();
        signOutView.setVisibility(View.VISIBLE);
        binding.signOutBinding.titleText.setText(labels.get("profile_infos_button_sign_off"));
        binding.signOutBinding.icon.setImageResource(R.drawable.ic_logout_profile);
        signOutView.setOnClickListener(this::onSignOutClick);

        // re-set inner button "edit"
        if (savedInstanceState != null){
            // Restores the button state saved in onSaveInstanceState, so the keys must match the
            // ones written there.
            editButton.setButtonTopMargin(savedInstanceState.getInt("topMargin"));
            editButton.setFloatingButtonState(savedInstanceState.getBoolean("isFloatingButtonStretched"));
        }

        // Assigned last. onActivityCreated runs after onCreateView and depends on this field being
        // set.
        creditCardItem = binding.creditCardBinding.getRoot();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The display_civility flag shows or hides the whole bound scroll view.
        binding.scrollView.setVisibility(featureFlags.getBoolean("display_civility") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the state that onCreateView restores, so these keys must stay in step with the
        // reads there.
        savedInstanceState.putBoolean("isFloatingButtonStretched", editButton.floating);
        savedInstanceState.putInt("topMargin", editButton.getButtonTopMargin());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes tie back to the launchers: 100 from onButtonClick, 0 from
        // onChangePasswordClick and 4321 from onPaymentCardsLoaded. The first two need RESULT_OK
        // (-1), while the payment-card branch needs a result code of 1. Any other pair shows
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);

        // Success profile update
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            SnackbarHelper.showWithColor(binding.getRoot(), MiscExtensionsKt.getOrKey(labels, "profile_success_update"), com.pelderio.help.R.color.colorSuccess);

        // Success password update
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            SnackbarHelper.showWithColor(binding.getRoot(), MiscExtensionsKt.getOrKey(labels, "profil_success_update_password"), com.pelderio.help.R.color.colorSuccess);

        } else if (requestCode == 4321 && resultCode == 1) {
            SnackbarHelper.showSuccessMessage(binding.getRoot(), MiscExtensionsKt.getOrKey(labels, "delete_creditCard_banner_success"));
        }
    }

    /**
     * Tracks the event, shows the loader, logs out through the helper and starts clearing local
     * data. The outcome arrives in onLogoutResult, which hides the loader.
     */
    private void onSignOutClick(View view) {
        AnalyticsTrackingKt.trackEvent(context, "My Profile", "Log out");
        LoaderDialogFragment.showLoader(getChildFragmentManager());
        GigyaLogoutHelper.logOut(gigyaApiConnect, requireContext());
        viewModel.clearAllData();
    }

    /**
     * Disables the row while the card list loads so that repeated taps start no further loads.
     * onPaymentCardsLoaded makes it clickable again on both its failure and success paths.
     */
    private void onCreditCardClick(View view) {
        LoaderDialogFragment.showLoader(getChildFragmentManager());
        creditCardItem.setClickable(false);
        viewModel.loadPaymentCards();
    }

    /**
     * Chooses the payment-card screen from the loaded list. A null or empty list opens
     * registration with redirect_to_cards_on_success set, and a list with any card opens
     * management. Both screens receive is_vehicle_electric, which is false when there is no
     * current car. A null or failed resource instead re-enables the row and shows an error.
     */
    private void onPaymentCardsLoaded(Resource<List<PaymentCardUiModel>> resource) {
        LoaderDialogFragment.hideLoader(getChildFragmentManager());
        if (resource == null || !resource.getStatus().equals(Status.SUCCESS)) {
            creditCardItem.setClickable(true);
            SnackbarHelper.showErrorResource(creditCardItem, R.string.edit_person_error_patch);
            return;
        }
        List<PaymentCardUiModel> paymentCardUiModels = resource.getData();
        boolean isElectric = currentCarProvider.getCurrentCar() != null && currentCarProvider.getCurrentCar().isElectric();
        Class<?> activityClass;
        Bundle bundle = new Bundle();

        if (paymentCardUiModels == null || paymentCardUiModels.isEmpty()) {
            bundle.putBoolean("redirect_to_cards_on_success", true);
            activityClass = PaymentCardRegistrationActivity.class;

        } else {
            activityClass = PaymentCardManagementActivity.class;
        }

        bundle.putBoolean("is_vehicle_electric", isElectric);
        Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtras(bundle);
        // Request code 4321 is matched in onActivityResult, which shows the deletion success
        // banner when the result code is 1.
        startActivityForResult(intent, 4321);
        creditCardItem.setClickable(true);
    }

    private void onChangePasswordClick(View view) {
        AnalyticsTrackingKt.trackEvent(context, "Profile", "Edit profile", "Modify password");
        Intent changePasswordActivityIntent = new Intent(view.getContext(), ChangePasswordActivity.class);
        // Request code 0 is matched in onActivityResult to show the password success banner.
        startActivityForResult(changePasswordActivityIntent, 0);
    }

    @Override
    public final NestedScrollView getScrollView() {
        return scrollContainer;
    }

    @Override
    public final int getHideThreshold() {
        // Five pixels past the button's top position. For example, a headerOffset of 376 gives a
        // threshold of 381.
        return headerOffset + 5;
    }

    @Override
    public final int getTopMargin() {
        return headerOffset;
    }

    @Override
    public final void onButtonClick() {
        AnalyticsTrackingKt.trackEvent(context, "Profile", "Edit profile");
        // Opens profile editing for the stored person id with request code 100, which
        // onActivityResult answers with the success snackbar.
        Intent editPersonActivity = new Intent(getContext(), AraProfileEditionActivity.class);
        editPersonActivity.putExtra("ID_PERSON", prefs.getPersonId());
        startActivityForResult(editPersonActivity, 100);
    }
}
