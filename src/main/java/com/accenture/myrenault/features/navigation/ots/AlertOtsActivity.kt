/*
 * Shows a notification's alert on its own screen. The title and description come from the bundle
 * under the BUNDLE_INFO extra, and the close button ends the activity.
 */
package com.accenture.myrenault.features.navigation.ots

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.accenture.myrenault.R

/**
 * The recall (OTS) alert a notification opens: the campaign's title and description, as the
 * notification's bundle carries them ("ots_title", "ots_description").
 */
class AlertOtsActivity : AppCompatActivity() {

    companion object {
        /** The extra NotificationDispatcher puts the notification's bundle under. */
        const val BUNDLE_INFO = "BUNDLE_INFO"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert_ots)
        // A missing bundle or key leaves the text empty, because orEmpty turns each null into an
        // empty string.
        val info = intent.getBundleExtra(BUNDLE_INFO)
        findViewById<TextView>(R.id.alert_ots_title).text = info?.getString("ots_title").orEmpty()
        findViewById<TextView>(R.id.alert_ots_description).text = info?.getString("ots_description").orEmpty()
        findViewById<Button>(R.id.alert_ots_close).setOnClickListener { finish() }
    }
}
