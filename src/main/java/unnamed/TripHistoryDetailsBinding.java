/*
 * Fills a trip-history screen: three Boolean inputs switch groups of progress bars, labels and a
 * recycler view between VISIBLE and GONE, and a wording map supplies the driving, travelled and
 * consumed texts. setVariable stores each input, ORs its bit into mDirtyFlags and requests a
 * rebind. executeBindings swaps the flags out, computes the values of each group whose mask
 * matches, then applies them to the views. Bit 0x1 is showServices, 0x2 showFluids, 0x4 the
 * wording map, 0x8 showOperations and 0x10 full invalidation, so each group's mask is its own bit
 * plus 0x10.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;
import com.roughike.swipeselector.SwipeSelector;

public final class TripHistoryDetailsBinding extends StaticMaintenanceLayoutBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids without binding expressions go to slots 22 to 34; slots 0 to 21 hold the root and
        // the tagged views, 35 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trip_history_date_swipper, 22);
        sViewsWithIds.put(R.id.banner_mileage_page, 23);
        sViewsWithIds.put(R.id.history_last_30_days, 24);
        sViewsWithIds.put(R.id.trip_history_driving_layout, 25);
        sViewsWithIds.put(R.id.trip_history_no_data_layout, 26);
        sViewsWithIds.put(R.id.trip_history_no_data_message, 27);
        sViewsWithIds.put(R.id.swipeSelector, 28);
        sViewsWithIds.put(R.id.trip_history_daily_driving_layout, 29);
        sViewsWithIds.put(R.id.daily_report_header, 30);
        sViewsWithIds.put(R.id.history_hour, 31);
        sViewsWithIds.put(R.id.history_time, 32);
        sViewsWithIds.put(R.id.history_distance, 33);
        sViewsWithIds.put(R.id.history_consumed1, 34);
    }
    private long mDirtyFlags;
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final ProgressBar drivingDailyProgress;
    @NonNull
    private final AppCompatTextView drivingTextView;
    @NonNull
    private final ProgressBar travelledDailyProgress;
    @NonNull
    private final AppCompatTextView travelledTextView;
    @NonNull
    private final ProgressBar consumedDailyProgress;
    @NonNull
    private final AppCompatTextView consumedTextView;
    @NonNull
    private final ProgressBar drivingWeeklyProgress;
    @NonNull
    private final AppCompatTextView drivingLabel;
    @NonNull
    private final AppCompatTextView travelledLabel;
    @NonNull
    private final ProgressBar travelledWeeklyProgress;
    @NonNull
    private final AppCompatTextView consumedLabel;

    public TripHistoryDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot indexes in the casts below must match this array; index 0 is the root scroll
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private TripHistoryDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[23]
            , (TableRow) bindings[30]
            , (AppCompatTextView) bindings[34]
            , (AppCompatTextView) bindings[33]
            , (AppCompatTextView) bindings[31]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[32]
            , (ProgressBar) bindings[2]
            , (ProgressBar) bindings[5]
            , (SwipeSelector) bindings[28]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[14]
            , (LinearLayout) bindings[29]
            , (AppCompatTextView) bindings[11]
            , (RecyclerView) bindings[21]
            , (LinearLayout) bindings[10]
            , (View) bindings[22]
            , (AppCompatTextView) bindings[4]
            , (LinearLayout) bindings[25]
            , (AppCompatTextView) bindings[1]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[27]
            );
        // The -1 is overwritten by invalidateAll with 0x10, which every mask in executeBindings
        // includes, so the first pass sets all visibilities and texts; the setTag(null) calls
        // clear the tags used to locate the bound views.
        this.mDirtyFlags = -1L;
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.drivingDailyProgress = (ProgressBar) bindings[12];
        this.drivingDailyProgress.setTag(null);
        this.drivingTextView = (AppCompatTextView) bindings[13];
        this.drivingTextView.setTag(null);
        this.travelledDailyProgress = (ProgressBar) bindings[15];
        this.travelledDailyProgress.setTag(null);
        this.travelledTextView = (AppCompatTextView) bindings[16];
        this.travelledTextView.setTag(null);
        this.consumedDailyProgress = (ProgressBar) bindings[18];
        this.consumedDailyProgress.setTag(null);
        this.consumedTextView = (AppCompatTextView) bindings[19];
        this.consumedTextView.setTag(null);
        this.drivingWeeklyProgress = (ProgressBar) bindings[20];
        this.drivingWeeklyProgress.setTag(null);
        this.drivingLabel = (AppCompatTextView) bindings[3];
        this.drivingLabel.setTag(null);
        this.travelledLabel = (AppCompatTextView) bindings[6];
        this.travelledLabel.setTag(null);
        this.travelledWeeklyProgress = (ProgressBar) bindings[8];
        this.travelledWeeklyProgress.setTag(null);
        this.consumedLabel = (AppCompatTextView) bindings[9];
        this.consumedLabel.setTag(null);


        this.firstLoadingBar.setTag(null);
        this.secondLoadingBar.setTag(null);
        this.sixthLabel.setTag(null);
        this.seventhLabel.setTag(null);
        this.eighthLabel.setTag(null);
        this.ninthLabel.setTag(null);
        this.recyclerView.setTag(null);
        this.secondRowLayout.setTag(null);
        this.tenthLabel.setTag(null);
        this.eleventhLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x10, which is enough because each block tests its
                // own bit together with 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 92, 58, 90 and 94 map to showServices, showFluids, wordingMap and showOperations
        // with bits 0x1, 0x2, 0x4 and 0x8; any other id returns false, and a value of the wrong
        // type throws ClassCastException on the cast.
        if (92 == variableId) {
            this.showServices = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(92);
            super.requestRebind();
        }
        else if (58 == variableId) {
            this.showFluids = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(58);
            super.requestRebind();
        }
        else if (90 == variableId) {
            this.wordingMap = (java.util.Map<java.lang.String,java.lang.String>) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(90);
            super.requestRebind();
        }
        else if (94 == variableId) {
            this.showOperations = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(94);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are copied into locals once, after the flags are cleared, so every block in this
        // pass works from the same values even if a setter runs meanwhile.
        boolean showServices = this.showServices;
        boolean showFluids = this.showFluids;
        java.util.Map<java.lang.String,java.lang.String> wordingMap = this.wordingMap;
        java.lang.String wordingMapHistoryOfDriving = null;
        java.lang.String wordingMapHistoryConsumed = null;
        // Each visibility pair holds opposite values for one flag, so one group of views is shown
        // while its partner group is hidden.
        int showServicesViewGONEViewVISIBLE = 0;
        int showServicesViewVISIBLEViewGONE = 0;
        boolean showOperations = this.showOperations;
        int showFluidsViewVISIBLEViewGONE = 0;
        int showFluidsViewGONEViewVISIBLE = 0;
        int showOperationsViewGONEViewVISIBLE = 0;
        int showOperationsViewVISIBLEViewGONE = 0;
        java.lang.String wordingMapHistoryTraveled = null;

        // When neither showServices changed nor a full invalidation is pending, both services
        // locals stay 0 and the block that applies them is skipped as well.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(showServices) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // Example: showServices true gives GONE for the first value and VISIBLE for the
            // second, so the three daily progress bars hide and the seventh, eighth and ninth
            // labels appear; false swaps them.
            showServicesViewGONEViewVISIBLE = showServices ? View.GONE : View.VISIBLE;
            showServicesViewVISIBLEViewGONE = showServices ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                if(showFluids) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            showFluidsViewVISIBLEViewGONE = showFluids ? View.VISIBLE : View.GONE;
            showFluidsViewGONEViewVISIBLE = showFluids ? View.GONE : View.VISIBLE;
        }
        // Mask 0x14 reruns only on a new wording map or full invalidation; a null map leaves all
        // three strings null, and a key the map lacks gives null from get.
        if ((dirtyFlags & 0x14L) != 0) {
            if(wordingMap != null) {
                // read wordingMap[history_of_driving]
                wordingMapHistoryOfDriving = wordingMap.get("history_of_driving");
                // read wordingMap[history_traveled]
                wordingMapHistoryTraveled = wordingMap.get("history_traveled");
                // read wordingMap[history_consumed]
                wordingMapHistoryConsumed = wordingMap.get("history_consumed");
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(showOperations) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
            }
            // Example: showOperations false makes the first value VISIBLE and the second GONE, so
            // the weekly travelled bar and both loading bars show while the sixth, tenth and
            // eleventh labels hide.
            showOperationsViewGONEViewVISIBLE = showOperations ? View.GONE : View.VISIBLE;
            showOperationsViewVISIBLEViewGONE = showOperations ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.drivingDailyProgress.setVisibility(showServicesViewGONEViewVISIBLE);
            this.travelledDailyProgress.setVisibility(showServicesViewGONEViewVISIBLE);
            this.consumedDailyProgress.setVisibility(showServicesViewGONEViewVISIBLE);
            this.seventhLabel.setVisibility(showServicesViewVISIBLEViewGONE);
            this.eighthLabel.setVisibility(showServicesViewVISIBLEViewGONE);
            this.ninthLabel.setVisibility(showServicesViewVISIBLEViewGONE);
        }
        // Each wording value goes to two views: history_of_driving to drivingTextView and
        // drivingLabel, history_traveled to the travelled pair and history_consumed to the
        // consumed pair.
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.setText(this.drivingTextView, wordingMapHistoryOfDriving);
            BindingAdapters.setText(this.travelledTextView, wordingMapHistoryTraveled);
            BindingAdapters.setText(this.consumedTextView, wordingMapHistoryConsumed);
            BindingAdapters.setText(this.drivingLabel, wordingMapHistoryOfDriving);
            BindingAdapters.setText(this.travelledLabel, wordingMapHistoryTraveled);
            BindingAdapters.setText(this.consumedLabel, wordingMapHistoryConsumed);

        }
        if ((dirtyFlags & 0x12L) != 0) {

            // showFluids true hides drivingWeeklyProgress and shows recyclerView; false does the
            // reverse.
            this.drivingWeeklyProgress.setVisibility(showFluidsViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(showFluidsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.travelledWeeklyProgress.setVisibility(showOperationsViewGONEViewVISIBLE);
            this.firstLoadingBar.setVisibility(showOperationsViewGONEViewVISIBLE);
            this.secondLoadingBar.setVisibility(showOperationsViewGONEViewVISIBLE);
            this.sixthLabel.setVisibility(showOperationsViewVISIBLEViewGONE);
            this.tenthLabel.setVisibility(showOperationsViewVISIBLEViewGONE);
            this.eleventhLabel.setVisibility(showOperationsViewVISIBLEViewGONE);
        }
    }

    // this layout observes no fields
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setVariable and invalidateAll ever mark
        // this binding dirty.
        return false;
    }
}
