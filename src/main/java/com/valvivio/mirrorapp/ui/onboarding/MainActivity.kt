/*
 * Hosts a WebView that loads a bundled premium page and gives its script a PremiumPage bridge
 * named "Android". The bridge's buy and close calls run on the UI thread: buy starts a new
 * BuyConsumePremium purchase and close finishes the activity. Connectivity is checked on create
 * and on each tap of the retry button, and the page loads only while a network is connected.
 */
package com.valvivio.mirrorapp.ui.onboarding

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import com.valvivio.mirrorapp.app.MirrorApp
import com.valvivio.mirrorapp.databinding.ActivityMainBinding
import com.valvivio.mirrorapp.ui.onboarding.language.ContextUtils

/**
 * The premium page: the offer in assets, whose buttons call PremiumPage. Without a network the
 * page is hidden behind the check-internet text and button, which checks again.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context in the stored language before the activity's resources are first
        // used.
        super.attachBaseContext(ContextUtils.updateLocale(newBase, MirrorApp.appPref.getDefaultLanguage()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        // The bridge is registered before any loadUrl, so the script can reach it from the first
        // load.
        binding.webView.addJavascriptInterface(PremiumPage(), "Android")
        binding.checkInternetButton.setOnClickListener { showPage() }
        showPage()
    }

    private fun showPage() {
        val connectivity = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val online = connectivity.activeNetworkInfo?.isConnected == true
        binding.webView.visibility = if (online) View.VISIBLE else View.GONE
        binding.checkInternetText.visibility = if (online) View.GONE else View.VISIBLE
        // The button always copies the text's visibility, so the two appear together, and only
        // when offline.
        binding.checkInternetButton.visibility = binding.checkInternetText.visibility
        // Each check that finds a network reloads the page from the start.
        if (online) binding.webView.loadUrl("file:///android_asset/premium.html")
    }

    /** Called from the page's script, off the main thread. */
    inner class PremiumPage {
        @JavascriptInterface
        fun buy() = runOnUiThread { BuyConsumePremium(this@MainActivity, this@MainActivity).buyFullApp() }

        @JavascriptInterface
        fun close() = runOnUiThread { finish() }
    }
}
