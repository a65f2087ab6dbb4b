/*
 * Implements SrpApi by forwarding every call, with its arguments in the same order, to a single
 * SrpModuleAPI instance created with this object, and returns its results unchanged.
 */
package unnamed

import com.dortevo.renault.srploaderapp.SrpModuleAPI

class SrpApiImpl: SrpApi {
    private val srpModule: SrpModuleAPI = SrpModuleAPI()

    override fun enroll(username: String, password: String): Array<String> {
        return srpModule.JAVA_SRPenrollJNI(username, password)
    }

    override fun genA(): String {
        return srpModule.JAVA_SRPgenAJNI()
    }

    override fun genProof(salthex: String, bhex: String, order: String, username: String, password: String): String {
        return srpModule.JAVA_SRPgenProofJNI(salthex, bhex, order, username, password)
    }
}
