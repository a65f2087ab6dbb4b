/*
 * Concrete binding for the battery status layout that maps 13 view slots, including one included
 * banner layout, into the base-class fields and tracks changes in a dirty bit mask. Each setter
 * stores its value, sets one bit, notifies observers and requests a rebind. executeBindings later
 * takes and clears the mask under a lock and updates only the views whose bits are set. The bits
 * are 0x1 banner changed, 0x2 theme, 0x4 wording, 0x8 items, 0x10 battery status and 0x20
 * invalidate-all. The nested banner binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.accenture.myrenault.R;
import com.accenture.myrenault.features.batterystatus.GaugeProgressView;
import com.pelderio.myrui.imageview.VerticalCropImageView;
import com.pelderio.myrui.pickerview.ScrollablePickerView;
import com.pelderio.myrui.status.StatusPanel;
import com.pelderio.myrui.status.ThemeType;
import com.pelderio.myrui.status.items.StatusItemType;
import com.pelderio.myrui.viewpager.ViewPagerPageIndicator;

import java.util.List;
import java.util.Map;

import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum;

public final class BatteryStatusBindingImpl extends BatteryStatusBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // There are 13 slots in all; the view in slot 0 contains the banner include, and the include's
    // binding is placed in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"banner_battery_inhibitor"}, new int[] {2}, new int[] {R.layout.banner_battery_inhibitor});
  }

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 to 12 are found by view id; slots 0 and 1 (content layout and middle section) are
    // found by tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.upperSection, 3);
    sViewsWithIds.put(R.id.lowerSection, 4);
    sViewsWithIds.put(R.id.carData, 5);
    sViewsWithIds.put(R.id.icWarningDataPrivacy, 6);
    sViewsWithIds.put(R.id.gaugeprog, 7);
    sViewsWithIds.put(R.id.viewpager, 8);
    sViewsWithIds.put(R.id.indicator, 9);
    sViewsWithIds.put(2131362665, 10);
    sViewsWithIds.put(R.id.upperSection_barrier, 11);
    sViewsWithIds.put(R.id.carousel, 12);
  }

  /**
   * All bits are set at first, so a binding counts as pending even before the constructor's
   * invalidateAll narrows the mask to 0x20.
   */
  private long mDirtyFlags = -1L;

  public BatteryStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private BatteryStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type the base constructor expects, in parameter order rather than
    // slot order; slot 0 is the content layout and slot 1 the middle section.
    super(bindingComponent, root, (BatteryInhibitorBinding) bindings[2], (TextView) bindings[5], (ScrollablePickerView) bindings[12], (ConstraintLayout) bindings[0], (GaugeProgressView) bindings[7], (ImageView) bindings[6], (AppCompatImageView) bindings[10], (ViewPagerPageIndicator) bindings[9], (VerticalCropImageView) bindings[4], (StatusPanel) bindings[1], (VerticalCropImageView) bindings[3], (Barrier) bindings[11], (ViewPager) bindings[8]);
    // Clears the tags that mapBindings used to locate these two bound views.
    this.contentLayout.setTag(null);
    this.middleSection.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings sets every bound view.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Every mask tested in executeBindings (0x30, 0x24, 0x28, 0x22) contains 0x20, so this
        // single bit forces each branch to run.
        mDirtyFlags = 32L;
    }
    // The banner keeps its own dirty state, so it has to be invalidated separately.
    bannerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the banner also counts, because executeBindings runs the banner's bindings
    // too.
    if (bannerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An unknown id leaves everything unchanged and returns false; a value of the wrong class
    // throws ClassCastException at the cast.
    if (99 == variableId) {
      setTheme((ThemeType) variable);
    }
    else if (52 == variableId) {
      setWording((Map<String, String>) variable);
    }
    else if (84 == variableId) {
      setItems((List<StatusItemType>) variable);
    }
    else if (60 == variableId) {
      setBatteryStatus((BatteryInhibitorStatusEnum) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setTheme(ThemeType Theme) {
    this.mTheme = Theme;
    // The bit is set under the same lock that executeBindings uses to take and clear the mask, so
    // a change that arrives during a pass is kept for the next one.
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }

  @Override
  public final void setWording(Map<String, String> Wording) {
    this.wording = Wording;
    synchronized(this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public final void setItems(List<StatusItemType> Items) {
    this.mItems = Items;
    synchronized(this) {
      mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  public final void setBatteryStatus(BatteryInhibitorStatusEnum BatteryStatus) {
    this.mBatteryStatus = BatteryStatus;
    synchronized(this) {
      mDirtyFlags |= 16L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included banner observes the same lifecycle as this binding.
    this.bannerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the banner binding; every other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onBannerChanged(fieldId);
    }
    return false;
  }

  // the included banner binding reports a change of all its properties
  private boolean onBannerChanged(int fieldId) {
    // Only id 0 sets 0x1 and returns true, which makes the base class schedule a rebind; any other
    // property id returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the mask and clearing it in one locked step means setters that run while the views
      // update mark bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeType theme = this.mTheme;
    Map<String, String> wording = this.wording;
    List<StatusItemType> items = this.mItems;
    BatteryInhibitorStatusEnum batteryStatus = this.mBatteryStatus;
    // 0 equals View.VISIBLE; the value only changes below, to GONE.
    int bannerVisibility = 0;
    if ((dirtyFlags & 0x30L) != 0) {
        boolean batteryStatusIsBannerVisible;
        // A null status counts as "not visible". For example, both null and a status whose
        // isBannerVisible() returns false give GONE.
        if(batteryStatus != null) {
            batteryStatusIsBannerVisible = batteryStatus.isBannerVisible();
        }
        else {
            batteryStatusIsBannerVisible = false;
        }

        // 0x80 and 0x40 record which branch was taken, in the local copy only; nothing later in
        // this method reads them.
        if((dirtyFlags & 0x30L) != 0) {
            if(batteryStatusIsBannerVisible) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        if(!batteryStatusIsBannerVisible) {
            bannerVisibility = View.GONE;
        }
    }
    // Runs when the battery status changes or on invalidate-all; the status is pushed to the
    // banner even when the banner is hidden.
    if ((dirtyFlags & 0x30L) != 0) {
        this.bannerBinding.getRoot().setVisibility(bannerVisibility);
        this.bannerBinding.setStatus(batteryStatus);
    }
    // Runs when the wording changes (0x4) or on invalidate-all.
    if ((dirtyFlags & 0x24L) != 0) {
        this.bannerBinding.setWording(wording);
    }
    // The items and theme are applied to the middle section through extension helpers, each
    // guarded by its own bit or 0x20.
    if ((dirtyFlags & 0x28L) != 0) {
        StatusPanelExtensionsKt.setStatusPanelItems(this.middleSection, items);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        StatusPanelExtensionsKt.setStatusPanelTheme(this.middleSection, theme);
    }
    // Runs after the banner's variables are set above, so the banner binds with this pass's
    // values.
    executeBindingsOn(bannerBinding);
  }
}
