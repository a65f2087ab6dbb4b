/*
 * RecyclerView adapter that shows each item of one announcement as a row with a title, a
 * description and an image. Rows are read by position from the list returned by e(). Each image is
 * decoded from a cached asset file found by the announcement's d() and the item's c(), or replaced
 * by a placeholder.
 */
package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.survey.R;
import com.instabug.survey.announcements.cache.AnnouncementCacheManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class NewFeaturesAdapter extends RecyclerView.Adapter {
    private final Activity activity;
    /**
     * May be null; getItemCount then reports zero rows, so no binding happens.
     */
    private com.instabug.survey.d.c.c announcements;
    private final LayoutInflater inflater;

    public NewFeaturesAdapter(Activity activity, com.instabug.survey.d.c.c announcement) {
        this.inflater = LayoutInflater.from(activity);
        this.announcements = announcement;
        this.activity = activity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        com.instabug.survey.d.c.c announcement = this.announcements;
        if (announcement == null || announcement.e() == null) {
            return 0;
        }
        return this.announcements.e().size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // The id is just the position, so it identifies a slot rather than a particular item.
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NewFeatureViewHolder(this.inflater.inflate(R.layout.instabug_announcement_new_feature_item, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NewFeatureViewHolder newFeatureViewHolder = (NewFeatureViewHolder) viewHolder;
        newFeatureViewHolder.titleView.setText(getAnnouncementAt(i).d());
        newFeatureViewHolder.descriptionView.setText(getAnnouncementAt(i).a());
        // When i() is true the image is hidden with GONE (8), so the row collapses without
        // reserving space for the image.
        if (this.announcements.i()) {
            newFeatureViewHolder.imageView.setVisibility(8);
            return;
        }
        try {
            String announcementAsset = AnnouncementCacheManager.getAnnouncementAsset(this.announcements.d(), getAnnouncementAt(i).c());
            // A null path selects the placeholder drawable instead of decoding a file.
            if (announcementAsset != null) {
                newFeatureViewHolder.imageView.setImageBitmap(BitmapFactory.decodeStream(new FileInputStream(new File(announcementAsset))));
            } else {
                newFeatureViewHolder.imageView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_star_icon_placholder));
            }
        } catch (FileNotFoundException | NullPointerException e) {
            newFeatureViewHolder.imageView.setVisibility(4);
        }
    }

    private com.instabug.survey.d.c.e getAnnouncementAt(int i) {
        // RecyclerView binds only positions below getItemCount, which keeps i inside the list.
        return this.announcements.e().get(i);
    }

    /**
     * Caches the three child views of the inflated item layout, so binding does not search the
     * view tree again.
     */
    final class NewFeatureViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView descriptionView;
        TextView titleView;

        NewFeatureViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.new_feature_title);
            this.descriptionView = (TextView) view.findViewById(R.id.new_feature_description);
            this.imageView = (ImageView) view.findViewById(R.id.new_feature_img);
        }
    }
}
