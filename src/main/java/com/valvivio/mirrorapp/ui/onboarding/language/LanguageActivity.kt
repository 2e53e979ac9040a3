/*
 * Builds the radio list at runtime from two parallel string arrays, language_codes and
 * language_names, matched by index. Tapping an entry stores its code and relaunches
 * MainCameraActivity in a cleared task.
 */
package com.valvivio.mirrorapp.ui.onboarding.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.valvivio.mirrorapp.R
import com.valvivio.mirrorapp.app.MirrorApp
import com.valvivio.mirrorapp.databinding.ActivityLanguageBinding
import com.valvivio.mirrorapp.databinding.CustomradioButtonBinding
import com.valvivio.mirrorapp.ui.activities.MainCameraActivity

/**
 * Lists the languages as radio buttons, the current one checked. A choice is stored under "lang"
 * and the camera screen starts again in that language.
 */
class LanguageActivity : AppCompatActivity() {
    lateinit var binding: ActivityLanguageBinding

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ContextUtils.updateLocale(newBase, MirrorApp.appPref.getDefaultLanguage()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This also updates the activity's own resources in place, after attachBaseContext has
        // already wrapped the base context.
        ContextUtils.updateLocale(this, MirrorApp.appPref.getDefaultLanguage())
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val current = MirrorApp.appPref.getDefaultLanguage()
        // names is indexed by position in language_codes, so both arrays need the same order. A
        // names array shorter than the codes array throws here.
        val names = resources.getStringArray(R.array.language_names)
        val group = RadioGroup(this)
        binding.langLayout.addView(group)
        resources.getStringArray(R.array.language_codes).forEachIndexed { i, code ->
            val button = CustomradioButtonBinding.inflate(layoutInflater, group, true).root
            button.text = names[i]
            // Only the button whose code equals the stored language starts checked. If no code
            // matches, nothing is checked.
            button.isChecked = code == current
            button.setOnClickListener { chooseLanguage(code) }
        }
    }

    private fun chooseLanguage(code: String) {
        MirrorApp.appPref.putData("lang", code)
        MirrorApp.appPref.setLanguageChanged(true)
        val intent = Intent(applicationContext, MainCameraActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops the existing activities, so every screen inflates again
        // with the new language.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
