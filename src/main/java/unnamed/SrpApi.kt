/*
 * Declares the three SRP operations that RemoteServiceRepository runs inside its request chains.
 */
package unnamed

interface SrpApi {
    fun enroll(username: String, password: String): Array<String>

    fun genA(): String

    fun genProof(salthex: String, bhex: String, order: String, username: String, password: String): String
}
