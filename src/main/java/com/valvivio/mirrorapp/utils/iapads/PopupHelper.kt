package com.valvivio.mirrorapp.utils.iapads

import android.app.Activity
import com.valvivio.mirrorapp.app.MirrorApp

class PopupHelper(private val activity: Activity) {
    /** The premium splash is the premium page. */
    fun getPremiumSplashAndShow() {
        MirrorApp.appPref.gotoPremiumPage(activity)
    }
}
