/*
 * Checks the settings rows, the language picker and the privacy and terms page by clicking views
 * through their bindings and reading the intents each click queues. started() pops the next intent
 * from the activity's shadow, so each assertion consumes the intent of the click just before it.
 * The language tests rely on the choice persisting in MirrorApp.appPref within a test, so every
 * screen built after choose() renders its strings in that language.
 */
package com.valvivio.mirrorapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.valvivio.mirrorapp.app.MirrorApp
import com.valvivio.mirrorapp.ui.activities.MainCameraActivity
import com.valvivio.mirrorapp.ui.activities.SettingsPage
import com.valvivio.mirrorapp.ui.activities.StartupActivity
import com.valvivio.mirrorapp.ui.onboarding.PrivacyAndTerms
import com.valvivio.mirrorapp.ui.onboarding.language.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 7-9: settings, language, privacy policy and terms. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun settings() = Robolectric.buildActivity(SettingsPage::class.java).setup().get()

    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun theCameraMenuOpensSettingsAndEachRowDoesItsJob() {
        installCamera()
        grant(Manifest.permission.CAMERA)
        val camera = Robolectric.buildActivity(MainCameraActivity::class.java).setup().get()
        // The camera view opens through background work, so the menu is clicked only once it is
        // open.
        waitUntil { camera.binding.cameraview.isOpened }
        // Drops the intents queued during camera setup, so that started() next returns the menu's
        // intent.
        shadowOf(camera).clearNextStartedActivities()
        camera.binding.imgMenu.performClick()
        assertEquals(SettingsPage::class.java.name, started(camera).component?.className)

        val page = settings()
        // The version text must match the build's version name.
        assertEquals("1.0.39", page.binding.tvAppVersion.text.toString())
        assertEquals(View.VISIBLE, page.binding.clickGetPremium.visibility)

        page.binding.clickRateUs.performClick()
        // The rate row both shows a toast and opens the store listing with ACTION_VIEW.
        assertEquals(page.getString(R.string.please_add_review), ShadowToast.getTextOfLatestToast())
        val store = started(page)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=mirror.camera.app", store.dataString)

        page.binding.clickPrivacyPolicy.performClick()
        started(page).let { assertEquals(PrivacyAndTerms::class.java.name, it.component?.className); assertTrue(it.hasExtra("privacy")) }
        page.binding.clickTerms.performClick()
        started(page).let { assertEquals(PrivacyAndTerms::class.java.name, it.component?.className); assertTrue(it.hasExtra("termsofuse")) }

        page.binding.clickTellfriend.performClick()
        val chooser = started(page)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated on newer APIs, and the
        // suppression covers only this declaration.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text ends with the same app id that the store link uses.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=mirror.camera.app"))

        page.binding.clickChangeLang.performClick()
        assertEquals(LanguageActivity::class.java.name, started(page).component?.className)
    }

    @Test
    fun premiumUsersDoNotSeeGetPremium() {
        val page = Robolectric.buildActivity(SettingsPage::class.java).create().get()
        buyPremium(page)
        assertEquals(View.GONE, settings().binding.clickGetPremium.visibility)
    }

    private fun choose(index: Int): LanguageActivity {
        val languages = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val group = languages.binding.langLayout.getChildAt(0) as RadioGroup
        // The radio group is langLayout's first child and lists its buttons in this order, so
        // index 0 is English, 1 is Español and 2 is Français.
        assertEquals(listOf("English", "Español", "Français"), (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).text.toString() })
        group.getChildAt(index).performClick()
        return languages
    }

    private fun checkedLanguage(): String {
        val group = Robolectric.buildActivity(LanguageActivity::class.java).setup().get().binding.langLayout.getChildAt(0) as RadioGroup
        // A freshly built picker checks the button for the stored language, which is how the
        // stored choice is read back.
        return group.findViewById<RadioButton>(group.checkedRadioButtonId).text.toString()
    }

    @Test
    fun aChosenLanguageIsStoredAndEveryScreenUsesIt() {
        assertEquals("English", checkedLanguage())
        val languages = choose(1)
        // The choice is stored as a language code under the "lang" key.
        assertEquals("es", MirrorApp.appPref.getData("lang"))
        assertTrue(MirrorApp.appPref.isLanguageChanged())
        assertTrue(languages.isFinishing)
        val restart = started(languages)
        assertEquals(MainCameraActivity::class.java.name, restart.component?.className)
        // The restart clears the task, so screens that were already open are recreated in the new
        // language.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("Español", checkedLanguage())
        assertEquals("Ajustes", settings().binding.textView3.text.toString())

        // The camera screen's own strings, resolved by the activity, follow too.
        val camera = Robolectric.buildActivity(MainCameraActivity::class.java).setup().get()
        // Back asks for confirmation, and the message comes from the activity's own resources, so
        // it is checked here in Spanish.
        camera.onBackPressed()
        assertEquals("¿Seguro que quieres salir?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        choose(2)
        assertEquals("Paramètres", settings().binding.textView3.text.toString())
        // Choosing index 0 returns to English, which shows that a stored choice can also be
        // undone.
        choose(0)
        assertEquals("Settings", settings().binding.textView3.text.toString())
    }

    @Test
    fun theSavedLanguageAppliesFromTheStart() {
        // The language is stored before StartupActivity is built, so the very first screen starts
        // in French.
        MirrorApp.appPref.putData("lang", "fr")
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        assertEquals("Le miroir a besoin de l'autorisation de la caméra.", startup.binding.textView2.text.toString())
    }

    private fun page(extra: String): String {
        // The extra's key selects the page, and its value is the same string.
        val intent = Intent(MirrorApp.appPref.context, PrivacyAndTerms::class.java).putExtra(extra, extra)
        val activity = Robolectric.buildActivity(PrivacyAndTerms::class.java, intent).setup().get()
        val url = shadowOf(activity.binding.privacyandtermsWebview).lastLoadedUrl
        // Opening and closing the asset fails the test if the loaded file is not among the app's
        // assets.
        activity.assets.open(url.removePrefix("file:///android_asset/")).close()
        return url
    }

    @Test
    fun theExtraPicksThePage() {
        assertEquals("file:///android_asset/privacy_policy.html", page("privacy"))
        assertEquals("file:///android_asset/terms_of_use.html", page("termsofuse"))
    }
}
