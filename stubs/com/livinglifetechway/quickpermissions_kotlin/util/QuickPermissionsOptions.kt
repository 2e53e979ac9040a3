/*
 * Stand-in for the quick-permissions library's options (not served by any registry here).
 */
package com.livinglifetechway.quickpermissions_kotlin.util

/**
 * What happens when a permission is denied: rationaleMethod (or, without one and with
 * handleRationale, a dialog showing rationaleMessage) while the system may still ask again;
 * permanentDeniedMethod (or a dialog showing permanentlyDeniedMessage) once it may not.
 */
class QuickPermissionsOptions(
    var handleRationale: Boolean = true,
    var rationaleMessage: String = "",
    var permanentlyDeniedMessage: String = "",
    var rationaleMethod: ((QuickPermissionsRequest) -> Unit)? = null,
    var permanentDeniedMethod: ((QuickPermissionsRequest) -> Unit)? = null
)
