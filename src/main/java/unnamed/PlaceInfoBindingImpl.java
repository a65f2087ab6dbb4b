/*
 * Concrete binding for the place details panel. setPlace and setWording, called directly or
 * through setVariable, each store a value, set its dirty bit and request a rebind. executeBindings
 * then formats the address and opening hours with MappableItem and writes them through
 * BindingAdapters. The address depends on place alone, while opening hours depend on both values.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.bradeza.googleservices.models.findplace.Result;

import java.util.Map;

public final class PlaceInfoBindingImpl extends PlaceInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids fill slots 3 to 7. Slots 0 to 2 are the root, addressView and openingView; these carry
    // binding tags, which the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addressIcon, 3);
    sViewsWithIds.put(R.id.openingIcon, 4);
    sViewsWithIds.put(R.id.imageView5, 5);
    sViewsWithIds.put(R.id.guideline3, 6);
    sViewsWithIds.put(R.id.guideline4, 7);
  }

  // views
  private final ConstraintLayout mboundView0;

  public PlaceInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PlaceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (Guideline) bindings[6]
        , (Guideline) bindings[7]
        , (ImageView) bindings[5]
        , (TextView) bindings[2]
        , (ImageView) bindings[4]
    );
    this.addressView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.openingView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-pass bit, above place (0x1) and wording (0x2), so both texts are
      // recomputed.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 66 sets the place and id 52 the wording. A value of another type fails its cast with
    // ClassCastException, and unknown ids return false.
    if (66 == variableId) {
      setPlace((Result) variable);
    } else if (52 == variableId) {
      setWording((Map<String, String>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlace(Result place) {
    this.place = place;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setWording(Map<String, String> wording) {
    this.wording = wording;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Result place = this.place;
    Map<String, String> wording = this.wording;
    String PlaceAddressPlaceStringNull = null;
    String PlaceOpeningHoursPlaceStringWordingStringNull = null;

    // Mask 0x7 means something changed. Inside it, opening hours are always recomputed, while the
    // address needs 0x5 (a place change or a full pass).
    if ((dirtyFlags & 0x7L) != 0) {

      if ((dirtyFlags & 0x5L) != 0) {
        PlaceAddressPlaceStringNull = MappableItem.toAddress(place);
      }

      PlaceOpeningHoursPlaceStringWordingStringNull = MappableItem.toOpeningHours(place, wording);
    }
    // Example: after only setWording the flags are 0x2, so addressView keeps its text and only
    // openingView is rewritten from the current place and the new wording.
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.setText(this.addressView, PlaceAddressPlaceStringNull);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdapters.setText(this.openingView, PlaceOpeningHoursPlaceStringWordingStringNull);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): place
      flag 1 (0x2L): wording
  flag mapping end*/
}
