/*
 * Stand-in for the quick-permissions library (package com.livinglifetechway.quickpermissions_kotlin),
 * which no registry here serves. Only what the app calls: runWithPermissions checks the
 * permissions, asks for the missing ones through the activity and runs the block once all are
 * granted.
 */
package com.livinglifetechway.quickpermissions_kotlin

import androidx.appcompat.app.AppCompatActivity
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest

/**
 * Runs callback at once when every permission is already granted; otherwise asks for the missing
 * ones and runs it once they are granted. A denial goes to options (see QuickPermissionsRequest).
 */
fun AppCompatActivity.runWithPermissions(
    vararg permissions: String,
    options: QuickPermissionsOptions = QuickPermissionsOptions(),
    callback: () -> Unit
) {
    QuickPermissionsRequest(this, arrayOf(*permissions), options, callback).proceed()
}
