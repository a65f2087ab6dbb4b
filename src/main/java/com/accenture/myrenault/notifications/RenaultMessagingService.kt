/*
 * Receives push messages from Firebase messaging and turns each one into a system notification
 * built from the message data, while new tokens are handled by the parent class. onCreate injects
 * notifHelper through Dagger before anything else runs, so onMessageReceived can use it; the image
 * named by picture_url in the data is downloaded before the notification is sent.
 */
package com.accenture.myrenault.notifications

import android.app.Service
import com.accenture.myrenault.R
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import dagger.android.HasAndroidInjector
import unnamed.ImageDownloader
import unnamed.NotificationInfo
import unnamed.NotificationSender
import dagger.internal.Preconditions
import dagger.android.HasServiceInjector

/**
 * Firebase hands every messaging event (messages and new tokens) to one service of the app: this
 * one, which registers new tokens as RenaultMessagingIDService does.
 */
open class RenaultMessagingService : RenaultMessagingIDService() {
    /**
     * Set by component.inject in onCreate; reading it before injection throws, because the
     * property is lateinit.
     */
    @Inject
    lateinit var notifHelper: NotificationSender

    override fun onCreate() {
        val service: Service = this
        Preconditions.checkNotNull(service, "service")
        val application = service.application
        // Prefers HasAndroidInjector and falls back to HasServiceInjector; an application that
        // implements neither makes service creation fail with a RuntimeException that names both
        // interfaces.
        val component: dagger.android.AndroidInjector<in Service> = when (application) {
            is HasAndroidInjector -> application.androidInjector().also {
                Preconditions.checkNotNull(it, "%s.androidInjector() returned null", application.javaClass)
            }
            is HasServiceInjector -> application.serviceInjector().also {
                Preconditions.checkNotNull(it, "%s.serviceInjector() returned null", application.javaClass)
            }
            else -> throw RuntimeException(
                String.format(
                    "%s does not implement %s or %s",
                    application.javaClass.canonicalName,
                    HasAndroidInjector::class.java.canonicalName,
                    HasServiceInjector::class.java.canonicalName
                )
            )
        }
        component.inject(service)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val paramDataNeolane = remoteMessage.data

        // Every message is sent with the same notifId 999 and the same channel values, whatever
        // its content.
        notifHelper.sendNotification(this, NotificationInfo(
            notifId = 999,
            channelId = "12345",
            channelName = "Message push",
            channelDescription = "Message push",
            icNotif = R.mipmap.ic_bradeza_launcher,
            bigPicture = ImageDownloader.download(this, paramDataNeolane?.get("picture_url")),
            data = paramDataNeolane  // Neolane push params
        ))
    }
}
