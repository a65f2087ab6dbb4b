/*
 * Backs a list of dialog items, turning each item into a row with a title, an optional description
 * and an optional tinted icon. getView inflates a row only when no recycled view is offered, and
 * it stores the row's child views in a ViewHolder kept as the view's tag, so recycled rows skip
 * the lookups. Positions index the items list directly.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.instabug.library.Instabug;
import com.instabug.library.R;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

import java.util.ArrayList;

public final class DialogItemAdapter extends BaseAdapter {
    /**
     * Read by getCount and getView. ArrayList.get throws for a position outside its size.
     */
    ArrayList<InstabugDialogItem> items = new ArrayList<>();

    /**
     * Only margin-capable layout params are changed. The left, right and bottom margins are reset
     * to 0 as well, and requestLayout makes the new margin take effect.
     */
    private static void setTopMargin(View view, int topMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).setMargins(0, topMargin, 0, 0);
            view.requestLayout();
        }

    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.getItemAt(position);
    }

    /**
     * The position doubles as the id, so an item's id changes when its position in the list
     * changes.
     */
    public final long getItemId(int position) {
        return (long)position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ib_dialog_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the ViewHolder set as its tag when it was inflated.
            holder = (ViewHolder)convertView.getTag();
        }

        InstabugDialogItem item = this.getItemAt(position);
        holder.title.setText(item.getTitle());

        // An empty or null description is hidden with GONE, so it takes no space.
        if (TextUtils.isEmpty(item.getDescription())) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(item.getDescription());
        }

        // A drawable resource of 0 means no icon. Otherwise the icon is tinted with the primary
        // color, and SRC_IN keeps the drawable's shape while replacing its colors.
        if (item.getResDrawable() != 0) {
            holder.icon.setImageResource(item.getResDrawable());
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.getDrawable().setColorFilter(Instabug.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        } else {
            holder.icon.setVisibility(View.GONE);
            // Without an icon, the title's top margin becomes 0 and the description's becomes 4.
            // setMargins takes pixels.
            setTopMargin(holder.title, 0);
            setTopMargin(holder.description, 4);
        }

        return convertView;
    }

    private InstabugDialogItem getItemAt(int position) {
        return (InstabugDialogItem)this.items.get(position);
    }

    /**
     * Holds the three child views, looked up once for each inflated row.
     */
    static final class ViewHolder {
        public TextView description;
        public ImageView icon;
        public TextView title;

        ViewHolder(View view) {
            this.icon = (ImageView)view.findViewById(R.id.instabug_prompt_option_icon);
            this.title = (TextView)view.findViewById(R.id.instabug_prompt_option_title);
            this.description = (TextView)view.findViewById(R.id.instabug_prompt_option_description);
        }
    }
}
