/*
 * Builds the settings tab: legal notice, credits, rating, account deletion, version text and, in
 * production builds with several language variants, a language spinner. A language change runs as
 * a chain. A spinner selection calls LanguageViewModel.updateLanguage; a successful result stores
 * the variant, logs out and asks ProfileInfosViewModel to clear all data; and that clear result
 * restarts the process on the splash screen. Both view models come from the activity's
 * ViewModelProvider in onCreate. Items are bound in onCreateView and bound again in onResume.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import dagger.android.support.AndroidSupportInjection;
import dagger.internal.Factory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.accenture.myrenault.R;
import com.accenture.myrenault.activities.splashscreen.SplashScreenActivity;
import com.accenture.myrenault.features.profilesettings.LegalInfoActivity;
import com.accenture.myrenault.features.profilesettings.StateAwareSpinner;
import com.accenture.myrenault.features.profilesettings.deleteaccount.DeleteAccountActivity;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.bradeza.configurator.central.helpers.BuildLangVariant;
import com.bradeza.configurator.central.model.configuration.Konfig;
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect;
import com.pelderio.shared.facades.Resource;
import com.pelderio.shared.facades.Status;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Manages view to display application settings information :
 * - notices access
 * - locales selection
 * - app rating
 * - account deletion
 * - et al.
 */
public class ProfileSettingsFragment extends Fragment {

    @Inject public GigyaApiConnect gigyaApiConnect;
    @Inject public RemoteConfig featureFlags;
    @Inject public BuildVariantUtils buildUtils;
    @Inject public Konfig konfig;

    /**
     * Inflated in onCreateView. onResume and bindSettingsItems look items up from it, so they can
     * only run after the view exists.
     */
    private View rootView;
    /**
     * Stays null unless the language branch in onViewCreated ran, which is why onDestroy checks
     * it.
     */
    private StateAwareSpinner languageSpinner;

    private ProfileInfosViewModel profileViewModel;
    private LanguageViewModel languageViewModel;
    /**
     * Kept so that onDestroy can detach its callback from this fragment.
     */
    private LanguageSpinnerListener spinnerListener;

    @Inject public ViewModelProvider.Factory viewModelFactory;
    @Inject public PreferencesManager prefs;
    @Inject public Map<String, String> labels;

    public ProfileSettingsFragment() {
        //Required empty public constructor
    }

    public static ProfileSettingsFragment newInstance() {
        return new ProfileSettingsFragment();
    }

    @Override
    public void onResume() {
        // Each resume rebinds the rate, delete and version items and the legal notice row. The
        // notice row is bound only when the layout contains it.
        super.onResume();

        bindSettingsItems();

        // bind legal notice item
        View creditContainer = rootView.findViewById(R.id.item_mentions);
        if (creditContainer != null) {
            ImageView iconView = creditContainer.findViewById(R.id.ic_generic_item_line);
            BindingAdapters.setIcon(iconView, R.drawable.ic_mentions);

            TextView textView = creditContainer.findViewById(R.id.tv_generic_item_line);
            BindingAdapters.setText(textView, MiscExtensionsKt.getOrKey(labels, "settings_notice"));

            ImageView chevron = creditContainer.findViewById(R.id.ic_generic_item_line_chevron);
            ImageView downloadIcon = creditContainer.findViewById(R.id.ic_generic_item_line_download_icon);

            BindingAdapters.setVisibility(chevron, View.VISIBLE);
            BindingAdapters.setVisibility(downloadIcon, View.GONE);
            BindingAdapters.setVisibility((TextView) creditContainer.findViewById(R.id.pdf_size), View.GONE);

            creditContainer.setOnClickListener(this::onLegalInfoClick);
        }
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so both view models outlive this fragment and are shared by any
        // fragment that requests them from the same activity.
        ViewModelProvider vmProvider = ViewModelProviders.of(requireActivity(), viewModelFactory);
        languageViewModel = vmProvider.get(LanguageViewModel.class);
        profileViewModel = vmProvider.get(ProfileInfosViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Detaches the spinner events listener and the selection callback so that neither can
        // reach this fragment after it is destroyed.
        super.onDestroy();

        if (languageSpinner != null) {
            languageSpinner.setSpinnerEventsListener(null);
        }

        if (spinnerListener != null) {
            spinnerListener.positionCallback = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_tab_profile_settings, container, false);

        View creditContainer = rootView.findViewById(R.id.item_credits);
        if (creditContainer != null) {
            // The credits row is bound once here, unlike the items that are rebound in onResume.
            creditContainer.setOnClickListener(this::onCreditsClick);

            ImageView icon = creditContainer.findViewById(R.id.ic_generic_item_line);
            BindingAdapters.setIcon(icon, R.drawable.ic_icon_credit);

            TextView textView = creditContainer.findViewById(R.id.tv_generic_item_line);
            BindingAdapters.setText(textView, MiscExtensionsKt.getOrKey(labels, "settings_credits_block"));
        }

        bindSettingsItems();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner appears only when the build offers several language variants and is the
        // production flavour; otherwise its container is hidden.
        if (buildUtils.hasSeveralLangVariants() && buildUtils.isProdFlavour()) {
            TextView languageLabel = rootView.findViewById(R.id.language_label);
            languageSpinner = rootView.findViewById(R.id.spinner_language);
            languageLabel.setText(MiscExtensionsKt.getOrKey(labels, "settings_language"));

            // populate spinner with available language variants
            List<BuildLangVariant> langVariants = buildUtils.getAvailableBuildLangVariants();
            BuildLangVariant currentLangVariant = buildUtils.retrieveBuildVariant();
            ItemSpinnerAdapter<BuildLangVariant> spinnerAdapter = new ItemSpinnerAdapter<>(requireContext(), langVariants, BuildLangVariant::getLanguageDisplay);
            languageSpinner.setAdapter(spinnerAdapter);
            // The current variant is selected before the listener is attached. Together with the
            // equality check in onLanguageSelected, this keeps the initial selection from starting
            // an update.
            languageSpinner.setSelection(spinnerAdapter.getPosition(currentLangVariant));
            // The lambda captures the variant that is current at view creation. onLanguageSelected
            // ignores the position and reads the selected item instead.
            spinnerListener = new LanguageSpinnerListener(position -> this.onLanguageSelected(currentLangVariant, position));
            languageSpinner.setOnItemSelectedListener(spinnerListener);

            // Every time the spinner opens, the warning dialog is shown unless the
            // hide_language_warning preference is true. Closing the spinner does nothing.
            languageSpinner.setSpinnerEventsListener(new StateAwareSpinner.SpinnerEventsListener() {
                @Override public void onSpinnerOpened(AppCompatSpinner spinner) {
                    // check if warning needs to be displayed
                    if (!prefs.getBoolean("hide_language_warning")) {
                        // display the warning modal
                        LanguageWarningDialog languageWarning = new LanguageWarningDialog();
                        languageWarning.show(requireFragmentManager(), LanguageWarningDialog.getTAG());
                    }
                }
                @Override public void onSpinnerClosed(AppCompatSpinner spinner) {}
            });

        } else {
            LinearLayout languageSpinnerContainer = rootView.findViewById(R.id.language_spinner_container);
            languageSpinnerContainer.setVisibility(View.GONE);
        }

        // Both observers follow the view lifecycle. clearResult is the last step of the
        // language-change chain.
        profileViewModel.clearResult.observe(getViewLifecycleOwner(), this::restartApp);
        languageViewModel.languageResult.observe(getViewLifecycleOwner(), this::onLanguageChanged);
    }

    /**
     * Any clearResult emission relaunches the process at the splash screen through ProcessPhoenix.
     */
    private void restartApp(Resource<Boolean> resource) {
        Intent intent = new Intent(getContext(), SplashScreenActivity.class);
        ProcessPhoenix.triggerRebirth(requireContext(), intent);
    }

    /**
     * A null, non-success or data-less result shows an error banner if the view still exists. A
     * success stores the new variant, logs out and then clears local data, and the restart waits
     * for that clear to report.
     */
    private void onLanguageChanged(Resource<BuildLangVariant> resource) {
        if (resource == null || resource.getStatus() != Status.SUCCESS || resource.getData() == null) {
            if (getView() != null) {
                SnackbarHelper.showWithColor(getView(), MiscExtensionsKt.getOrKey(labels, "banner_title_oups"), com.pelderio.help.R.color.error_color);
            }

        } else {
            buildUtils.storeBuildVariant(resource.getData());
            GigyaLogoutHelper.logOut(gigyaApiConnect, requireContext());
            profileViewModel.clearAllData();
        }
    }

    /**
     * Only a non-null variant that differs from the one captured at view creation starts an
     * update, so reselecting that language does nothing.
     */
    private void onLanguageSelected(BuildLangVariant currentVariant, int position) {
        BuildLangVariant newLangVariant = (BuildLangVariant) languageSpinner.getSelectedItem();

        if (newLangVariant != null && !newLangVariant.equals(currentVariant)) {
            languageViewModel.updateLanguage(newLangVariant);
        }
    }

    private void onLegalInfoClick(View view) {
        startActivity(new Intent(requireContext(), LegalInfoActivity.class));
    }

    private void onCreditsClick(View v) {
        // The title is set through a static setter before the licenses screen starts, so it
        // applies to this launch.
        OssLicensesMenuActivity.setActivityTitle(MiscExtensionsKt.getOrKey(labels, "credits_page_title"));
        startActivity(new Intent(getActivity(), OssLicensesMenuActivity.class));
    }

    /**
     * Shared by onCreateView and onResume. The rate item is bound only when it is present, while
     * bindDeleteItem expects its container to exist.
     */
    private void bindSettingsItems() {
        // bind rate application section
        View rateContainer = rootView.findViewById(R.id.item_rate);
        if (rateContainer != null) {
            ImageView icon = rateContainer.findViewById(R.id.ic_generic_item_line);
            BindingAdapters.setIcon(icon, R.drawable.ic_rate);

            TextView textView = rateContainer.findViewById(R.id.tv_generic_item_line);
            BindingAdapters.setText(textView, MiscExtensionsKt.getOrKey(labels, "settings_opinion"));

            rateContainer.setOnClickListener(this::onRateClick);
            rateContainer.setVisibility(View.VISIBLE);
        }

        // bind delete account section
        bindDeleteItem();

        // bind application version informations
        TextView settingsVersionTextView = rootView.findViewById(R.id.tv_settings_version);
        // The label is trimmed, then one space and the fixed version are appended. For example, a
        // label of "Version  " becomes "Version" followed by a single space and the version.
        String version = MiscExtensionsKt.getOrKey(labels, "settings_version").trim() + " 2.13.4";
        BindingAdapters.setText(settingsVersionTextView, version);
    }

    private void onRateClick(View view) {
        RateAppHelper.rateApp(requireActivity(), labels, konfig);
    }

    private void bindDeleteItem() {
        View deleteContainer = rootView.findViewById(R.id.profile_menu_settings_delete_cta);

        ImageView deleteIcon = deleteContainer.findViewById(R.id.ic_generic_item_line);
        BindingAdapters.setIcon(deleteIcon, R.drawable.ic_delete);

        TextView deleteTextView = deleteContainer.findViewById(R.id.tv_generic_item_line);
        BindingAdapters.setText(deleteTextView, MiscExtensionsKt.getOrKey(labels, "settings_delete_account"));

        deleteContainer.setOnClickListener(this::onDeleteAccountClick);
    }

    private void onDeleteAccountClick(View view) {
        startActivity(new Intent(requireActivity(), DeleteAccountActivity.class));
    }

    /**
     * Forwards item selections to a callback that onDestroy can set to null; once it is null,
     * selections are ignored.
     */
    static final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {

        @FunctionalInterface
        interface PositionSelectedCallback {
            void onPositionSelected(int position);
        }

        private PositionSelectedCallback positionCallback;

        private LanguageSpinnerListener(PositionSelectedCallback positionCallback) {
            this.positionCallback = positionCallback;
        }

        @Override
        public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (positionCallback != null) {
                positionCallback.onPositionSelected(position);
            }
        }

        @Override
        @SuppressWarnings("squid:S1185")
        public final void onNothingSelected(AdapterView<?> parent) {}
    }
}
