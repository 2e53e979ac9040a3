package com.valvivio.mirrorapp.utils.iapads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.valvivio.mirrorapp.databinding.FlashDialogPremiumBinding
import com.valvivio.mirrorapp.ui.onboarding.BuyConsumePremium

/**
 * The one-time offer, shown over root. Tapping the offer buys the full app; Back or a tap outside
 * dismisses it.
 */
class OneTimeOfferUtils(private val activity: Activity, private val root: View) {
    fun init() {
        val binding = FlashDialogPremiumBinding.inflate(activity.layoutInflater, root as? ViewGroup, false)
        val dialog = AppCompatDialog(activity)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        binding.premiumcardview.setOnClickListener {
            dialog.dismiss()
            BuyConsumePremium(activity, activity).buyFullApp()
        }
        dialog.show()
    }
}
