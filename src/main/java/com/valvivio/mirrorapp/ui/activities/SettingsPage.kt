/*
 * Settings screen that shows the app version and a get-premium row, and sends each row tap to
 * another screen or an external intent: language choice, the Play Store listing, the privacy and
 * terms pages, a share chooser and the premium flow. The stored language is passed to
 * ContextUtils.updateLocale in attachBaseContext and again in onCreate, before the layout is
 * inflated.
 */
package com.valvivio.mirrorapp.ui.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.valvivio.mirrorapp.BuildConfig
import com.valvivio.mirrorapp.R
import com.valvivio.mirrorapp.app.MirrorApp
import com.valvivio.mirrorapp.databinding.ActivitySettingsPageBinding
import com.valvivio.mirrorapp.ui.onboarding.MainActivity
import com.valvivio.mirrorapp.ui.onboarding.PrivacyAndTerms
import com.valvivio.mirrorapp.ui.onboarding.language.ContextUtils
import com.valvivio.mirrorapp.ui.onboarding.language.LanguageActivity

class SettingsPage : AppCompatActivity() {

    lateinit var binding: ActivitySettingsPageBinding
    lateinit var sharedPreferences: SharedPreferences

     /**
      * Wraps the base context with the stored language before the activity uses it, so resources
      * resolved through this activity follow that language.
      */
     override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextUtils.updateLocale(newBase, MirrorApp.appPref.getDefaultLanguage()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike in attachBaseContext, the context this call returns is not used here.
        ContextUtils.updateLocale(this, MirrorApp.appPref.getDefaultLanguage())
        binding = ActivitySettingsPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Preferences file opened by name in private mode; only the premium row below writes to
        // it.
        sharedPreferences = this.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

        // Users with premium do not see the get-premium row; everyone else does.
        if (MirrorApp.appPref.isUserHasPremium()) {
            binding.clickGetPremium.visibility = View.GONE
        } else {
            binding.clickGetPremium.visibility = View.VISIBLE
        }

        // If reading the version throws, the exception is swallowed and the version text stays as
        // laid out.
        try {
            binding.tvAppVersion.text = BuildConfig.VERSION_NAME
        } catch (e: Exception) {
        }

        binding.clickChangeLang.setOnClickListener {
            startActivity(Intent(applicationContext, LanguageActivity::class.java))
        }

        // Shows a review hint, then opens the store listing for the package id held in
        // R.string.application_id.
        binding.clickRateUs.setOnClickListener {
            try {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.please_add_review),
                    Toast.LENGTH_SHORT
                ).show()
                val rateUs =
                    Uri.parse("https://play.google.com/store/apps/details?id=" + applicationContext.resources.getString(R.string.application_id))
                val intent = Intent(Intent.ACTION_VIEW, rateUs)

                // NO_HISTORY keeps the store page out of this app's back stack, while NEW_DOCUMENT
                // with MULTIPLE_TASK opens it as its own task.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // If no activity accepts the flagged intent, the same URL is started again
                    // without the flags.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + applicationContext.resources.getString(R.string.application_id))
                        )
                    )
                }
            } catch (e: Resources.NotFoundException) {
                // The outer catch covers only a missing resource, such as the application_id
                // string.
                e.printStackTrace()
            }
        }

        // The privacy and terms rows both open PrivacyAndTerms and differ only in the extra key
        // and value they put.
        binding.clickPrivacyPolicy.setOnClickListener {
            try {
                val intent = Intent(applicationContext, PrivacyAndTerms::class.java)
                intent.putExtra("privacy", "privacy")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.clickTerms.setOnClickListener {
            try {
                val intent = Intent(applicationContext, PrivacyAndTerms::class.java)
                intent.putExtra("termsofuse", "termsofuse")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Shares a plain-text Play Store link through the system chooser, using the enjoy_this_app
        // string as both subject and chooser title.
        binding.clickTellfriend.setOnClickListener {
            try {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.enjoy_this_app)
                )
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + resources.getString(R.string.application_id)
                )
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.enjoy_this_app)))
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }

        // Writes premiumFromSettings as false before opening MainActivity with the fromCardView
        // extra.
        binding.clickGetPremium.setOnClickListener {
            try {
                sharedPreferences.edit().putBoolean("premiumFromSettings", false).apply()
                val intent = Intent(applicationContext, MainActivity::class.java)
                intent.putExtra("fromCardView", "fromCardView")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
