package com.otaliastudios.cameraview

import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.size.Size

/** A snapshot result as CameraView hands it to its listeners (its constructor is package-private). */
fun pictureResult(jpeg: ByteArray, width: Int, height: Int): PictureResult = PictureResult(PictureResult.Stub().apply {
    isSnapshot = true
    data = jpeg
    size = Size(width, height)
    format = PictureFormat.JPEG
    facing = Facing.BACK
})
