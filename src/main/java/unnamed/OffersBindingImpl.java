/*
 * Concrete binding for the offers screen that maps eleven slots into the base fields and turns the
 * four variables into text and visibility. Setters store a value, set one dirty bit (0x1
 * show-no-offers, 0x2 wording, 0x4 show-my-car-offers, 0x8 show-offers), notify observers and
 * request a rebind; invalidateAll sets 0x10. executeBindings takes and clears the mask under a
 * lock, computes each group whose own bit or 0x10 is set, then applies those groups; groups with
 * no bit set are left unchanged.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.Map;

public final class OffersBindingImpl extends OffersBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only slots 8 to 10 are found by view id; slots 0 to 7 are tagged views, whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.no_offers_icon, 8);
    sViewsWithIds.put(R.id.offers_view, 9);
    sViewsWithIds.put(2131363174, 10);
  }

  private long mDirtyFlags = -1L;

  public OffersBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private OffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers differ from the parameter order; for example, slot 4 is forMeTitle, slot 0
    // contentLayout and slot 10 the loader.
    super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[6], (ImageView) bindings[8], (TextView) bindings[2], (ConstraintLayout) bindings[1], (DiscreteScrollView) bindings[5], (DiscreteScrollView) bindings[7], (ConstraintLayout) bindings[0], (ProgressBar) bindings[10], (NestedScrollView) bindings[3], (ConstraintLayout) bindings[9]);
    this.forMeTitle.setTag(null);
    this.forMyCarTitle.setTag(null);
    this.noOffersText.setTag(null);
    this.mainOffersLayout.setTag(null);
    this.forMeOffers.setTag(null);
    this.forMyCarOffers.setTag(null);
    this.contentLayout.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every group mask (0x11, 0x12, 0x14, 0x18), so invalidation recomputes
        // all texts and visibilities.
        mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An unknown id returns false. For the boolean variables, null throws NullPointerException on
    // unboxing.
    if (74 == variableId) {
      setShowNoOffers((boolean) variable);
    }
    else if (52 == variableId) {
      setWording((Map<String, String>) variable);
    }
    else if (61 == variableId) {
      setShowMyCarOffers((boolean) variable);
    }
    else if (85 == variableId) {
      setShowOffers((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setShowNoOffers(boolean ShowNoOffers) {
    this.mShowNoOffers = ShowNoOffers;
    // The bit is set under the lock that executeBindings uses, so a change made during a pass
    // survives for the next one.
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }

  @Override
  public final void setWording(Map<String, String> Wording) {
    this.mWording = Wording;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public final void setShowMyCarOffers(boolean ShowMyCarOffers) {
    this.mShowMyCarOffers = ShowMyCarOffers;
    synchronized(this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }

  @Override
  public final void setShowOffers(boolean ShowOffers) {
    this.mShowOffers = ShowOffers;
    synchronized(this) {
      mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showNoOffers = this.mShowNoOffers;
    Map<String, String> wording = this.mWording;
    boolean showMyCarOffers = this.mShowMyCarOffers;
    boolean showOffers = this.mShowOffers;
    int mainOffersLayoutVisibility;
    int scrollViewVisibility;
    if ((dirtyFlags & 0x11L) != 0) {
        // Bits 0x20 to 0x100 only mark the branch taken, in the local copy, and are never read.
        if((dirtyFlags & 0x11L) != 0) {
            if(showNoOffers) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }

        // Exactly one of the two is shown: true gives the main layout VISIBLE and the scroll view
        // GONE, and false gives the reverse.
        mainOffersLayoutVisibility = showNoOffers ? View.VISIBLE : View.GONE;
        scrollViewVisibility = showNoOffers ? View.GONE : View.VISIBLE;
    }
    else {
        // These defaults are never applied, because the apply step below tests the same mask.
        scrollViewVisibility = 0;
        mainOffersLayoutVisibility = 0;
    }
    String forMyCarText = null;
    String noOffersText;
    String forMeText;
    if ((dirtyFlags & 0x12L) != 0) {
        // All three titles are recomputed together from the wording map through getOrKey, each
        // with a fixed key, whenever the wording or invalidate bit is set.
        forMyCarText = MiscExtensionsKt.getOrKey(wording, "car_offers_for_my_car");
        noOffersText = MiscExtensionsKt.getOrKey(wording, "car_offers_no_offer");
        forMeText = MiscExtensionsKt.getOrKey(wording, "car_offers_for_me");
    }
    else {
        forMeText = null;
        noOffersText = null;
    }
    int forMeVisibility;
    if ((dirtyFlags & 0x14L) != 0) {
        if((dirtyFlags & 0x14L) != 0) {
            // 0x1000 and 0x800 only mark the branch on the local copy.
            dirtyFlags |= showMyCarOffers ? 0x1000L : 0x800L;
        }
        // showMyCarOffers drives the "for me" views: false gives GONE, true gives VISIBLE.
        if(!showMyCarOffers) {
            forMeVisibility = View.GONE;
        }
        else {
            forMeVisibility = View.VISIBLE;
        }
    }
    else {
        forMeVisibility = 0;
    }
    int forMyCarVisibility;
    if ((dirtyFlags & 0x18L) != 0) {
        if((dirtyFlags & 0x18L) != 0) {
            dirtyFlags |= showOffers ? 0x400L : 0x200L;
        }
        // showOffers drives the "for my car" views in the same way.
        forMyCarVisibility = showOffers ? View.VISIBLE : View.GONE;
    }
    else {
        forMyCarVisibility = 0;
    }
    // Texts and visibilities are separate properties, so the order of these groups does not change
    // the result.
    if ((dirtyFlags & 0x12L) != 0) {
        BindingAdapters.setText(this.forMeTitle, forMeText);
        BindingAdapters.setText(this.forMyCarTitle, forMyCarText);
        BindingAdapters.setText(this.noOffersText, noOffersText);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // The title and its carousel share one value, so they appear and disappear together.
        this.forMeTitle.setVisibility(forMeVisibility);
        this.forMeOffers.setVisibility(forMeVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.forMyCarTitle.setVisibility(forMyCarVisibility);
        this.forMyCarOffers.setVisibility(forMyCarVisibility);
    }
    // Applied only when show-no-offers changed or on invalidation, so the zero defaults set above
    // never reach the views.
    if ((dirtyFlags & 0x11L) != 0) {
        this.mainOffersLayout.setVisibility(mainOffersLayoutVisibility);
        this.scrollView.setVisibility(scrollViewVisibility);
    }
  }
}
