/*
 * Builds, once at construction, the pairing flow's start screen and a map from each step to the
 * navigation action that follows it. Both come from remote-config flags and from whether the
 * current car's isPboActivated is false. Later flag changes do not affect an instance that already
 * exists.
 */
package unnamed

import androidx.collection.SparseArrayCompat
import com.accenture.myrenault.R

class PairingNavigator(
        val carListCache: CarViewModel3,
        val remoteConfig: RemoteConfig
) : DestinationResolver {

    /**
     * Keyed by fragment id; a step with no entry has no next action.
     */
    private val nextDestinations = SparseArrayCompat<Int>()
    private var startDestination : Int? = null

    init {
        val currentCar = carListCache.getCurrentCar()
        // A null current car skips this step, because null == false is false.
        if ((currentCar?.isPboActivated == false) && remoteConfig.getBoolean("pairing_pbo")) {
            startDestination = R.id.pboCheckFragment
            nextDestinations.put(R.id.pboCheckFragment,
                    if (remoteConfig.getBoolean("contract_check_otp")) {
                        R.id.action_pboCheckFragment_to_iviContractCheckFragment
                    } else if (remoteConfig.getBoolean("data_privacy_check")) {
                        R.id.action_pboCheckFragment_to_iviDataPrivacyFragment
                    } else {
                        R.id.action_pboCheckFragment_to_iviCheckStep3Fragment
                    })
        }

        if (remoteConfig.getBoolean("contract_check_otp")) {
            if (startDestination == null) {
                startDestination = R.id.iviContractCheckFragment
            }
            nextDestinations.put(R.id.iviContractCheckFragment,
                    if (remoteConfig.getBoolean("data_privacy_check")) {
                        R.id.action_iviContractCheckFragment_to_IviDataPrivacyFragment
                    } else {
                        R.id.action_iviContractCheckFragment_to_iviCheckStep3Fragment
                    })
        }

        // The privacy step can become the start destination but gets no next-action entry.
        if (remoteConfig.getBoolean("data_privacy_check")) {
            if (startDestination == null) {
                startDestination = R.id.IviDataPrivacyFragment
            }
        }

    }

    override fun getStartDestination(): Int {
        // When no flag selects an earlier step, the flow starts at step 3.
        return startDestination ?: R.id.iviCheckStep3Fragment
    }

    override fun findNextDestination(origin: Int): Int {
        // Origins with no entry return -1.
        return nextDestinations.get(origin, null) ?: -1
    }

}
