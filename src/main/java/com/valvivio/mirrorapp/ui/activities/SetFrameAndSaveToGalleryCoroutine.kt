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
        val bm1 = bitmap.flip()
        val filename = "IMG_MIRROR_APP_${System.currentTimeMillis()}"
        // A currentFrame of 0 means no frame. Any other value is decoded as a drawable resource
        // id.
        if (currentFrame != 0) {
            // Draw the selected frame over the mirrored photo
            val temp = BitmapFactory.decodeResource(resources, currentFrame)
            // The frame is stretched to the flipped photo's exact size, without filtering. The
            // flipped bitmap must not be null here.
            val bitmap1 = Bitmap.createScaledBitmap(temp, bm1!!.width, bm1.height, false)
            val bitmap2 = Bitmap.createBitmap(bm1.width, bm1.height, bm1.config!!)
            val canvas = Canvas(bitmap2)
            canvas.drawBitmap(bm1, Matrix(), null)
            // Drawn after the photo, so the frame sits on top.
            canvas.drawBitmap(bitmap1, Matrix(), null)
            // Both branches call saveImage on the main thread, with the same filename.
            withContext(Dispatchers.Main) {
                saveImage(bitmap2, filename)
            }
        } else {
            withContext(Dispatchers.Main) {
                saveImage(bm1, filename)
            }
        }
    }
}
