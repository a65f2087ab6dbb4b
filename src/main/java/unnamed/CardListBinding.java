/*
 * Base data binding for the card list layout, holding final references to the add button, the
 * RecyclerView and the separator view, all passed in by the concrete subclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class CardListBinding extends ViewDataBinding {
  public final FloatingActionButton btAddNewCard;

  public final RecyclerView cardList;

  public final View separator;

  protected CardListBinding(Object _bindingComponent, View _root,
      FloatingActionButton btAddNewCard, RecyclerView cardList, View separator) {
    // The 0 tells ViewDataBinding there are no observable local fields to track.
    super(_bindingComponent, _root, 0);
    this.btAddNewCard = btAddNewCard;
    this.cardList = cardList;
    this.separator = separator;
  }
}
