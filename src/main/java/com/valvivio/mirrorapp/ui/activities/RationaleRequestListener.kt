/*
 * Forwards a permission request that needs a rationale to the activity's rationaleCallback, as a
 * function object the permission library can call.
 */
package com.valvivio.mirrorapp.ui.activities

import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest

class RationaleRequestListener(private val activity: MainCameraActivity) :
    Function1<QuickPermissionsRequest, Unit> {
    override fun invoke(req: QuickPermissionsRequest) {
        activity.rationaleCallback(req)
    }
}
