/*
 * Drives FcmService through Robolectric by building a RemoteMessage from string pairs, calling
 * onMessageReceived directly, then reading back what the shadowed NotificationManager recorded.
 * Each test starts from a fresh application. posted() demands exactly one notification, and tap()
 * fires that notification's PendingIntent and returns the activity intent it started. The tests
 * cover a data message, a notification-style message with and without its own title and body, and
 * a message that arrives without POST_NOTIFICATIONS granted.
 */
package com.valvivio.mirrorapp

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.valvivio.mirrorapp.service.FcmService
import com.valvivio.mirrorapp.ui.activities.MainCameraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 13: a push message becomes one notification that opens the camera screen. */
@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric
     * created for the current test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Every pair becomes a string entry in the bundle that RemoteMessage wraps, so data keys and
     * gcm.n. keys are supplied the same way.
     */
    private fun receive(vararg pairs: Pair<String, String>) =
        Robolectric.setupService(FcmService::class.java)
            .onMessageReceived(RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } }))

    /**
     * single() fails the test when zero or several notifications were posted, so it also checks
     * that one message yields one notification.
     */
    private fun posted(): Notification = notifications.allNotifications.single()

    private fun text(notification: Notification, key: String) = notification.extras.getCharSequence(key)?.toString()

    /** Taps the notification and returns the screen it opens. */
    private fun tap(notification: Notification) = notification.contentIntent.send().let {
        // The content intent starts the activity through the application, so its shadow is where
        // the started intent is queued; reading it removes it from the queue.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun aDataMessagePostsOneNotificationThatOpensTheCameraWithTheLink() {
        grant(Manifest.permission.POST_NOTIFICATIONS)
        // Both a data title and gcm.n.title are sent, and the expected "New frames" shows that the
        // data field wins over the notification payload.
        receive("title" to "New frames", "body" to "Try them", "link" to "https://mirror.example/buypremium",
            "gcm.n.e" to "1", "gcm.n.title" to "ignored")
        val notification = posted()
        assertEquals(FcmService.CHANNEL_ID, notification.channelId)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(FcmService.CHANNEL_ID))
        assertEquals("New frames", text(notification, Notification.EXTRA_TITLE))
        assertEquals("Try them", text(notification, Notification.EXTRA_TEXT))

        // Android 12 and newer refuse a PendingIntent without a mutability flag.
        assertTrue(shadowOf(notification.contentIntent).isImmutable)
        val opened = tap(notification)
        assertEquals(MainCameraActivity::class.java.name, opened.component?.className)
        assertEquals("https://mirror.example/buypremium", opened.getStringExtra("deeplink"))
    }

    @Test
    fun aNotificationMessageUsesItsPayloadAndFallsBackToTheAppName() {
        grant(Manifest.permission.POST_NOTIFICATIONS)
        receive("gcm.n.e" to "1", "gcm.n.title" to "Hello", "gcm.n.body" to "World")
        assertEquals("Hello", text(posted(), Notification.EXTRA_TITLE))
        assertEquals("World", text(posted(), Notification.EXTRA_TEXT))
        // A message with no link still reaches the camera screen with an empty deeplink extra
        // rather than a missing one.
        assertEquals("", tap(posted()).getStringExtra("deeplink"))

        // For single() to pass below, this second message must replace the first notification
        // rather than add another.
        receive("gcm.n.e" to "1")
        assertEquals(app.getString(R.string.app_name), text(posted(), Notification.EXTRA_TITLE))
        // orEmpty accepts either a missing text extra or an empty one.
        assertEquals("", text(posted(), Notification.EXTRA_TEXT).orEmpty())
    }

    @Test
    fun withoutTheNotificationPermissionNothingIsPosted() {
        // No grant call here, so the permission stays denied and the message must be dropped
        // without posting.
        receive("title" to "New frames", "body" to "Try them")
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
