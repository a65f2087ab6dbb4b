/*
 * RecyclerView adapter that draws a dialog's list rows, reading items, selection, disabled
 * indexes, colors and ids from dialog.a_6 and the chosen control type from dialog.a_13. Each row
 * is a LinearLayout with a compound button and a title; binding tints and checks the control,
 * colors the title, and may swap the two children so the control sits on the side set by the
 * gravity and layout direction. Clicks go through ItemViewHolder to the public itemListener, which
 * the caller sets after construction.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.R;

public final class MaterialDialogAdapter
    extends RecyclerView.Adapter {

  private final int layout;
  /**
   * Read once in the constructor, so later changes to dialog.a_6.e_3 do not reach rows bound
   * afterwards.
   */
  private final GravityEnum gravity;
  
  final MaterialDialog dialog;
  /**
   * May stay null, and then clicks and long clicks are ignored.
   */
  public MaterialDialogAdapter.ItemClickListener itemListener;

  MaterialDialogAdapter(MaterialDialog dialog, int layout) {
    super();
    this.dialog = dialog;
    this.layout = layout;
    this.gravity = dialog.a_6.e_3;
  }

  @Override
  public int getItemCount() {
    // A null bp gives zero rows, which also keeps onBindViewHolder from reading it.
    if (dialog.a_6.bp != null) {
      return dialog.a_6.bp.size();
    }
    return 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(layout, parent, false);
    DialogViewUtils.setBackgroundCompat(view, dialog.c());
    return new MaterialDialogAdapter.ItemViewHolder(view, this);
  }

  private boolean isRtl() {
    // Below API 17 there is no layout direction to query, so the layout is treated as left to
    // right.
    if (Build.VERSION.SDK_INT < 17) {
      return false;
    } else {
      return dialog.a().getContext().getResources().getConfiguration().getLayoutDirection()
          == View.LAYOUT_DIRECTION_RTL;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int index) {
    MaterialDialogAdapter.ItemViewHolder holder = (MaterialDialogAdapter.ItemViewHolder) viewHolder;
    boolean isDisabled = false;
    // Linear scan: if any entry equals the index, the row is disabled; for example, with b_9
    // holding 1 and 3, rows 1 and 3 are disabled and row 2 is not.
    if (dialog.a_6.b_9 != null && dialog.a_6.b_9.length > 0) {
      for (Integer i : dialog.a_6.b_9) {
        if (i.equals(index)) {
          isDisabled = true;
          break;
        }
      }
    }

    final int color;
    if (isDisabled) {
      // A disabled row's text uses the same color at 40% alpha.
      color = DialogViewUtils.adjustAlpha(dialog.a_6.ol, 0.4f);
    } else {
      color = dialog.a_6.ol;
    }

    holder.itemView.setEnabled(!isDisabled);

    // Only SINGLE and MULTI touch the control; any other value leaves it as inflated.
    switch (dialog.a_13) {
      case SINGLE:
        RadioButton radioButton = (RadioButton) holder.control;
        // Single choice: the row is checked when its index equals dialog.a_6.nb.
        boolean selected = dialog.a_6.nb == index;
        if (dialog.a_6.p != null) {
          TintHelper.setTint(radioButton, dialog.a_6.p);
        } else {
          int widgetColor = dialog.a_6.oh;
          int controlColorNormal = DialogViewUtils.getDisabledColor(radioButton.getContext());
          // The four states map enabled-unchecked to colorControlNormal, enabled-checked to
          // dialog.a_6.oh, and both disabled states to the disabled color.
          TintHelper.setTint(radioButton,
              new ColorStateList(new int[][]{
                  new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                  new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                  new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
                  new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}
              }, new int[]{
                  DialogViewUtils.resolveColor(radioButton.getContext(), R.attr.colorControlNormal, 0),
                  widgetColor,
                  controlColorNormal,
                  controlColorNormal
              }));
        }
        radioButton.setChecked(selected);
        radioButton.setEnabled(!isDisabled);
        break;
      case MULTI:
        CheckBox checkBox = (CheckBox) holder.control;
        // Multi choice: the row is checked when dialog.aP contains its index.
        selected = dialog.aP.contains(index);
        if (dialog.a_6.p != null) {
          TintHelper.setTint(checkBox, dialog.a_6.p);
        } else {
          TintHelper.setTint(checkBox, dialog.a_6.oh);
        }
        checkBox.setChecked(selected);
        checkBox.setEnabled(!isDisabled);
        break;
    }


    holder.title.setText(dialog.a_6.bp.get(index));
    holder.title.setTextColor(color);
    MaterialDialog.a(holder.title, dialog.a_6.c_6);

    ((LinearLayout) holder.itemView).setGravity(gravity.S() | Gravity.CENTER_VERTICAL);
    // The swap runs only when the row has exactly two children, a control and a title.
    if (((LinearLayout) holder.itemView).getChildCount() == 2) {
      // In a left-to-right layout with END gravity, the control moves from first to last and the
      // title's left and right padding are swapped. The instanceof check keeps a recycled row that
      // was already swapped from being swapped back.
      if (gravity == GravityEnum.END && !isRtl()) {
        if (((LinearLayout) holder.itemView).getChildAt(0) instanceof CompoundButton) {
          CompoundButton box = (CompoundButton) ((LinearLayout) holder.itemView).getChildAt(0);
          ((LinearLayout) holder.itemView).removeView(box);
          TextView title = (TextView) ((LinearLayout) holder.itemView).getChildAt(0);
          ((LinearLayout) holder.itemView).removeView(title);
          title.setPadding(title.getPaddingRight(), title.getPaddingTop(),
              title.getPaddingLeft(), title.getPaddingBottom());
          ((LinearLayout) holder.itemView).addView(title);
          ((LinearLayout) holder.itemView).addView(box);
        }
      } else if (gravity == GravityEnum.START && isRtl()) {
        // In a right-to-left layout with START gravity, the control moves from second to first.
        if (((LinearLayout) holder.itemView).getChildAt(1) instanceof CompoundButton) {
          CompoundButton box = (CompoundButton) ((LinearLayout) holder.itemView).getChildAt(1);
          ((LinearLayout) holder.itemView).removeView(box);
          TextView title = (TextView) ((LinearLayout) holder.itemView).getChildAt(0);
          ((LinearLayout) holder.itemView).removeView(title);
          title.setPadding(title.getPaddingRight(), title.getPaddingTop(),
              title.getPaddingRight(), title.getPaddingBottom());
          ((LinearLayout) holder.itemView).addView(box);
          ((LinearLayout) holder.itemView).addView(title);
        }
      }
    }

    // Rows past the end of bw get the id -1; when bw is null, ids are left unchanged.
    if (dialog.a_6.bw != null) {
      if (index < dialog.a_6.bw.length) {
        holder.itemView.setId(dialog.a_6.bw[index]);
      } else {
        holder.itemView.setId(-1);
      }
    }

    // From Lollipop on, the background of the control is cleared, whichever side it is on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
        ((LinearLayout) holder.itemView).getChildCount() == 2) {
      if (((LinearLayout) holder.itemView).getChildAt(0) instanceof CompoundButton) {
        ((LinearLayout) holder.itemView).getChildAt(0).setBackground(null);
      } else if (((LinearLayout) holder.itemView).getChildAt(1) instanceof CompoundButton) {
        ((LinearLayout) holder.itemView).getChildAt(1).setBackground(null);
      }
    }
  }

  public interface ItemClickListener {
    boolean onItemClick(View view, int position, boolean longPress);
  }

  static final class ItemViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener, View.OnLongClickListener {
    final TextView title;
    final CompoundButton control;
    final MaterialDialogAdapter adapter;

    ItemViewHolder(View view, MaterialDialogAdapter adapter) {
      super(view);
      this.control = (CompoundButton) view.findViewById(R.id.md_control);
      this.title = (TextView) view.findViewById(R.id.md_title);
      this.adapter = adapter;
      view.setOnClickListener(this);
      // A long-click handler is set only when dialog.a_6.a_8 is non-null.
      if (adapter.dialog.a_6.a_8 != null) {
        view.setOnLongClickListener(this);
      }
    }

    @Override
    public void onClick(View view) {
      // NO_POSITION means the holder is no longer bound to an adapter item, so the click is
      // dropped.
      if (adapter.itemListener == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
        return;
      }

      CharSequence charSequence = null;
      if (adapter.dialog.a_6.bp != null && getAdapterPosition() < adapter.dialog.a_6.bp.size()) {
        charSequence = adapter.dialog.a_6.bp.get(getAdapterPosition());
      }
      // A short click ignores the listener's result; a long click returns it, and true consumes
      // the event.
      adapter.itemListener.onItemClick(view, getAdapterPosition(), false);
    }

    @Override
    public boolean onLongClick(View view) {
      if (adapter.itemListener == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
        return false;
      }
      CharSequence charSequence = null;
      if (adapter.dialog.a_6.bp != null && getAdapterPosition() < adapter.dialog.a_6.bp.size()) {
        charSequence = adapter.dialog.a_6.bp.get(getAdapterPosition());
      }

      return adapter.itemListener.onItemClick(view, getAdapterPosition(), true);
    }
  }
}
