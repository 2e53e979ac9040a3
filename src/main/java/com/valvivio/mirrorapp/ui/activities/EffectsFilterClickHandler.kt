/*
 * Adapter click callback that applies the tapped filter's filterId through the activity; the
 * position is ignored.
 */
package com.valvivio.mirrorapp.ui.activities

import com.valvivio.mirrorapp.model.CamFilter

internal class EffectsFilterClickHandler(private val activity: MainCameraActivity) : (CamFilter, Int) -> Unit {
    override fun invoke(item: CamFilter, i: Int) {
        activity.changeFilter(item.filterId)
    }
}
