/*
 * Builds a dealer form model from the fields the user entered, adding a country that is looked up
 * rather than passed in.
 */
package unnamed

import android.app.Application

import com.pelderio.help.ui.LeadProvider

class DealerFormMapper2(val app: Application, val buildUtils: BuildVariantUtils) {
    /**
     * The optional fields default to empty strings, but an explicit null is handed on to
     * DealerFormUi as it is.
     */
    fun toDealerFormUi(
        birdId: String,
        civility: String,
        firstName: String,
        lastName: String,
        email: String,
        mobilePhone: String,
        message: String,
        optionalFieldOne: String? = "",
        optionalFieldTwo: String? = ""
    ): DealerFormUi {
        // The country comes from the build's country code, so every form built in one build gets
        // the same country.
        val country = LeadProvider.fromCodeIso(buildUtils.buildCountry)

        return DealerFormUi(
            birdId,
            country,
            civility,
            firstName,
            lastName,
            email,
            mobilePhone,
            message,
            optionalFieldOne,
            optionalFieldTwo
        )
    }
}
