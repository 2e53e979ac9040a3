package com.valvivio.mirrorapp

import android.app.Activity
import android.hardware.Camera
import android.media.CamcorderProfile
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.valvivio.mirrorapp.ui.onboarding.BuyConsumePremium
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera

/** Robolectric's camera device: one back camera with the profiles CameraView reads. */
fun installCamera() {
    ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
    for (quality in listOf(CamcorderProfile.QUALITY_HIGH, CamcorderProfile.QUALITY_LOW,
            CamcorderProfile.QUALITY_480P, CamcorderProfile.QUALITY_720P)) {
        ShadowCamcorderProfile.addProfile(0, quality,
            ShadowCamcorderProfile.createProfile(30, quality, 2, 2, 2_000_000, 30, 1280, 720, 3, 96_000, 44_100, 1))
    }
}

fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

/** Runs the main looper, with background work in between, until done() holds. */
fun waitUntil(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not reached")
}

fun purchased(token: String = "token") =
    Purchase("""{"productId":"unlockappfull_7_iap_ios4","purchaseToken":"$token","purchaseState":0}""", "signature")

fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

/** The store's purchase listener handed a purchased product, as the billing library would. */
fun buyPremium(activity: Activity) =
    BuyConsumePremium(activity, activity).onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), mutableListOf(purchased()))
