/*
 * Exercises StartupActivity's camera-permission flow by building the activity with Robolectric and
 * answering onRequestPermissionsResult by hand, using the request that the shadow recorded.
 * answer() also asserts that CAMERA alone was requested. deny() sets the rationale flag first
 * because the activity reads it while handling a denial, and that flag chooses between a retry
 * button and an app-settings button. Success is shown by the next started activity being
 * MainCameraActivity.
 */
package com.valvivio.mirrorapp

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.valvivio.mirrorapp.ui.activities.MainCameraActivity
import com.valvivio.mirrorapp.ui.activities.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** Job 1: the launcher asks for the camera and goes on to the mirror. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /** The system's answer to the camera request the screen made. */
    private fun answer(activity: StartupActivity, result: Int) {
        // The recorded request code is passed back so the activity can match the answer to its own
        // request.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    private fun deny(activity: StartupActivity, rationale: Boolean) {
        // This must run before answer(), because the rationale flag decides which denial path the
        // activity takes.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, rationale)
        answer(activity, PackageManager.PERMISSION_DENIED)
    }

    @Test
    fun grantedCameraOpensTheMirrorAndFinishes() {
        // Granted before setup, so the activity finds the permission already held and moves on
        // without asking.
        grant(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        assertEquals(MainCameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun grantingAfterTheRequestOpensTheMirror() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // Granting before answering keeps checkSelfPermission in agreement with the result
        // reported to the activity.
        grant(Manifest.permission.CAMERA)
        answer(activity, PackageManager.PERMISSION_GRANTED)
        assertEquals(MainCameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun denialWithRationaleShowsRetryThatAsksAgain() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        deny(activity, rationale = true)
        assertEquals(View.VISIBLE, activity.binding.noPermissionLayout.visibility)
        assertEquals(View.VISIBLE, activity.binding.buttonRequestPermissionTemp.visibility)
        assertEquals(View.GONE, activity.binding.buttonRequestPermission.visibility)

        // Retry must issue a new request: a different request code shows that a fresh request was
        // registered instead of the old one being replayed.
        val first = shadowOf(activity).lastRequestedPermission.requestCode
        activity.binding.buttonRequestPermissionTemp.performClick()
        val again = shadowOf(activity).lastRequestedPermission
        assertNotEquals(first, again.requestCode)
        assertEquals(listOf(Manifest.permission.CAMERA), again.requestedPermissions.toList())
    }

    @Test
    fun permanentDenialOffersTheAppSettings() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        deny(activity, rationale = false)
        assertEquals(View.VISIBLE, activity.binding.buttonRequestPermission.visibility)
        assertEquals(View.GONE, activity.binding.buttonRequestPermissionTemp.visibility)

        // With no rationale the system will not ask again. The button therefore opens this app's
        // details page in system settings, addressed by a package: URI.
        activity.binding.buttonRequestPermission.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:" + RuntimeEnvironment.getApplication().packageName, intent.dataString)
    }
}
