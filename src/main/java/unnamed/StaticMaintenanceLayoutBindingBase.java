/*
 * Abstract holder for a table-style maintenance layout: a header row, four row layouts, eleven
 * labels, two progress bars, a year SwipeSelector, a RecyclerView, a divider and a title. All of
 * them are assigned once in the constructor and exposed as public final fields. It passes 0 local
 * fields to ViewDataBinding, so it observes nothing itself. The three show flags and the wording
 * map are protected state with no setter or getter in this class, so a subclass must assign and
 * read them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.roughike.swipeselector.SwipeSelector;

import java.util.Map;

public abstract class StaticMaintenanceLayoutBindingBase extends ViewDataBinding {

	/**
	 * showFluids, showOperations and showServices hold the Java default false until something
	 * assigns them.
	 */
	protected boolean showFluids;
	public final LinearLayout tableLayout;
	public final TableRow headerRow;
	protected boolean showOperations;
	public final AppCompatTextView firstLabel;
	public final AppCompatTextView secondLabel;
	public final AppCompatTextView thirdLabel;
	public final AppCompatTextView fourthLabel;
	public final AppCompatTextView fifthLabel;
	public final ProgressBar firstLoadingBar;
	public final ProgressBar secondLoadingBar;
	public final SwipeSelector yearSwipeSelector;
	public final AppCompatTextView sixthLabel;
	public final AppCompatTextView seventhLabel;
	public final AppCompatTextView eighthLabel;
	public final LinearLayout firstRowLayout;
	/**
	 * The wording map is null until assigned; nothing in this class reads it.
	 */
	protected Map<String, String> wordingMap;
	public final AppCompatTextView ninthLabel;
	public final RecyclerView recyclerView;
	public final LinearLayout secondRowLayout;
	public final View divider;
	public final AppCompatTextView tenthLabel;
	public final LinearLayout thirdRowLayout;
	protected boolean showServices;
	public final AppCompatTextView eleventhLabel;
	public final LinearLayout fourthRowLayout;
	public final TextView titleView;

	/**
	 * The parameters arrive in a different order from the field declarations; each is assigned to
	 * the field of the same name, so callers must pass the views in parameter order.
	 */
	protected StaticMaintenanceLayoutBindingBase(Object localFieldId, View fieldId, LinearLayout tableLayout, TableRow headerRow, AppCompatTextView firstLabel,
	                                             AppCompatTextView secondLabel, AppCompatTextView thirdLabel, AppCompatTextView fourthLabel,
	                                             AppCompatTextView fifthLabel, ProgressBar firstLoadingBar, ProgressBar secondLoadingBar,
	                                             SwipeSelector yearSwipeSelector, AppCompatTextView sixthLabel, AppCompatTextView seventhLabel,
	                                             AppCompatTextView eighthLabel, LinearLayout firstRowLayout, AppCompatTextView ninthLabel,
	                                             RecyclerView recyclerView, LinearLayout secondRowLayout, View divider, AppCompatTextView tenthLabel,
	                                             LinearLayout thirdRowLayout, AppCompatTextView eleventhLabel, LinearLayout fourthRowLayout,
	                                             TextView titleView) {
		// A local field count of 0 means this base registers no observable fields of its own.
		super(localFieldId, fieldId, 0);
		this.tableLayout = tableLayout;
		this.headerRow = headerRow;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
		this.fourthLabel = fourthLabel;
		this.fifthLabel = fifthLabel;
		this.firstLoadingBar = firstLoadingBar;
		this.secondLoadingBar = secondLoadingBar;
		this.yearSwipeSelector = yearSwipeSelector;
		this.sixthLabel = sixthLabel;
		this.seventhLabel = seventhLabel;
		this.eighthLabel = eighthLabel;
		this.firstRowLayout = firstRowLayout;
		this.ninthLabel = ninthLabel;
		this.recyclerView = recyclerView;
		this.secondRowLayout = secondRowLayout;
		this.divider = divider;
		this.tenthLabel = tenthLabel;
		this.thirdRowLayout = thirdRowLayout;
		this.eleventhLabel = eleventhLabel;
		this.fourthRowLayout = fourthRowLayout;
		this.titleView = titleView;
	}
}
