/*
 * Picks the navigation resolver: PairingNavigator when the car cache reports isOTP, otherwise
 * ZeEntryNavigator, with a new instance on each call.
 */
package unnamed

object DestinationFactory {
    @JvmStatic
    fun create(carListCache: CarViewModel3, remoteConfig: RemoteConfig): DestinationResolver =
        if (carListCache.isOTP())
            PairingNavigator(carListCache,remoteConfig)
        else
            ZeEntryNavigator(remoteConfig)
}
