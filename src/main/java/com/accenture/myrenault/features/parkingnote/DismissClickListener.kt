/*
 * Click listener that closes the given alert dialog on any click.
 */
package com.accenture.myrenault.features.parkingnote

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissClickListener constructor(val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
