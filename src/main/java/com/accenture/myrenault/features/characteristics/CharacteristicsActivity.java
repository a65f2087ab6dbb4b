/*
 * Shows a vehicle's characteristics: a header image loaded with Glide, a toolbar titled from the
 * injected translations, and a vertical list of equipment families. onCreate reads a VIN and image
 * URL from intent extras and an account id from preferences. When both the VIN and the account id
 * are present, it shows a loader and asks the view model to fetch; otherwise it shows an error
 * snackbar that finishes the activity once dismissed. Each value from the view model's LiveData
 * goes to Resource.handle with this activity as the handler, whose onSuccess, onLoading and
 * onError update the loader, list and error banner. The share menu item emails the loaded
 * characteristics as HTML text.
 */
package com.accenture.myrenault.features.characteristics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.pelderio.shared.facades.Resource;

import java.util.List;
import java.util.Map;

import unnamed.CharacteristicsAdapter;
import unnamed.CharacteristicsBinding;
import unnamed.CharacteristicsUIModel;
import unnamed.CharacteristicsViewModel;
import unnamed.ContextKt;
import androidx.databinding.DataBindingUtil;
import unnamed.EquipmentsFamily;
import com.bumptech.glide.Glide;
import dagger.android.AndroidInjection;
import javax.inject.Inject;
import unnamed.AnalyticsTrackingKt;
import unnamed.BaseActivity;
import unnamed.MiscExtensionsKt;
import unnamed.LoaderDialogFragment;
import unnamed.PreferencesManager;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SnackbarHelper;
import unnamed.ToolbarHelper;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

public class CharacteristicsActivity extends BaseActivity
        implements Resource.Handler<CharacteristicsUIModel> {

    /**
     * These injected fields are filled by AndroidInjection.inject at the start of onCreate and are
     * unset before it.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public PreferencesManager prefs;

    @Inject
    public Map<String, String> translations;

    CharacteristicsViewModel viewModel;

    CharacteristicsBinding binding;

    /**
     * Set only by onSuccess with non-null data; the share action reads it and falls back to the
     * generic error while it is null.
     */
    private CharacteristicsUIModel characteristics;

    CharacteristicsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are already set when the
        // base class and the rest of this method run.
        AndroidInjection.inject(this);

        // FLAG_SECURE makes the system treat the window as secure, blocking screenshots and
        // display on non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_characteristics);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CharacteristicsViewModel.class);

        String vin = getIntent().getStringExtra("char-vin");
        String imageUrl = getIntent().getStringExtra("char-image");

        // Clears any earlier request on the header image first; the placeholder drawable is shown
        // while loading and when the load fails.
        Glide.with(this).clear(binding.headerImage);
        Glide
                .with(this)
                .applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.placeholder_no_car)
                        .error(R.drawable.placeholder_no_car))
                .load(imageUrl)
                .into(binding.headerImage);

        ToolbarHelper.setupToolbar(this, binding.toolbar, MiscExtensionsKt.getOrKey(translations, "characteristics_informations_title"));

        String accountId = prefs.getString("WIRED_ACCOUNT_ID");
        RecyclerView f = binding.recyclerView;
        f.setLayoutManager(new LinearLayoutManager(f.getContext(), RecyclerView.VERTICAL, false));
        f.setNestedScrollingEnabled(true);

        adapter = new CharacteristicsAdapter(translations);
        f.setAdapter(adapter);

        // The fetch needs both values; if either is missing or empty, the activity shows an error
        // and finishes when the snackbar is dismissed.
        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(accountId)) {
            SnackbarHelper.showWithCallback(
                    binding.toolbar,
                    MiscExtensionsKt.getOrKey(translations, "banner_title_oups"),
                    R.color.colorError,
                    new BaseTransientBottomBar.BaseCallback() {
                        @Override
                        public final void onDismissed(Object object, int event) {
                            CharacteristicsActivity.this.finish();
                        }
                    }
            );
        } else {
            LoaderDialogFragment.showLoader(getSupportFragmentManager());
            viewModel.fetchCharacteristics(vin, true);
        }

        binding.executePendingBindings();

        // The observer is registered after the fetch starts; LiveData delivers its latest value
        // once this activity is active, so an early result is still handled.
        viewModel.getCharacteristics().observe(
                this,
                characteristicsUiModelResource ->
                        dispatchResource(characteristicsUiModelResource));
    }

    private void dispatchResource(Resource<CharacteristicsUIModel> characteristicsUiModelResource) {
        characteristicsUiModelResource.handle(this);
    }

    private void scrollToTop() {
        binding.scrollView.scrollTo(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every share path returns true; a missing connection gets its own message, while a
        // missing result or the absence of a mail app leads to the generic error.
        if (item.getItemId() == R.id.item_shared) {

            AnalyticsTrackingKt.trackEvent(this, "Car data", "Export characteristics");

            if (characteristics != null) {
                if (!ContextKt.isConnectivityActive(this)) {
                    SnackbarHelper.showErrorMessage(binding.toolbar, MiscExtensionsKt.getOrKey(translations, "generic_nodata"));
                    return true;
                }

                String text = MiscExtensionsKt.getOrKey(translations, "characteristics_page_title");
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, text);
                // API 24 and later need the flags argument to Html.fromHtml; older versions only
                // have the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(characteristics.formatForSharing(translations), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(characteristics.formatForSharing(translations)));
                }

                try {
                    startActivity(Intent.createChooser(intent, text));
                    return true;
                } catch (ActivityNotFoundException ex) {
                    // no mail app: falls through to the generic error
                }
            }
            handleGenericError();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_characteristics, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The loader is hidden before the data is checked, so it also closes when the result is empty
     * and the generic error is shown.
     */
    @Override
    public void onSuccess(Resource<CharacteristicsUIModel> resource) {
        LoaderDialogFragment.hideLoader(getSupportFragmentManager());
        if (resource.getData() != null) {
            characteristics = resource.getData();
            binding.setViewModel(characteristics);
            List<EquipmentsFamily> equipmentsFamilies = characteristics.getEquipmentsFamilies();
            // Replaces the adapter's list in place with the new families and redraws it in full.
            adapter.getItems().clear();
            adapter.getItems().addAll(equipmentsFamilies);
            adapter.notifyDataSetChanged();
            // Posting the scroll lets it run after the new items have been laid out, so the view
            // ends at the top.
            binding.scrollView.post(this::scrollToTop);

        } else {
            handleGenericError();
        }
    }

    @Override
    public void onLoading(Resource<CharacteristicsUIModel> resource) {
        LoaderDialogFragment.showLoader(getSupportFragmentManager());
    }

    @Override
    public void onError(Resource<CharacteristicsUIModel> resource) {
        handleGenericError();
    }

    /**
     * Shared by every failure path; it hides the loader first so a failed fetch does not leave it
     * on screen.
     */
    private void handleGenericError() {
        LoaderDialogFragment.hideLoader(getSupportFragmentManager());
        SnackbarHelper.showErrorMessage(binding.toolbar, MiscExtensionsKt.getOrKey(translations, "banner_title_oups"));
    }
}
