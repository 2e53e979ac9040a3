/*
 * Each call to callIAP opens a fresh connection to the billing service and queries the single
 * in-app product with the given id. If the product is found, it launches the purchase screen on
 * the activity's UI thread. The purchase outcome comes back later through onPurchasesUpdated,
 * because the client was built with this object as its listener. The same instance must therefore
 * stay alive from the call until the purchase completes. A failed setup, a failed query or an
 * empty result each ends in unavailable(), a toast posted to the UI thread.
 */
package com.valvivio.mirrorapp.ui.onboarding

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.valvivio.mirrorapp.R
import com.valvivio.mirrorapp.app.MirrorApp
import com.valvivio.mirrorapp.utils.toast

/**
 * Buys a one-time product through the store's billing library. A purchase that the library reports
 * as purchased unlocks the full app ("ConsumablePremiumFullApp", read by AppPref.isUserHasPremium)
 * and is consumed. When the store is unavailable the user is told and nothing is stored.
 */
class BuyConsumePremium(context: Context, private val activity: Activity) : PurchasesUpdatedListener {

    /**
     * enablePendingPurchases lets the store report purchases whose payment is not yet complete.
     * Those arrive with a state other than PURCHASED and are skipped in onPurchasesUpdated.
     */
    private val billingClient =
        BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()

    fun callIAP(productId: String?, type: String) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Any setup code other than OK shows the unavailable toast and stops. The returned
                // value is just unavailable()'s Unit.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return unavailable()
                // A null productId is sent as an empty id rather than throwing.
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId.orEmpty())
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
                val query = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
                billingClient.queryProductDetailsAsync(query) { detailsResult, details ->
                    val found = details.firstOrNull()
                    // Only the first product returned is used. A non-OK query and an empty list
                    // both end as unavailable.
                    if (detailsResult.responseCode != BillingClient.BillingResponseCode.OK || found == null) {
                        unavailable()
                    } else {
                        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(found).build()
                        val flow = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(listOf(productParams)).build()
                        // This runs inside the library's callback, so the flow is posted to the
                        // activity's UI thread, as every toast in this class is.
                        activity.runOnUiThread { billingClient.launchBillingFlow(activity, flow) }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Buys the full app as PremiumPurchaseAction does: the stored product id, or its default. */
    fun buyFullApp() {
        // The product id comes from the "fullAppConsumable_premiumId" key in prefs.xml. When the
        // key is absent, the literal default is used.
        val sharedPref = activity.getSharedPreferences("prefs.xml", Activity.MODE_PRIVATE)
        callIAP(sharedPref.getString("fullAppConsumable_premiumId", "unlockappfull_7_iap_ios4"), "fullAppConsumable")
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancelled or failed purchase, or a null list, changes nothing.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        for (purchase in purchases) {
            // Pending and other unfinished entries are skipped, so premium is set only for
            // completed payments.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            // The flag is stored before consumeAsync is called, and its value does not depend on
            // what that call reports.
            MirrorApp.appPref.putBoolean("ConsumablePremiumFullApp", true)
            // Consuming the purchase lets the same one-time product be bought again.
            billingClient.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { _, _ -> }
            // One toast is posted for each purchased entry in the list.
            activity.runOnUiThread { activity.toast(activity.getString(R.string.premium_unlocked)) }
        }
    }

    private fun unavailable() {
        activity.runOnUiThread { activity.toast(activity.getString(R.string.billing_unavailable)) }
    }
}
