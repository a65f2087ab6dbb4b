/*
 * Builds the advice screen: an ordered list of section headers and question rows read from the
 * injected wording map and configuration, a YouTube service check that may show a dialog or post
 * an error banner, and an optional contact block. All rows are built in onCreateView, where
 * numbered text keys are probed for each section and question up to the configured maxima and each
 * question's media link is looked up in the configuration's response items. The list gets an
 * adapter only when at least one row was found, and onDetach releases its thumbnail loaders and
 * clears the list.
 */
package unnamed;

import dagger.android.support.AndroidSupportInjection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.bradeza.configurator.central.model.configuration.Konfig;
import com.bradeza.configurator.central.model.configuration.ResponseItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AdvicesFragment extends Fragment {

    public static AdvicesFragment newInstance() {
        return new AdvicesFragment();
    }

    @Inject
    public Map<String, String> texts;

    @Inject
    public Konfig konfig;

    private RecyclerView itemsList;
    private AdviceAdapter adapter;
    private Dialog dialog;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the texts and konfig fields are set before any
        // attach-time code or onCreateView reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_advices, container, false);

        ImageView topImageView = (ImageView) rootView.findViewById(R.id.advices_top_image);
        topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topImageView.setImageResource(R.drawable.faq_image);

        itemsList = (RecyclerView) rootView.findViewById(R.id.advices_items_list);
        itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        itemsList.setNestedScrollingEnabled(false);
        itemsList.setAdapter(null);

        // build datas
        List<AdviceListItem> items = new ArrayList<>();
        // Without a configuration no rows are built and the list keeps no adapter.
        if (konfig != null) {
            int sectionsCount = konfig.getPages().getAdvices().getMaxSectionNb();
            // The question limit reads the max question number, separate from the section limit.
            int questionsCount = konfig.getPages().getAdvices().getMaxQuestionNb();
            for (int section = 1; section <= sectionsCount; section++) {
                // Keys are numbered from 1: section 2 reads advice_2_title, then
                // advice_2_question_N and advice_2_response_N for N from 1 to the question
                // maximum.
                String keyPrefix = "advice_" + section;
                String sectionTitle = texts.get(keyPrefix + "_title");
                // A section with an empty or absent title is skipped along with all its questions,
                // even if their texts exist.
                if (!TextUtils.isEmpty(sectionTitle)) {
                    // The header is added before its questions, giving the adapter a flat list in
                    // display order.
                    items.add(new AdviceListItem(section, sectionTitle));
                    // Every section probes the same question range, so gaps are allowed: a missing
                    // question key is skipped and later numbers are still tried.
                    for (int question = 1; question <= questionsCount; question++) {
                        String questionLabel = texts.get(keyPrefix + "_question_" + question);
                        if (!TextUtils.isEmpty(questionLabel)) {
                            AdviceQuestion questionItem = new AdviceQuestion(questionLabel, buildResponse(section, question, keyPrefix));
                            items.add(new AdviceListItem(section, question, questionItem));
                        }
                    }
                }
            }
        }

        if (!items.isEmpty()) {
            adapter = new AdviceAdapter(getActivity(), items);
            itemsList.setAdapter(adapter);
        }


        //Youtube Service
        final Activity activity = getActivity();
        YouTubeInitializationResult errorReason = ServiceAvailability.check(activity);
        boolean showDialog = false;
        // Only a missing, disabled or outdated service gets a dialog; any other non-success result
        // posts a banner instead.
        switch (errorReason) {
            case SERVICE_MISSING:
            case SERVICE_DISABLED:
            case SERVICE_VERSION_UPDATE_REQUIRED:
                showDialog = true;
                break;
            default:
                break;
        }
        if (showDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            Intent intent = null;
            // A missing or outdated service leads to an install intent for the service package, a
            // disabled one to an enable intent.
            switch (errorReason) {
                case SERVICE_MISSING:
                case SERVICE_VERSION_UPDATE_REQUIRED:
                    intent = ServiceIntents.installIntent(ServiceIntents.getServicePackage(activity));
                    break;
                case SERVICE_DISABLED:
                    intent = ServiceIntents.enableIntent(ServiceIntents.getServicePackage(activity));
                    break;
                default:
                    break;
            }

            final Intent finalIntent = intent;
            YouTubeInitializationResult.a result = new YouTubeInitializationResult.a(activity, finalIntent);
            ServiceErrorTexts dialougelisteners = new ServiceErrorTexts(activity);
            // Title, message and button text come from the ServiceErrorTexts fields for the same
            // reason, and every case passes the same result object to its positive button.
            switch (errorReason) {
                case SERVICE_MISSING:
                    builder.setTitle(dialougelisteners.missingTitle)
                            .setMessage(dialougelisteners.missingMessage)
                            .setPositiveButton(dialougelisteners.missingButton, result);
                    break;

                case SERVICE_DISABLED:
                    builder.setTitle(dialougelisteners.disabledTitle)
                            .setMessage(dialougelisteners.disabledMessage)
                            .setPositiveButton(dialougelisteners.disabledButton, result);
                    break;

                case SERVICE_VERSION_UPDATE_REQUIRED:
                    builder.setTitle(dialougelisteners.updateTitle)
                            .setMessage(dialougelisteners.updateMessage)
                            .setPositiveButton(dialougelisteners.updateButton, result);
                    break;

                default:
                    // Unreachable as written, since showDialog is set only for the three cases
                    // handled above.
                    throw new IllegalArgumentException("Unexpected errorReason: " + errorReason.name());
            }

            builder.create().show();

        } else if (errorReason != YouTubeInitializationResult.SUCCESS) {
            String toast = String.format(
                    activity.getString(R.string.error_player), errorReason.toString());

            // Non-dialog failures post the MessageBanner.oops banner on the default EventBus.
            EventBus.getDefault().post(MessageBanner.oops());
        }

        final Context context = getContext();

        LinearLayout llContact = rootView.findViewById(R.id.ll_contact);
        // The contact block shows only when the configured contact display flag is true; otherwise
        // it is hidden entirely.
        if(konfig.getPages().getAdvices().getContact().getDisplay()) {


            final String urlType = konfig.getPages().getAdvices().getContact().getUrlType();
            final String url = konfig.getPages().getAdvices().getContact().getUrl();
            TextView tvContact1 = rootView.findViewById(R.id.tv_contact_1);
            TextView tvContact2 = rootView.findViewById(R.id.tv_contact_2);

            // Both contact lines come from the shared WordingRepository instance, not from the
            // injected texts map.
            tvContact1.setText(WordingFormatter.format(((WordingRepository) WordingRepository.Companion.getInstance(context.getApplicationContext())).getWording(), "advice_contact_line_1", "advice_contact_line_1"));
            tvContact2.setText(WordingFormatter.format(((WordingRepository) WordingRepository.Companion.getInstance(context.getApplicationContext())).getWording(), "advice_contact_line_2", "advice_contact_line_2"));

            // Without a url type the second line gets no tap handler; the url itself is checked
            // only when tapped.
            if (!urlType.isEmpty())
                tvContact2.setOnClickListener(v -> openContact(url, urlType, context, llContact, v));
        }else{
            llContact.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Handles a tap on the contact line: mail type sends a mail to url with a subject from the
     * wording, web type opens a web view titled from the wording on the parsed and normalized url,
     * and any other type does nothing.
     */
    private static void openContact(String url, String type, Context context, LinearLayout llContact, View v){

        if(!url.isEmpty()){
            switch(type){
                case "mail":
                    AppUtils.sendMail(
                            context,
                            url,
                            WordingFormatter.format(((WordingRepository) WordingRepository.Companion.getInstance(context.getApplicationContext())).getWording(), "help_renault_mail_subject", "help_renault_mail_subject")
                    );
                    break;
                case "web":
                    AppUtils.openWebView(
                            context,
                            WordingFormatter.format(((WordingRepository) WordingRepository.Companion.getInstance(context.getApplicationContext())).getWording(), "advice_contact_webView_title", "advice_contact_webView_title"),
                            UriParser.normalize(UriParser.parse(url)).toString()
                    );
                    break;
                default:
            }
        }else{
            // An empty url hides the whole contact block at tap time rather than when the view is
            // built.
            llContact.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a response from the numbered response text, then attaches any media link configured
     * for this section and question.
     */
    private AdviceResponse buildResponse(int section, int question, String keyPrefix) {
        String responseLabel = texts.get(keyPrefix + "_response_" + question);
        AdviceResponse response = new AdviceResponse(responseLabel);
        // Every item is scanned, so with several matches the last one's type and url win; no match
        // leaves both null, which AdviceListItem treats as a text row.
        for (ResponseItem item : AppUtils.safeList(konfig.getResponseItems())) {
            if (section == item.getIdSection() && question == item.getIdQuestion()) {
                response.urlType = item.getUrlType();
                response.url = item.getUrl();
            }
        }
        return response;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled: a showing dialog is dismissed and the reference is
        // cleared either way.
        if (requestCode == 1) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // The adapter stays null when no rows were built, and both fields are null if onCreateView
        // never ran, hence the checks.
        if (adapter != null) {
            adapter.releaseThumbnailLoaders();
            adapter = null;
        }
        if (itemsList != null) {
            itemsList.setAdapter(null);
            itemsList = null;
        }
    }

}
