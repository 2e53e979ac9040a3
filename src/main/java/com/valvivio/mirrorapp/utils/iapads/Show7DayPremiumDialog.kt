package com.valvivio.mirrorapp.utils.iapads

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import com.valvivio.mirrorapp.R

/**
 * The 7-day premium dialog over root's window. Accepting runs action; cancelling closes it and
 * then runs onCancel, when one is given.
 */
fun show7DayPremiumDialog(activity: Activity, root: View, onCancel: (() -> Unit)?, action: () -> Unit) {
    AlertDialog.Builder(activity)
        .setTitle(R.string.premium_7day_title)
        .setMessage(R.string.premium_7day_message)
        .setPositiveButton(R.string.get_premium) { _, _ -> action() }
        .setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
            onCancel?.invoke()
        }
        .show()
}
