/*
 * Holds one frame's id, its image resource, and the premium flag that drives the lock overlay.
 */
package com.valvivio.mirrorapp.model

data class CamFrame (
    var frame_id:Int,
    var frame_res_id:Int,
    var premium:Boolean
)
