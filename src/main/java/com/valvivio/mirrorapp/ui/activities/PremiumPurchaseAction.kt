/*
 * Starts the purchase of the full-app consumable. It first records the show7DayPremiumDialogue
 * flag, then reads the product id from shared preferences, using a built-in id when none is
 * stored, and passes it to BuyConsumePremium.
 */
package com.valvivio.mirrorapp.ui.activities

import android.app.Activity
import android.content.SharedPreferences
import android.util.Log
import com.valvivio.mirrorapp.app.MirrorApp
import com.valvivio.mirrorapp.ui.onboarding.BuyConsumePremium
import com.valvivio.mirrorapp.utils.toast

class PremiumPurchaseAction(private val activity: MainCameraActivity) : Function0<Unit> {
    override fun invoke() {

        try {
            MirrorApp.appPref.putBoolean("show7DayPremiumDialogue", true)
            Log.e("showIAPtest", "here showing")

            val sharedPref: SharedPreferences = activity.getSharedPreferences("prefs.xml", Activity.MODE_PRIVATE)

            val fullAppConsumableId = sharedPref.getString("fullAppConsumable_premiumId", "unlockappfull_7_iap_ios4")

            BuyConsumePremium(activity, activity).callIAP(fullAppConsumableId, "fullAppConsumable")

        } catch (e: Exception) {
            // Any exception from these steps shows a short toast and prints its stack trace
            // instead of reaching the caller.
            activity.toast("Try again later")
            e.printStackTrace()
        }
    }
}
