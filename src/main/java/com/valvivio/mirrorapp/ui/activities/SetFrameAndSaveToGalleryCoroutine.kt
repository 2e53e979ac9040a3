/*
 * Mirrors a captured bitmap, draws the chosen frame resource over it if one is set, and saves the
 * result under a millisecond-timestamped name. Decoding, scaling and drawing run on the IO
 * dispatcher, then each save call switches to the main dispatcher.
 */
package com.valvivio.mirrorapp.ui.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix

import com.valvivio.mirrorapp.utils.flip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainCameraActivity.setFrameAndSaveToGalleryCoroutine(bitmap: Bitmap) {
    withContext(Dispatchers.IO) {
        val flipped = bitmap.flip()
        val filename = "IMG_MIRROR_APP_${System.currentTimeMillis()}"
        // currentFrame holds a drawable resource id, and 0 means no frame, so the mirrored photo
        // is saved unchanged.
        if (currentFrame != 0) {
            // Draw the selected frame over the mirrored photo
            val frame = BitmapFactory.decodeResource(resources, currentFrame)
            // The frame is stretched to the flipped photo's exact size, without filtering.
            val scaledFrame = Bitmap.createScaledBitmap(frame, flipped.width, flipped.height, false)
            val framed = Bitmap.createBitmap(flipped.width, flipped.height, flipped.config!!)
            val canvas = Canvas(framed)
            canvas.drawBitmap(flipped, Matrix(), null)
            // Drawn second so the frame lies on top of the photo.
            canvas.drawBitmap(scaledFrame, Matrix(), null)
            withContext(Dispatchers.Main) {
                saveImage(framed, filename)
            }
        } else {
            withContext(Dispatchers.Main) {
                saveImage(flipped, filename)
            }
        }
    }
}
