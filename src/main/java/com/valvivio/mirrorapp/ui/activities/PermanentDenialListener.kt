/*
 * Forwards a permanently denied permission request to the activity's permissionsPermanentlyDenied,
 * as a function object that can be passed where a callback is expected.
 */
package com.valvivio.mirrorapp.ui.activities

import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest

class PermanentDenialListener(private val activity: MainCameraActivity) :
    Function1<QuickPermissionsRequest, Unit> {
    override fun invoke(req: QuickPermissionsRequest) {
        activity.permissionsPermanentlyDenied(req)
    }
}
