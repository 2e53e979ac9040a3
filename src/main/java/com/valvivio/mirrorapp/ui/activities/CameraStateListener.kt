/*
 * Reacts to camera events for its activity. When the camera opens, it shows the sliders only if
 * exposure correction is supported. After a capture, it shows the preview, decodes the picture,
 * mirrors it left to right and hands the result to the activity for display and saving.
 */
package com.valvivio.mirrorapp.ui.activities

import android.graphics.PointF
import android.util.Log
import android.view.View
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import android.graphics.Bitmap
import android.graphics.Matrix

class CameraStateListener(private val activity: MainCameraActivity) : CameraListener() {
    override fun onCameraOpened(options: CameraOptions) {
        super.onCameraOpened(options)
        if (options.isExposureCorrectionSupported) {
            Log.e("aljdlk", "exposure supported>" + activity.binding.cameraview.exposureCorrection)
            activity.showSliders()

        } else
            Log.e("aljdlk", "exposure not supported")
    }

    override fun onExposureCorrectionChanged(
        newValue: Float,
        bounds: FloatArray,
        fingers: Array<out PointF>?
    ) {
        super.onExposureCorrectionChanged(newValue, bounds, fingers)
    }


    override fun onPictureTaken(result: PictureResult) {
        super.onPictureTaken(result)
        activity.showPreviewImage(true)

        // Posting queues the decode behind the current UI work, so it starts after
        // showPreviewImage(true) has run.
        activity.binding.imgPreview.post(Runnable {
            // Mirror the picture horizontally
            val matrix = Matrix()
            // A scale of -1 on x flips the image about its left edge, and createBitmap moves the
            // result back into its bounds, so a pixel at x = 0 ends at x = width - 1 with the same
            // size kept.
            matrix.preScale(-1f, 1f)
            // The decoded bitmap is limited to 2000 by 2000 pixels.
            // A picture that won't decode gives null: the preview then stays empty, with nothing
            // to save.
            result.toBitmap(2000, 2000) { bitmap ->
                if (bitmap == null) return@toBitmap

                val mirrored = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )

                // currentBitmap is set before the save button is made visible, so it already holds
                // this mirrored picture when the button appears.
                activity.currentBitmap = mirrored
                activity.binding.imgPreview.setImageBitmap(mirrored)
                activity.binding.imgSaveToGallery.visibility = View.VISIBLE
            }
        })
    }

    override fun onPictureShutter() {
        super.onPictureShutter()
    }

}
