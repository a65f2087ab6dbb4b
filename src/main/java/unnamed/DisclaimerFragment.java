/*
 * Shows the data attached to the live bug report as a list of labelled values. initViews reads the
 * report's State from LiveBugManager, builds one item per data point in a fixed order, and passes
 * each through DisclaimerItemHelper.addIfPresent, which keeps only items that carry data. The
 * resulting list goes to an adapter of com.instabug.bug.view.g.e. Tapping an item whose c() is
 * true forwards it to the host's Callbacks. The host's B() value is kept while this screen is up
 * and handed back to f() in onDestroy, and both steps depend on activityCallbacks, which only
 * onAttach sets.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.instabug.library.Feature;
import com.instabug.library.R;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.model.BaseReport;
import com.instabug.library.model.State;
import com.instabug.library.util.SystemServiceUtils;

import java.util.ArrayList;

public final class DisclaimerFragment extends InstabugBaseFragment {
    ListView listView;
    /**
     * Set in onAttach only when the host activity implements com.instabug.bug.view.b; it stays
     * null otherwise and is null again after onDetach.
     */
    com.instabug.bug.view.b activityCallbacks;
    com.instabug.bug.view.g.e adapter;
    /**
     * Assigned in onAttach in the same step as activityCallbacks, and never cleared.
     */
    Callbacks listener;
    /**
     * Holds the B() value read in initViews until onDestroy passes it to f().
     */
    CharSequence reportDescription;

    /**
     * Implemented by the host; onAttach casts the context to this interface.
     */
    public interface Callbacks {

        void onFieldSelected(com.instabug.bug.view.g.a disclaimerItem);
    }

    /**
     * No arguments are set; all data comes from LiveBugManager when the views are built.
     */
    public static DisclaimerFragment newInstance() {
        return new DisclaimerFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_lyt_disclaimer;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        SystemServiceUtils.hideInputMethod(getActivity());

        Context context = getContext();
        ArrayList<com.instabug.bug.view.g.a> disclaimerItemsArrayList = new ArrayList<>();
        // Without a report, or without its State, nothing is added and the list is shown empty.
        BaseReport report = LiveBugManager.getInstance().report;

        if (report != null && report.getState() != null) {

            State state = report.getState();
            // bundle id
            com.instabug.bug.view.g.a item = new com.instabug.bug.view.g.a();
            // Items are added in the order below, and that order becomes the row order.
            // addIfPresent drops an item whose b() is null, empty, "{}" or "[]", and upper-cases
            // a() with underscores turned into spaces, so "bundle_id" is shown as "BUNDLE ID".
            item.a("bundle_id");
            item.b(state.getAppPackageName());
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);

            // app version
            item = new com.instabug.bug.view.g.a();
            item.a("app_version");
            item.b(state.getAppVersion());
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);

            // battery
            item = new com.instabug.bug.view.g.a();
            item.a("BATTERY");
            // The concatenation is never null or empty, so this row is always kept; a level of 80
            // reads "80%, " followed by the battery state.
            item.b(state.getBatteryLevel() + "%, " + state.getBatteryState());
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);

            // carrier
            item = new com.instabug.bug.view.g.a();
            item.a("carrier");
            item.b(state.getCarrier());
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);

            //console logs
            if (InstabugCore.getFeatureState(Feature.CONSOLE_LOGS) == Feature.State.ENABLED) {
                item = new com.instabug.bug.view.g.a();
                item.a("console_log");
                item.b(state.getConsoleLog().toString());
                // a(true) is also called for the instabug log, network log, user attribute, user
                // data and step items below; the click handler forwards only items whose c() is
                // true.
                item.a(true);
                DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);
            }


            // current view
            item = new com.instabug.bug.view.g.a();
            item.a("current_view");
            item.b(state.getCurrentView());
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // density
            item = new com.instabug.bug.view.g.a();
            item.a("density");
            item.b(state.getScreenDensity());
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // device
            item = new com.instabug.bug.view.g.a();
            item.a("device");
            item.b(state.getDevice());
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // device rooted
            item = new com.instabug.bug.view.g.a();
            item.a("device_rooted");
            // String.valueOf never returns null, so the rooted, duration, reported-at and
            // wifi-state rows are never dropped for being null.
            item.b(String.valueOf(state.isDeviceRooted()));
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // duration
            item = new com.instabug.bug.view.g.a();
            item.a("duration");
            item.b(String.valueOf(state.getDuration()));
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // email
            item = new com.instabug.bug.view.g.a();
            item.a("email");
            item.b(state.getUserEmail());
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // instabug logs
            item = new com.instabug.bug.view.g.a();
            item.a("instabug_log");
            item.b(state.getInstabugLog());
            item.a(true);
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // locale
            item = new com.instabug.bug.view.g.a();
            item.a("locale");
            item.b(state.getLocale());
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // memory
            item = new com.instabug.bug.view.g.a();
            item.a("MEMORY");
            // Both amounts are divided by 1000 as floats; used 2500 and total 4000 give "2.5/4.0
            // GB". The text is never empty, so this row is always shown.
            item.b((state.getUsedMemory() / 1000f) + "/" + (state.getTotalMemory() / 1000f) + " GB");
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // network logs
            item = new com.instabug.bug.view.g.a();
            item.a("network_log");
            item.b(state.getNetworkLogs());
            item.a(true);
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // orientation
            item = new com.instabug.bug.view.g.a();
            item.a("orientation");
            item.b(state.getScreenOrientation());
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // os
            item = new com.instabug.bug.view.g.a();
            item.a("os");
            item.b(state.getOS());
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // reported at
            item = new com.instabug.bug.view.g.a();
            item.a("reported_at");
            item.b(String.valueOf(state.getReportedAt()));
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // screen size
            item = new com.instabug.bug.view.g.a();
            item.a("screen_size");
            item.b(state.getScreenSize());
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // sdk version
            item = new com.instabug.bug.view.g.a();
            item.a("sdk_version");
            item.b(state.getSdkVersion());
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // storage
            item = new com.instabug.bug.view.g.a();
            item.a("STORAGE");
            // Same arithmetic as memory: used 500 and total 64000 give "0.5/64.0 GB".
            item.b((state.getUsedStorage() / 1000f) + "/" + (state.getTotalStorage() / 1000f) + " GB");
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // user attributes
            item = new com.instabug.bug.view.g.a();
            item.a("user_attributes");
            // User attributes and user data are kept as returned; a value that is exactly "{}" or
            // "[]" drops the row.
            item.b(state.getUserAttributes());
            item.a(true);
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);

            // user data
            item = new com.instabug.bug.view.g.a();
            item.a("user_data");
            item.b(state.getUserData());
            item.a(true);
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // user steps
            if (InstabugCore.getFeatureState(Feature.TRACK_USER_STEPS) == Feature.State.ENABLED) {
                item = new com.instabug.bug.view.g.a();
                item.a("user_steps");
                // toString() turns the step list into text, and addIfPresent drops it when that
                // text is "[]".
                item.b(state.getUserSteps().toString());
                item.a(true);
                DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);
            }

            // repro steps
            if (InstabugCore.getFeatureState(Feature.REPRO_STEPS) == Feature.State.ENABLED) {
                item = new com.instabug.bug.view.g.a();
                item.a("user_repro_steps");
                item.b(state.getVisualUserSteps());
                item.a(true);
                DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);
            }


            // wifi ssid
            item = new com.instabug.bug.view.g.a();
            item.a("wifi_ssid");
            item.b(state.getWifiSSID());
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);


            // wifi state
            item = new com.instabug.bug.view.g.a();
            item.a("wifi_state");
            item.b(String.valueOf(state.isWifiEnable()));
            DisclaimerItemHelper.addIfPresent(item, disclaimerItemsArrayList);
        }

        adapter = new com.instabug.bug.view.g.e(context, disclaimerItemsArrayList);
        listView = (ListView) findViewById(R.id.instabug_disclaimer_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                com.instabug.bug.view.g.a selectedItem = adapter.getItem(i);
                // only clickable items open their details
                if (selectedItem.c()) {
                    // listener and activityCallbacks are assigned in one step in onAttach, and
                    // onDetach clears only activityCallbacks, so a non-null activityCallbacks
                    // means listener is set.
                    if (activityCallbacks != null) {
                        listener.onFieldSelected(selectedItem);
                    }
                }
            }
        });

        //cache current report description
        if (activityCallbacks != null) {
            // B() is read before f() is called, so the value saved for onDestroy is the one from
            // before this screen.
            reportDescription = activityCallbacks.B();
            activityCallbacks.f(getString(R.string.ib_str_report_data));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callbacks are wired only when the host activity implements
        // com.instabug.bug.view.b; any other host leaves both fields null.
        if (getActivity() instanceof com.instabug.bug.view.b) {
            try {
                // The context is cast to Callbacks first; if either cast fails, a
                // ClassCastException naming the context is thrown in its place.
                listener = (Callbacks) context;
                activityCallbacks = (com.instabug.bug.view.b) getContext();
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement DisclaimerFragment.Callbacks");
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu below is not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing before super leaves this screen with no menu items, whatever was added to the
        // menu earlier.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // restore initial report description
        if (activityCallbacks != null) {
            // onDestroy runs before onDetach, so activityCallbacks is still set here whenever
            // onAttach assigned it.
            activityCallbacks.f(String.valueOf(reportDescription));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, the click handler no longer reaches the host, since it checks
        // activityCallbacks first.
        activityCallbacks = null;
    }
}
