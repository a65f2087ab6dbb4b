/*
 * Lists the features shown in the pairing presentation pager. Each feature is tied to a car type,
 * a picture with its title key, and remote config flags that must all be true for it to appear.
 * The companion lookup picks features by car type group and keeps only those whose flags are all
 * on.
 */
package com.accenture.myrenault.features.accesspairing

import com.accenture.myrenault.R
import unnamed.PairingPresentationPagerItem
import unnamed.RemoteConfig

enum class CarFeatureEnum(val carType: CarTypeEnum,
                          val pairingPresentationPagerItem: PairingPresentationPagerItem,
                          val values: List<String>) {
    LOCK_UNLOCK(
        CarTypeEnum.THERMAL_OTP,
        PairingPresentationPagerItem(
            R.drawable.img_otp_pairing_lock_unlock,
            "pairing_ivi_picture_2_title"
        ), listOf(
            "lock_unlock"
        )
    ),
    HORN_AND_LIGHT(
            CarTypeEnum.THERMAL_OTP,
            PairingPresentationPagerItem(R.drawable.img_otp_pairing_horn_light,
                    "pairing_ivi_picture_3_title"), listOf(
            "horn_and_light"
    )
    ),
    FIND_MY_CAR(
            CarTypeEnum.THERMAL_OTP,
            PairingPresentationPagerItem(R.drawable.img_otp_pairing_find_my_car,
                    "pairing_ivi_find_my_car"), listOf(
            "find_my_car"
    )
    ),
    SEND_TO_CAR(CarTypeEnum.THERMAL_OTP,
            PairingPresentationPagerItem(R.drawable.img_otp_pairing_find_send_to_car,
                    "pairing_ivi_e2e_navigation"), listOf(
            "send_to_car"
    )
    ),
    BATTERY_STATUS(
        CarTypeEnum.ZE,
        PairingPresentationPagerItem(
            R.drawable.img_ze_pairing_battery_status,
            "pairing_ze_picture_1_title"
        ), listOf(
            "battery_status"
        )
    ),
    CHARGING_SPOT(CarTypeEnum.ZE,
            PairingPresentationPagerItem(R.drawable.img_ze_pairing_charging_spot, "pairing_ze_picture_4_title"), listOf(
            "ze_charging_spots"
    )

    ),
    HVAC_DELAYED(
        CarTypeEnum.ZE_ACTIVATION_CODE,
        PairingPresentationPagerItem(
            R.drawable.img_ze_pairing_hvac,
            "pairing_ze_picture_3_title"
        ), listOf(
            "hvac_delayed"
        )
    ),
    CHARGE_SCHEDULER_ZE(
            CarTypeEnum.ZE_ACTIVATION_CODE,
            PairingPresentationPagerItem(R.drawable.img_ze_pairing_charge_scheduler, "pairing_ze_picture_2_title"),
            listOf(
                    "ze_charging_schedule"
            )
    ),
    /**
     * Reuses the drawable of CHARGING_SPOT with its own title key.
     */
    ELECTRIC_ROUTE_PLANNER(
            CarTypeEnum.ZE_ACTIVATION_CODE,
            PairingPresentationPagerItem(R.drawable.img_ze_pairing_charging_spot,
                    "pairing_ze_picture_5_title"),
            listOf(
                    "ze_smart_route_planner"
            )
    ),
    /**
     * Same picture and title as CHARGE_SCHEDULER_ZE, but gated by a different flag and shown for
     * another car type group.
     */
    CHARGE_SCHEDULER_OTP(
            CarTypeEnum.ZE_OTP,
            PairingPresentationPagerItem(R.drawable.img_ze_pairing_charge_scheduler, "pairing_ze_picture_2_title"), listOf(
            "ivi_charging_schedule"
    )
    ),
    REMOTE_SERVICES(
            CarTypeEnum.ZE_OTP,
            PairingPresentationPagerItem(R.drawable.img_otp_pairing_remote_services, "pairing_ze_otp_remote_services"), listOf(
            "bja_set_pin_code"
    )
    ),
    /**
     * Needs both flags, and it shares them with the THERMAL_OTP entries, so turning off
     * find_my_car hides both this entry and FIND_MY_CAR.
     */
    FIND_MY_CAR_AND_SEND_TO_CAR(
            CarTypeEnum.ZE_OTP,
            PairingPresentationPagerItem(R.drawable.img_otp_pairing_find_send_to_car, "pairing_ze_otp_find_my_car"),
            listOf(
                    "find_my_car",
                    "send_to_car"
            )
    );

    companion object {
        /**
         * List of pictures to be shown on Presentation pager returns drawable ref and associated title ref
         * @return list of pictures
         */
        @JvmStatic
        fun getFeaturePreviewWith(carType: CarTypeEnum, remoteConfig: RemoteConfig):
                List<PairingPresentationPagerItem> =
            when (carType) {
                // Only THERMAL_OTP entries qualify, so at most four items are returned.
                CarTypeEnum.THERMAL_OTP -> values()
                        .filter {
                            (it.carType == CarTypeEnum.THERMAL_OTP)
                                    && it.values.all(remoteConfig::getBoolean)
                        }
                        .map(CarFeatureEnum::pairingPresentationPagerItem)
                // ZE_OTP also takes ZE entries. With battery_status and ivi_charging_schedule on,
                // and ze_charging_spots, bja_set_pin_code and send_to_car off, it returns the
                // battery status and charge scheduler pictures.
                CarTypeEnum.ZE_OTP -> values()
                        .filter{
                            (it.carType == CarTypeEnum.ZE || it.carType == CarTypeEnum.ZE_OTP)
                                    && it.values.all(remoteConfig::getBoolean)
                        }
                        .map(CarFeatureEnum::pairingPresentationPagerItem)
                // ZE also takes ZE_ACTIVATION_CODE entries, while a ZE_ACTIVATION_CODE car type
                // itself reaches else and gets an empty list.
                CarTypeEnum.ZE -> values()
                        .filter {
                            (it.carType == CarTypeEnum.ZE
                                    || it.carType == CarTypeEnum.ZE_ACTIVATION_CODE)
                                    && it.values.all(remoteConfig::getBoolean)
                        }
                        .map(CarFeatureEnum::pairingPresentationPagerItem)
                else -> emptyList()
            }

        }

}
