/*
 * Saves a bitmap as a PNG under DCIM/ReadOutLoud. All storage work runs on the IO dispatcher, and
 * it switches to Main only to show the capture control again. On Android 10 and later the image
 * goes through a new MediaStore entry; older versions write a file directly. Unlike saveImageOld
 * it shows no toast, and a null output stream ends in an IOException.
 */
package com.valvivio.mirrorapp.ui.activities

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveImageOnIo(context: MainCameraActivity, name: String, bitmap: Bitmap) {
    withContext(Dispatchers.IO) {

        val imageOutStream: OutputStream?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val cv = ContentValues()
            cv.put(MediaStore.Images.Media.DISPLAY_NAME, name)
            cv.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            cv.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/" + "ReadOutLoud")
            // A null uri from insert makes uri!! throw a NullPointerException before the
            // IOException check below is reached.
            val uri =
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    cv
                )
            imageOutStream = context.contentResolver.openOutputStream(uri!!)
        } else {
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "ReadOutLoud"
            val file = File(imagesDir)
            if (!file.exists()) {
                file.mkdir()
            }
            val image = File(imagesDir, "$name.png")
            imageOutStream = FileOutputStream(image)
        }

        imageOutStream
            ?.use { outputStream ->
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    outputStream
                )
                outputStream.flush()

                // The capture control reappears only after compress and flush have finished; use
                // closes the stream once this Main block returns.
                withContext(Dispatchers.Main) {
                    context.binding.imgCapture.visibility = View.VISIBLE
                }
            } ?: throw IOException("Failed to create output stream")
    }
}
