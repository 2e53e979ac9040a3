/*
 * Covers the premium flow: the settings card and launch counter that open MainActivity as the
 * premium page, that page's JavaScript bridge, the billing listener that grants premium, and the
 * deeplink extra on MainCameraActivity. Under Robolectric every purchase attempt ends with the
 * billing-unavailable toast. storeSaidUnavailable() waits for that toast and checks that premium
 * was not granted. Premium is granted only by calling onPurchasesUpdated directly with a purchased
 * Purchase. Each test first installs a camera and grants CAMERA so MainCameraActivity can be set
 * up.
 */
package com.valvivio.mirrorapp

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.valvivio.mirrorapp.adapter.FrameListAdapter
import com.valvivio.mirrorapp.app.MirrorApp
import com.valvivio.mirrorapp.model.CamFrame
import com.valvivio.mirrorapp.repo.getFramesDummy
import com.valvivio.mirrorapp.ui.activities.MainCameraActivity
import com.valvivio.mirrorapp.ui.activities.SettingsPage
import com.valvivio.mirrorapp.ui.onboarding.BuyConsumePremium
import com.valvivio.mirrorapp.ui.onboarding.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 10-12: the premium page and purchase, the launch offers and the deep link. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, because MainCameraActivity needs a camera device and the permission
     * to start without prompting.
     */
    @Before
    fun camera() {
        installCamera()
        grant(Manifest.permission.CAMERA)
    }

    private fun premium() = MirrorApp.appPref.isUserHasPremium()

    private fun storeSaidUnavailable() {
        // The toast appears only after background work, so the main looper is idled repeatedly
        // until it shows.
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.billing_unavailable) }
        assertFalse(premium())
    }

    private fun premiumPage(from: android.app.Activity): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // The extra's value equals its key, and the page is started with it so that it knows it
        // came from the card.
        assertEquals("fromCardView", intent.getStringExtra("fromCardView"))
        return intent
    }

    @Test
    fun settingsOpenThePremiumPageWhereBuyingReachesTheStore() {
        val settings = Robolectric.buildActivity(SettingsPage::class.java).setup().get()
        settings.binding.clickGetPremium.performClick()
        val page = Robolectric.buildActivity(MainActivity::class.java, premiumPage(settings)).setup().get()
        val web = shadowOf(page.binding.webView)
        assertEquals("file:///android_asset/premium.html", web.lastLoadedUrl)
        // The page script reaches Kotlin through the object registered under "Android", so buy()
        // and close() are called here the way the script would call them.
        val script = web.getJavascriptInterface("Android") as MainActivity.PremiumPage
        script.buy()
        storeSaidUnavailable()
        script.close()
        assertTrue(page.isFinishing)
    }

    @Test
    fun withoutNetworkThePageAsksToCheckTheConnection() {
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // The current network is saved before being cleared, so the retry step can restore it.
        connectivity.setActiveNetworkInfo(null)
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.GONE, page.binding.webView.visibility)
        assertEquals(View.VISIBLE, page.binding.checkInternetText.visibility)
        assertEquals(View.VISIBLE, page.binding.checkInternetButton.visibility)
        // With no network the page must not even start loading its asset.
        assertNull(shadowOf(page.binding.webView).lastLoadedUrl)

        connectivity.setActiveNetworkInfo(network)
        page.binding.checkInternetButton.performClick()
        assertEquals(View.VISIBLE, page.binding.webView.visibility)
        assertEquals(View.GONE, page.binding.checkInternetText.visibility)
    }

    @Test
    fun onlyAPurchasedProductMakesTheUserPremium() {
        val activity = Robolectric.buildActivity(SettingsPage::class.java).setup().get()
        val store = BuyConsumePremium(activity, activity)
        // None of these three grants premium: a cancel with no list, a purchased item under an
        // error code, and an OK code whose purchase state is not the purchased one.
        store.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        store.onPurchasesUpdated(result(BillingResponseCode.BILLING_UNAVAILABLE), mutableListOf(purchased()))
        val pending = Purchase("""{"productId":"p","purchaseToken":"t","purchaseState":4}""", "signature")
        store.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(pending))
        assertFalse(premium())

        store.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchased()))
        assertTrue(premium())
        // The frame gate opens: a locked frame reaches the listener instead of the prompt.
        var chosen: CamFrame? = null
        // createViewHolder and bindViewHolder go through the adapter's public path, so the click
        // listener installed during binding is in place on the item view.
        val adapter = FrameListAdapter(getFramesDummy()) { frame, _ -> chosen = frame }
        val holder = adapter.createViewHolder(FrameLayout(activity), 0)
        adapter.bindViewHolder(holder, 3)
        holder.itemView.performClick()
        assertEquals(getFramesDummy()[3], chosen)
        // No alert dialog means the locked-frame prompt was skipped.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    private fun launch(intent: Intent? = null) =
        Robolectric.buildActivity(MainCameraActivity::class.java, intent).setup().get()

    @Test
    fun launchesOfferThePagePremiumThenTheOneTimeOfferThenTheSevenDayDialog() {
        // After the first launch the stored count reads 2, and each later launch adds one. The
        // four launches in this test therefore see 2, 3, 4 and 5, and the first of them opens the
        // premium page.
        premiumPage(launch())
        assertEquals(2, MirrorApp.appPref.getAppOpenedCount())

        launch()
        val offer = ShadowDialog.getLatestDialog() as AppCompatDialog
        assertTrue(offer.isShowing)
        // Tapping the card inside the offer dialog closes the dialog and starts a purchase.
        offer.findViewById<View>(R.id.premiumcardview)!!.performClick()
        assertFalse(offer.isShowing)
        storeSaidUnavailable()

        launch()
        val sevenDays = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.premium_7day_title), shadowOf(sevenDays).title)
        sevenDays.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        storeSaidUnavailable()
        // After the positive button, the show7DayPremiumDialogue preference reads true.
        assertTrue(MirrorApp.appPref.getBoolean("show7DayPremiumDialogue"))

        // The fifth count brings back the premium page as a started activity.
        premiumPage(launch())
        assertEquals(5, MirrorApp.appPref.getAppOpenedCount())
    }

    @Test
    fun premiumUsersSeeNoOffer() {
        // create() runs only onCreate, which is enough to hand BuyConsumePremium a live activity
        // before premium is granted.
        val first = Robolectric.buildActivity(MainCameraActivity::class.java).create().get()
        buyPremium(first)
        val activity = launch()
        assertNull(ShadowDialog.getLatestDialog())
        // nextStartedActivity returns null once the queue is empty, which ends the sequence, and
        // none() then checks that no queued intent opened the premium page.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.component?.className == MainActivity::class.java.name })
    }

    private fun linked(link: String) = launch(Intent(app, MainCameraActivity::class.java).putExtra("deeplink", link))

    @Test
    fun aBuyPremiumDeepLinkOpensThePremiumPage() {
        // The second launch shows the one-time offer in a dialog, so only the link starts a page.
        MirrorApp.appPref.putInt("APP_OPENED_COUNT", 2)
        // A link that is not the buy-premium one starts no activity at all.
        assertNull(shadowOf(linked("https://mirror.example/frames")).nextStartedActivity)
        // Reset, because the previous launch advanced the count.
        MirrorApp.appPref.putInt("APP_OPENED_COUNT", 2)
        // A query string after the path still counts as the buy-premium link.
        premiumPage(linked("https://mirror.example/buypremium?from=mail"))
    }
}
