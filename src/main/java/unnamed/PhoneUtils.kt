/*
 * Helpers that match a person's phones by exact phone value: updatePhone sets the mobile number
 * and the area code of every matching phone, and readPhone returns the first match, or null when
 * none matches.
 */
package unnamed

import com.pelderio.personrepo.models.GPerson
import com.pelderio.personrepo.models.GPhone

class PhoneUtils {
    companion object {
        @JvmStatic
        fun updatePhone(gPerson: GPerson?, phoneNumber: String, areaCode: String): GPerson? {
            gPerson?.mobilePhone = phoneNumber
            gPerson?.phones
                    ?.filter { it.phoneValue?.equals(phoneNumber) ?: false }
                    ?.forEach { it.areaCode = areaCode }
            return gPerson
        }

        @JvmStatic
        fun readPhone(gPerson: GPerson?, phoneNumber: String?): GPhone? = gPerson?.phones
                ?.filter { it.phoneValue?.equals(phoneNumber) ?: false }
                ?.getOrNull(0)
    }
}
