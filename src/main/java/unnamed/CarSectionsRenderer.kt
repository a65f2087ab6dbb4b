/*
 * Lays out the paired-car status screen from a CarFeatures value by writing straight into the
 * binding's views. setUpUiSections is the only entry point. It first picks the electric or thermal
 * theme, text colour and section backgrounds, then fills the upper, middle and lower sections in
 * that order. The upper section shows either the battery pager or the car picture, the middle
 * section takes its text from a flipping rule, and the lower section fills the carousel with
 * action items. The fragment, binding, wording and adapter given at construction are the only
 * state it uses.
 */
package unnamed

import android.view.View
import androidx.annotation.ColorInt
import com.accenture.myrenault.R
import com.accenture.myrenault.features.carstatus.paired.MiddleSectionFlippingRule
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelderio.myrui.status.ThemeType

class CarSectionsRenderer(
    private val fragment: PairedCarFragment,
    private val binding: BatteryStatusBinding,
    private val wording: Map<String, String>,
    private val displayBatteryAdapter: FragmentsPagerAdapter
) {

    /**
     * A null feature set returns at once and leaves every view as it was. The electric flag of
     * currentCar is read once and drives both the colours and the backgrounds.
     */
    fun setUpUiSections(carFeatures: CarFeatures?) {
        if (carFeatures == null)
            return

        val currentCar = carFeatures.currentCar

        val hasBatteryStatus = carFeatures.hasBatteryStatus
        val hasLockStatus = carFeatures.hasLockStatus

        val isElectric = currentCar.isElectric()
        setThemeColors(isElectric)
        setBackgroundImagesForSection(isElectric)

        setupUpperSection(hasBatteryStatus, hasLockStatus, currentCar.imageCarUrl)

        setupMiddleSection(carFeatures)
        setupLowerSection(carFeatures)
    }

    /**
     * Sets the binding theme and the carData colour in one branch, so the two always match.
     */
    private fun setThemeColors(isElectric: Boolean) {
        if (isElectric) {
            binding.theme = ThemeType.ELECTRIC
            setElectricThemeColors()
        } else  {
            binding.theme = ThemeType.THERMAL
            setNonElectricThemeColors()
        }
    }

    private fun setNonElectricThemeColors() =
        setColors(fragment.getColor(com.pelderio.help.R.color.text_carData_paired_car_thermic))

    private fun setElectricThemeColors() =
        setColors(fragment.getColor(com.pelderio.help.R.color.text_carData_paired_car_electric))

    /**
     * carData is wrapped in a one-element list so the list extension setTextColor can be used.
     */
    private fun setColors(@ColorInt carDataColor: Int) {
        listOf(binding.carData).setTextColor(carDataColor)
    }

    /**
     * Both backgrounds switch on the same flag; for example, a thermal car gets the two thermic
     * drawables.
     */
    private fun setBackgroundImagesForSection(isElectric: Boolean) {
        val upperSectionBackground = if(isElectric) R.drawable.background_upper_section_electric else R.drawable.background_upper_section_thermic
        binding.upperSection.setImageResource(upperSectionBackground)

        val lowerSectionBackground = if(isElectric) R.drawable.background_lower_section_electric else R.drawable.background_lower_section_thermic
        binding.lowerSection.setImageResource(lowerSectionBackground)
    }

    /**
     * With battery status, the gauge, pager and indicator are shown and infoIcon is hidden.
     * Without it, the reverse happens and the car image is loaded into infoIcon. carData is hidden
     * only when both battery and lock status are missing, and nothing here shows it again.
     */
    private fun setupUpperSection(hasBatteryStatus: Boolean, hasLockStatus: Boolean, imageCarUrl: String?) {
        // The first fragment is added before the adapter is attached. The pager is then reset to
        // page 0 and the indicator is hooked to page changes.
        fun setUpViewPager() {
            fragment.addFirstFragment()
            binding.viewpager.adapter = displayBatteryAdapter
            binding.viewpager.currentItem = 0
            binding.indicator.visibility = View.VISIBLE
            binding.viewpager.addOnPageChangeListener(binding.indicator)
        }

        if (hasBatteryStatus) {
            listOf(binding.gaugeprog, binding.viewpager, binding.indicator).takeVisibilityOn()
            listOf(binding.infoIcon).takeVisibilityGone()
            setUpViewPager()
        } else {
            listOf(binding.gaugeprog, binding.viewpager, binding.indicator).takeVisibilityGone()
            listOf(binding.infoIcon).takeVisibilityOn()

            fillThermalCarImage(imageCarUrl)
        }

        if (!hasBatteryStatus && !hasLockStatus)
            binding.carData.takeVisibilityGone()
    }

    /**
     * Any earlier load into infoIcon is cleared before a new one starts. The placeholder shows
     * while the image loads.
     */
    private fun fillThermalCarImage(imageCarUrl: String?) {
        Glide.with(fragment).clear(binding.infoIcon)

        Glide.with(fragment)
            .load(imageCarUrl)
            .apply(RequestOptions().placeholder(R.drawable.placeholder_no_car))
            .into(binding.infoIcon)
    }

    /**
     * The rule is built from the features and then invoked, and its result becomes the binding's
     * items.
     */
    private fun setupMiddleSection(carFeatures: CarFeatures) {
        val rule = MiddleSectionFlippingRule.makeRule(carFeatures)
        val text = rule()
        binding.setItems(text)
    }

    /**
     * Electric or fuel items come first, then the common ones, so charge and engine start always
     * sit after hvac, lock and horn. The five flags tested below are exactly the flags that add
     * items, so the section and carousel are hidden only when the carousel got no item here.
     */
    private fun setupLowerSection(carFeatures: CarFeatures) {
        if (carFeatures.currentCar.isElectric()) {
            addElectricItems(carFeatures)
        } else
            addFuelItems(carFeatures)

        addCommonItems(carFeatures)

        if (!carFeatures.hasLockUnlock && !carFeatures.hasHornAndLight
            && !carFeatures.hvacInstantEnabled && !carFeatures.hasChargeInstant && !carFeatures.hasEngineStart) {
            binding.lowerSection.takeVisibilityGone()
            binding.carousel.takeVisibilityGone()
        }
    }

    /**
     * Null or empty keys leave that label unset on the builder. For example,
     * makeItem(selectionLabel = "generic_launch_cta") sets only the selection label, through
     * getOrKey.
     */
    private fun makeItem(label: String? = null, selectionLabel: String? = null, builder: () -> PickerItem.PickerItemBuilder): PickerItem {
        val itemBuilder = builder()
        if (!label.isNullOrEmpty())
            itemBuilder.label(getOrKey(wording, label))
        if (!selectionLabel.isNullOrEmpty())
            itemBuilder.selectionLabel(getOrKey(wording, selectionLabel))

        return itemBuilder.build()
    }

    /**
     * Adds items in the order hvac, lock/unlock, horn and light, each only when its flag is set.
     */
    private fun addElectricItems(carFeatures: CarFeatures) {
        binding.run {
            if (carFeatures.hvacInstantEnabled) {
                carousel.addItem(makeItem("generic_launch_cta", "generic_launch_cta") { createElectricHvacPickerItemBuilder() })
            }
            if (carFeatures.hasLockUnlock) {
                carousel.addItem(makeItem { createElectricLockUnLockPickerItemBuilder() })
            }
            if (carFeatures.hasHornAndLight) {
                carousel.addItem(makeItem { createElectricHornAndLightPickerItemBuilder() })
            }
        }
    }

    /**
     * Same order and flags as the electric items, but with the non-electric builders.
     */
    private fun addFuelItems(carFeatures: CarFeatures) {
        binding.run {
            if (carFeatures.hvacInstantEnabled) {
                carousel.addItem(makeItem("generic_launch_cta", "generic_launch_cta") { createNonElectricHvacPickerItemBuilder() })
            }
            if (carFeatures.hasLockUnlock) {
                carousel.addItem(makeItem { createNonElectricLockUnLockPickerItemBuilder() })
            }
            if (carFeatures.hasHornAndLight) {
                carousel.addItem(makeItem { createNonElectricHornAndLightPickerItemBuilder() })
            }
        }
    }

    private fun addCommonItems(carFeatures: CarFeatures) {
        binding.run {
            // The charge item uses a loading wording as its selection label. The engine start item
            // gets only a selection label.
            if (carFeatures.hasChargeInstant) {
                carousel.addItem(makeItem("generic_launch_cta", "carpage_charge_button_loading") { createChargeInstantPickerItemBuilder() })
                // Disables the charge item by its item id, 2, wherever it stands in the carousel.
                carousel.setItemEnable(2, false)
            }
            if (carFeatures.hasEngineStart) {
                carousel.addItem(makeItem(selectionLabel = "generic_launch_cta") { createNonElectricEngineStartPickerItemBuilder() })
            }
        }
    }
}
