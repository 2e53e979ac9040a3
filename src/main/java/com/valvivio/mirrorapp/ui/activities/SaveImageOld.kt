/*
 * Writes a bitmap as a PNG into a MirroApp folder under DCIM. Then, on the main thread, it shows a
 * saved toast and brings back the filter, frame and capture controls. On Android 10 and later it
 * inserts a MediaStore entry and writes through the returned uri; older versions write a file
 * directly. The write runs on whatever dispatcher the caller uses, and only the UI step switches
 * to Main.
 */
package com.valvivio.mirrorapp.ui.activities

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.valvivio.mirrorapp.R
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveImageOld(context: MainCameraActivity, name: String, bitmap: Bitmap) {
    val outputStream: OutputStream? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val cv = ContentValues()
            cv.put(MediaStore.Images.Media.DISPLAY_NAME, name)
            cv.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            cv.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "DCIM/" + "MirroApp"
            )
            // If insert returns null, uri!! throws, so the save stops before anything is written
            // or the toast appears.
            val uri =
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    cv
                )
            context.contentResolver.openOutputStream(uri!!)
        } else {
            var imagesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            ).toString() + File.separator + "MirroApp"

            val directory = File(imagesDir)

            // mkdir creates only the last folder and its result is not checked; if it fails, the
            // FileOutputStream constructor throws instead.
            if (!directory.exists()) directory.mkdir()

            // File.separator => "/"
            val file = File(imagesDir, "$name.png")
            // With name "shot1" the file becomes DCIM/MirroApp/shot1.png here, while on Android 10
            // and later the display name stays "shot1" with the MIME type set separately.
            FileOutputStream(file)
        }
    // use closes the stream even when compress or flush throws.
    outputStream!!.use {
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        it.flush()
    }

    withContext(Dispatchers.Main) {
        Toast.makeText(
            context.applicationContext,
            context.getString(R.string.saved_to_gallery),
            Toast.LENGTH_SHORT
        ).show()

        context.binding.imgFilter.visibility = View.VISIBLE
        context.binding.imgFrame.visibility = View.VISIBLE
        context.binding.imgCapture.visibility = View.VISIBLE
    }
}
