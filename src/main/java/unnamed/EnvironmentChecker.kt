/*
 * Only the exact, case-sensitive names "integration" and "valid" count as test.
 */
package unnamed

object EnvironmentChecker {
    @JvmStatic
    fun isEnvTest(env: String): Boolean {
        return (env == "integration" || env == "valid")
    }
}
