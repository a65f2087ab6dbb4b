/*
 * handleDataPrivacy calls exactly one callback: the on callback only when a current car exists and
 * has shared data privacy.
 */
package unnamed

interface DataPrivacyListener {
    fun onDataPrivacySharedOn()
    fun onDataPrivacySharedOff()

    fun handleDataPrivacy(carListCache: CarViewModel3) {
        val currentCar = carListCache.getCurrentCar()
        if (currentCar?.haveDataPrivacyShared() == true) {
            onDataPrivacySharedOn()
        } else
            onDataPrivacySharedOff()
    }
}
