/*
 * Reports phone validation: done gives view and result; onError gives both flags.
 */
package unnamed

import android.view.View

interface PhoneValidationCallback {

    fun done(view: View, isValid: Boolean)

    fun onError(isValidNumber: Boolean, isValidMobileNumber: Boolean)
}
