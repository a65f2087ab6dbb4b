/*
 * Declares the search screen's view fields and one bindable variable, loading, for
 * FragmentSearchBindingImpl to fill and bind. Views are stored as passed, and loading changes only
 * through setLoading.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
   public final ImageButton clearButton;
   public final RecyclerView listSearch;
   /**
    * A nullable Boolean; the subclass treats null the same as false, which hides the progress bar.
    */
   protected Boolean loading;
   public final RelativeLayout searchLayout;
   public final ImageView poweredByGoogle;
   public final ProgressBar progressBar;
   public final EditText searchEditText;
   public final ImageButton searchHomeButton;
   public final CardView searchCard;

   protected FragmentSearchBinding(Object bindingComponent, View root, ImageButton clearButton, RecyclerView listSearch, RelativeLayout searchLayout, ImageView poweredByGoogle, ProgressBar progressBar, EditText searchEditText, ImageButton searchHomeButton, CardView searchCard) {
      // 0 observed local fields: loading is a plain value that is set from outside, not watched.
      super(bindingComponent, root, 0);
      this.clearButton = clearButton;
      this.listSearch = listSearch;
      this.searchLayout = searchLayout;
      this.poweredByGoogle = poweredByGoogle;
      this.progressBar = progressBar;
      this.searchEditText = searchEditText;
      this.searchHomeButton = searchHomeButton;
      this.searchCard = searchCard;
   }

   public abstract void setLoading(Boolean loading);
}
