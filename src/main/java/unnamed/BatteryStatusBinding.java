/*
 * Abstract data-binding class for a battery status screen that holds final references to the
 * inflated views and four protected variables: a theme, a wording map, a list of status items and
 * a battery inhibitor status. Subclasses implement the abstract setters to store these values and
 * rebind. The constructor passes 1 to ViewDataBinding as the count of observed local fields and
 * stores each view. It also registers the included banner binding as contained in this one, so the
 * banner's rebinds run through this binding. Getters exist here only for theme and battery status.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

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

public abstract class BatteryStatusBinding extends ViewDataBinding {

  // views
  public final BatteryInhibitorBinding bannerBinding;

  public final TextView carData;

  public final ScrollablePickerView carousel;

  public final ConstraintLayout contentLayout;

  public final GaugeProgressView gaugeprog;

  public final ImageView icWarningDataPrivacy;

  public final AppCompatImageView infoIcon;

  public final ViewPagerPageIndicator indicator;

  public final VerticalCropImageView lowerSection;

  public final StatusPanel middleSection;

  public final VerticalCropImageView upperSection;

  public final Barrier upperBarrier;

  public final ViewPager viewpager;

  // variables
  protected ThemeType mTheme;

  /**
   * Passed on unchanged to the banner binding by the subclass; this class never reads it.
   */
  protected Map<String, String> wording;

  protected List<StatusItemType> mItems;

  /**
   * May be null; the subclass treats null as "banner hidden".
   */
  protected BatteryInhibitorStatusEnum mBatteryStatus;

  protected BatteryStatusBinding(Object bindingComponent, View root,
      BatteryInhibitorBinding bannerBinding, TextView carData,
      ScrollablePickerView carousel, ConstraintLayout contentLayout, GaugeProgressView gaugeprog,
      ImageView icWarningDataPrivacy, AppCompatImageView infoIcon, ViewPagerPageIndicator indicator,
      VerticalCropImageView lowerSection, StatusPanel middleSection,
      VerticalCropImageView upperSection, Barrier upperBarrier, ViewPager viewpager) {
    // The 1 is the number of locally observed fields; the subclass maps local field id 0 to the
    // banner binding.
    super(bindingComponent, root, 1);
    this.bannerBinding = bannerBinding;
    // Called after the field is assigned, so the banner binding records this binding as its
    // container and defers its rebinding to it.
    setContainedBinding(this.bannerBinding);
    this.carData = carData;
    this.carousel = carousel;
    this.contentLayout = contentLayout;
    this.gaugeprog = gaugeprog;
    this.icWarningDataPrivacy = icWarningDataPrivacy;
    this.infoIcon = infoIcon;
    this.indicator = indicator;
    this.lowerSection = lowerSection;
    this.middleSection = middleSection;
    this.upperSection = upperSection;
    this.upperBarrier = upperBarrier;
    this.viewpager = viewpager;
  }

  public abstract void setTheme(ThemeType theme);

  public ThemeType getTheme() {
    return mTheme;
  }

  public abstract void setWording(Map<String, String> wording);

  /**
   * The field behind this is named mItems, like those of theme and battery status.
   */
  public abstract void setItems(List<StatusItemType> items);

  public abstract void setBatteryStatus(BatteryInhibitorStatusEnum batteryStatus);

  public BatteryInhibitorStatusEnum getBatteryStatus() {
    return mBatteryStatus;
  }

}
