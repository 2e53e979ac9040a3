/*
 * Stand-in for the ad service, which is not rebuilt here: loadAd makes one placeholder ad ready,
 * and showAd shows it as a plain full-screen page labelled as an ad, which the user closes.
 */
package com.valvivio.mirrorapp.utils.iapads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.valvivio.mirrorapp.R

object AdUtilsX {
    private var adReady = false

    fun loadAd(context: Context) {
        adReady = true
    }

    /** Shows the ad that loadAd made ready, once; without one it shows nothing. */
    fun showAd(activity: Activity, root: View) {
        if (!adReady) return
        adReady = false
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val page = LinearLayout(activity)
        page.orientation = LinearLayout.VERTICAL
        page.gravity = Gravity.CENTER
        page.addView(TextView(activity).apply {
            setText(R.string.ad_label)
            setTextColor(Color.WHITE)
            textSize = 32f
        })
        page.addView(Button(activity).apply {
            setText(R.string.close)
            setOnClickListener { dialog.dismiss() }
        })
        dialog.setContentView(page)
        dialog.show()
    }
}
