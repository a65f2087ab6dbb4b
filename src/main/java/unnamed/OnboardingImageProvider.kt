/*
 * Builds the onboarding carousel as an ordered list of wording key and drawable resource pairs.
 */
package unnamed

import com.accenture.myrenault.R

/**
 * Descriptor used to generate Onboarding items
 * And their corresponding illustration
 */
object OnboardingImageProvider {

    fun getImagesCaroussel(remoteConfig: RemoteConfig) : List<Pair<String, Int>> {
        val arr = ArrayList<Pair<String, Int>>()
        arr.add("onboarding_non_appearable_vehicle_maintenance" to R.drawable.ic_illustration_008)
        arr.add("onboarding_non_appearable_vehicle_help" to R.drawable.ic_illustration_106)
        // The dealers entry is appended third only when the remote "dealer" flag is on, giving two
        // or three items.
        if (remoteConfig.getBoolean("dealer")) {
            arr.add("onboarding_non_appearable_vehicle_dealers" to R.drawable.ic_illustration_007)
        }
        return arr
    }
}
