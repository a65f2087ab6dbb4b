/*
 * Picks the first ZE entry screen from one remote-config flag; it defines no follow-on steps, so
 * every origin yields -1.
 */
package unnamed

import com.accenture.myrenault.R

class ZeEntryNavigator(val remoteConfig: RemoteConfig) : DestinationResolver {

    override fun getStartDestination(): Int {
        return if (remoteConfig.getBoolean("contract_check_activation_code")) {
            R.id.zeContractCheckFragment
        } else {
            R.id.addNumberFragment
        }
    }

    override fun findNextDestination(origin: Int): Int {
        return -1
    }

}
