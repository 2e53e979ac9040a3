package com.valvivio.mirrorapp.ui.activities

import android.graphics.Bitmap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs saveImageOld on the IO dispatcher, keeping the bitmap write off the calling thread.
 */
suspend fun MainCameraActivity.saveImageOldCoroutine(name: String, bitmap: Bitmap) {
    withContext(Dispatchers.IO) {
        saveImageOld(this@saveImageOldCoroutine, name, bitmap)
    }
}
