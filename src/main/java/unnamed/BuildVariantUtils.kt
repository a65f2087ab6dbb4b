/*
 * Reads and writes the build's language variant, stored as JSON in preferences under one key, and
 * derives the country, language and locale from it. When nothing is stored, the variant from
 * BuildLangVariant.fromDefault() is used. That default is built once and shared by every instance.
 * The environment checks compare a given string to fixed names, ignoring case.
 */
package unnamed

import com.bradeza.configurator.central.helpers.BuildLangVariant
import java.util.Locale

class BuildVariantUtils(val preferencesManager: PreferencesManager) {

    companion object {

        /**
         * Lazy, so fromDefault runs only on first need and not when the class loads.
         */
        private val defaultVariantLazy = lazy { BuildLangVariant.fromDefault() }

        private val ORIGINAL_BUILD_LANG_VARIANT: BuildLangVariant
            get() = defaultVariantLazy.value

        private val variantAdapter = MoshiProvider2.moshi.adapter(BuildLangVariant::class.java)


    }


    fun isProdFlavour(): Boolean {
        return "prod" == "prod"
    }

    fun retrieveBuildVariant(): BuildLangVariant {
        // Each call re-reads preferences and decodes them again. A missing key, or JSON that
        // decodes to null, falls back to the default variant.
        return preferencesManager.getString("BUILD_LANG_VARIANT")?.let {
            MoshiProvider2.moshi.adapter(BuildLangVariant::class.java).fromJson(it)
        } ?: ORIGINAL_BUILD_LANG_VARIANT
    }

    fun storeBuildVariant(buildLangVariant: BuildLangVariant) {
        val json = variantAdapter.toJson(buildLangVariant)
        preferencesManager.setString("BUILD_LANG_VARIANT", json)
    }

    /**
     * The !! throws if the variant has no country; otherwise "fr" becomes "FR".
     */
    val buildCountry: String
        get() = retrieveBuildVariant().country!!.uppercase()

    val buildLanguage: String
        get() = retrieveBuildVariant().lang!!.lowercase()

    val locale: Locale
        get() = retrieveBuildVariant().toLocale()

    val availableBuildLangVariants: List<BuildLangVariant>
        get() = BuildLangVariant.getAvailableBuildLangVariants("prod")

    fun hasSeveralLangVariants(): Boolean = availableBuildLangVariants.size > 1

    fun isProdEnvironment(env: String) = env.equals("prod", true)

    /**
     * Only "integration" in any case, such as "INTEGRATION", gives true, so the no-argument call
     * returns false.
     */
    fun isDevEnvironment(env: String = "prod") = env.equals("integration", true)
    fun isValidEnvironment(env: String = "prod") = env.equals("valid", true)

    fun isValidOrDev(env: String = "prod") = isDevEnvironment(env) || isValidEnvironment(env)

}
