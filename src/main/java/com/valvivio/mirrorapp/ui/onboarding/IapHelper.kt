/*
 * Creates a Play Billing client with pending purchases enabled, using a single anonymous object as
 * its listener.
 */
package com.valvivio.mirrorapp.ui.onboarding

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class IapHelper(context: Context) {

    private var billingClient :BillingClient

    init {
        billingClient=BillingClient.newBuilder(context).enablePendingPurchases()
            .setListener(object :BillingClientStateListener,PurchasesUpdatedListener{
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                }

                override fun onBillingServiceDisconnected() {
                }

                override fun onPurchasesUpdated(
                    billingResult: BillingResult,
                    purchases: MutableList<Purchase>?
                ) {
                }

            }).build()
    }
}
