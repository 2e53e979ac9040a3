/*
 * Adapter click callback that hands the whole tapped CamFrame to the activity; the position is
 * ignored.
 */
package com.valvivio.mirrorapp.ui.activities

import com.valvivio.mirrorapp.model.CamFrame

internal class EffectsFrameClickHandler(
    private val activity: MainCameraActivity
) : (CamFrame, Int) -> Unit {
    override fun invoke(item: CamFrame, i: Int) {
        activity.changeFrame(item)
    }
}
