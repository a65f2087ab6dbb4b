/*
 * Feeds a ListView with one key/value row per disclaimer item, reusing inflated rows through a
 * ViewHolder kept in each row's tag. The list given to the constructor is held as is, so getCount,
 * getItem and getView all read that same list.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.instabug.library.R;

import java.util.ArrayList;

public final class DisclaimerAdapter extends BaseAdapter {
    private ArrayList<com.instabug.bug.view.g.a> items;
    private Context context;

    public DisclaimerAdapter(Context context, ArrayList<com.instabug.bug.view.g.a> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids run from 0 to getCount() - 1.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        com.instabug.bug.view.g.a disclaimerItem = getItemAt(i);
        ViewHolder viewHolder;
        // A new row is inflated and its two TextViews are looked up once; a recycled row gets its
        // holder back from the tag set here.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.instabug_lyt_item_disclaimer, viewGroup, false);
            viewHolder.keyView = view.findViewById(R.id.tvKey);
            viewHolder.valueView = view.findViewById(R.id.tvValue);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        CharSequence contentText = disclaimerItem.a;
        // Starting from an empty value means a recycled row never keeps the previous item's value
        // text.
        String valueText = "";
        // clickable items show an underlined key and no value
        if (disclaimerItem.c) {
            // The underline span covers the whole key, from 0 to its length.
            contentText = new SpannableString(contentText);
            ((SpannableString) contentText).setSpan(new UnderlineSpan(), 0, ((SpannableString) contentText).length(), 0);
        } else {
            valueText = String.valueOf(disclaimerItem.b);
        }
        viewHolder.keyView.setText(contentText);
        viewHolder.valueView.setText(valueText);
        return view;
    }

    public com.instabug.bug.view.g.a getItemAt(int position) {
        // An index outside 0 to size - 1 makes ArrayList.get throw IndexOutOfBoundsException.
        return items.get(position);
    }

    static final class ViewHolder {
        TextView valueView;
        TextView keyView;
    }
}
