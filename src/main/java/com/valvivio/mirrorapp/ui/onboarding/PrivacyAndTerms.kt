package com.valvivio.mirrorapp.ui.onboarding

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valvivio.mirrorapp.app.MirrorApp
import com.valvivio.mirrorapp.databinding.ActivityPrivacyAndTermsBinding
import com.valvivio.mirrorapp.ui.onboarding.language.ContextUtils

/**
 * Shows the terms of use when the intent has the extra "termsofuse", else the privacy policy
 * (the extra "privacy"). Both pages ship in assets.
 */
class PrivacyAndTerms : AppCompatActivity() {
    lateinit var binding: ActivityPrivacyAndTermsBinding

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ContextUtils.updateLocale(newBase, MirrorApp.appPref.getDefaultLanguage()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyAndTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val page = if (intent.hasExtra("termsofuse")) "terms_of_use.html" else "privacy_policy.html"
        binding.privacyandtermsWebview.loadUrl("file:///android_asset/$page")
    }
}
