/*
 * Shows or hides the search screen's progress bar from a nullable Boolean loading variable; the
 * other views are only looked up and exposed. setLoading stores the value, sets dirty bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings clears the flags and reapplies
 * the visibility when either bit is set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;

public final class FragmentSearchBindingImpl extends FragmentSearchBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // Slots 2 to 7 are found by id; slots 0 and 1, the root search layout and the progress bar,
      // are left to mapBindings, and the constructor clears their tags.
      sViewsWithIds.put(R.id.search_layout, 2);
      sViewsWithIds.put(R.id.searchHomeButton, 3);
      sViewsWithIds.put(R.id.search_et, 4);
      sViewsWithIds.put(R.id.clearButton, 5);
      sViewsWithIds.put(R.id.list_search, 6);
      sViewsWithIds.put(R.id.powered_by_google, 7);
   }

   public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 8 sizes the slot array, indexes 0 to 7.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageButton)bindings[5], (RecyclerView)bindings[6], (RelativeLayout)bindings[0], (ImageView)bindings[7], (ProgressBar)bindings[1], (EditText)bindings[4], (ImageButton)bindings[3], (CardView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.searchLayout.setTag(null);
      this.progressBar.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 2 is the full-rebind bit, so the next pass applies the progress visibility even if
         // loading was never set.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // 21 is the same id that setLoading passes to notifyPropertyChanged; any other id returns
      // false.
      if (21 == variableId) {
         this.setLoading((Boolean)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setLoading(Boolean loading) {
      this.loading = loading;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(21);
      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Boolean loading = this.loading;
      // 0 is View.VISIBLE; 8, used below, is View.GONE.
      byte visible = 0;
      int progressVisibility = visible;
      long flags = dirtyFlags;
      // Mask 3 is bit 1 (loading set) or bit 2 (full rebind).
      if ((dirtyFlags & 3L) != 0L) {
         // null becomes false, so for example loading = TRUE gives visibility 0 and loading = null
         // gives 8.
         boolean isLoading = safeUnbox(loading);
         long updatedFlags = dirtyFlags;
         if ((dirtyFlags & 3L) != 0L) {
            if (isLoading) {
               updatedFlags = dirtyFlags | 8L;
            } else {
               updatedFlags = dirtyFlags | 4L;
            }
         }

         progressVisibility = visible;
         flags = updatedFlags;
         if (!isLoading) {
            progressVisibility = 8;
            flags = updatedFlags;
         }
      }

      // Adding bit 4 or 8 above does not change the low two bits, so this test gives the same
      // answer as the one on dirtyFlags.
      if ((flags & 3L) != 0L) {
         this.progressBar.setVisibility(progressVisibility);
      }

   }
}
