/*
 * Each function here returns a PickerItemBuilder already set up with an item id, a Lottie raw
 * animation, a normal drawable, a disabled drawable and the theme flag. Callers can still chain
 * label, selectionLabel and isSelected before build(). The theme flag later picks the item's
 * itemColor in PickerItem.
 */
package unnamed

import com.pelderio.myrui.R

/**
 * The electric and non-electric builders of a feature share one id (3, 0 or 1); getItemById
 * returns the first match, so if both are in one list only the earlier can be reached by id.
 */
fun createElectricHvacPickerItemBuilder() =
        PickerItem.PickerItemBuilder(3,
                R.raw.available_electric_clim,
                R.drawable.available_electric_clim,
                R.drawable.ze_disable_clim).isElectricTheme(true)

fun createNonElectricHvacPickerItemBuilder() =
        PickerItem.PickerItemBuilder(3,
                R.raw.available_thermic_clim,
                R.drawable.available_thermic_clim,
                R.drawable.ivi_disable_clim).isElectricTheme(false)


fun createElectricLockUnLockPickerItemBuilder() =
        PickerItem.PickerItemBuilder(0,
                R.raw.available_electric_lock,
                R.drawable.available_electric_lock,
                R.drawable.ze_disable_lockunlock).isElectricTheme(true)

fun createNonElectricLockUnLockPickerItemBuilder() =
        PickerItem.PickerItemBuilder(0,
                R.raw.available_thermic_lock,
                R.drawable.available_thermic_lock,
                R.drawable.ivi_disable_lockunlock).isElectricTheme(false)


/**
 * This uses id 4 with the thermic clim animation and image, but its own disabled drawable.
 */
fun createNonElectricEngineStartPickerItemBuilder() =
        PickerItem.PickerItemBuilder(4,
                R.raw.available_thermic_clim,
                R.drawable.available_thermic_clim,
                R.drawable.ic_disable_thermic_clim).isElectricTheme(false)

fun createElectricHornAndLightPickerItemBuilder() =
        PickerItem.PickerItemBuilder(1,
                R.raw.available_electric_hornandlight,
                R.drawable.available_electric_hornandlight,
                R.drawable.ze_disable_hornlight).isElectricTheme(true)

fun createNonElectricHornAndLightPickerItemBuilder() =
        PickerItem.PickerItemBuilder(1,
                R.raw.available_thermic_hornandlight,
                R.drawable.available_thermic_hornandlight,
                R.drawable.ivi_disable_hornlight).isElectricTheme(false)

/**
 * Charge, id 2, has only an electric builder.
 */
fun createChargeInstantPickerItemBuilder() =
        PickerItem.PickerItemBuilder(2,
                R.raw.available_electric_charge,
                R.drawable.available_electric_charge,
                R.drawable.ze_disable_charge).isElectricTheme(true)
