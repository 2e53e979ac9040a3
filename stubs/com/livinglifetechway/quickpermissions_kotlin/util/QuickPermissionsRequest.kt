/*
 * Stand-in for the quick-permissions library's request (not served by any registry here).
 */
package com.livinglifetechway.quickpermissions_kotlin.util

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * One request for permissions on behalf of activity. callback runs once all are granted.
 */
class QuickPermissionsRequest(
    private val activity: AppCompatActivity,
    private val permissions: Array<String>,
    private val options: QuickPermissionsOptions,
    private val callback: () -> Unit
) {
    private var cancelled = false

    private fun missing() = permissions.filter {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }

    /** Asks again for the permissions still missing, or runs the callback when none is. */
    fun proceed() {
        if (cancelled) return
        val missing = missing()
        if (missing.isEmpty()) {
            callback()
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "quick_permissions_" + keys.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher?.unregister()
            onResult()
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun onResult() {
        val denied = missing()
        when {
            denied.isEmpty() -> callback()
            denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                options.rationaleMethod?.invoke(this)
                    ?: if (options.handleRationale) ask(options.rationaleMessage) { proceed() } else cancel()
            else -> options.permanentDeniedMethod?.invoke(this)
                ?: ask(options.permanentlyDeniedMessage) { openAppSettings() }
        }
    }

    private fun ask(message: String, onOk: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOk() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> cancel() }
            .setCancelable(false)
            .show()
    }

    /** Drops the request: its callback never runs, and proceed does nothing any more. */
    fun cancel() {
        cancelled = true
    }

    /** Opens this app's details screen in the system settings. */
    fun openAppSettings() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.packageName, null))
        )
    }

    private companion object {
        val keys = AtomicInteger()
    }
}
