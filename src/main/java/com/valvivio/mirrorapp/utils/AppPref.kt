/*
 * Wraps a single SharedPreferences file, "prefs.xml", with typed getters and setters plus app
 * flags for open count, tutorial, premium, language and item clicks. Every getter falls back to a
 * fixed default, such as "", 0, false or a key-specific value. One editor is created at
 * construction and shared by all setters. Some setters commit synchronously and others apply
 * asynchronously. gotoPremiumPage writes a flag and starts MainActivity.
 */
package com.valvivio.mirrorapp.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import com.valvivio.mirrorapp.ui.onboarding.MainActivity

class AppPref(val context: Context) {

    /**
     * The value 0 is the same as Context.MODE_PRIVATE.
     */
    val PRIVATE_MODE = 0

    val sharedPref: SharedPreferences =
        context.getSharedPreferences("prefs.xml", PRIVATE_MODE)

    var editor: SharedPreferences.Editor = sharedPref.edit()

    fun getData(name: String): String {
        // A missing key yields the "" default.
        return sharedPref.getString(name, "").toString()
    }

    fun putData(name: String, value: String) {
        editor.putString(name, value)
        // commit writes to disk synchronously on the calling thread before it returns.
        editor.commit()
    }

    fun putInt(name: String, value: Int) {
        editor.putInt(name, value)
        editor.commit()
    }

    fun getInt(name: String): Int {
        return sharedPref.getInt(name, 0)
    }

    fun putBoolean(name: String, value: Boolean) {
        editor.putBoolean(name, value)
        editor.commit()
    }

    fun getBoolean(key: String) = sharedPref.getBoolean(key, false)

    /**
     * The default of 1 means the first call to updateAppOpened stores 2.
     */
    fun getAppOpenedCount() = sharedPref.getInt("APP_OPENED_COUNT", 1)


    fun updateAppOpened() {
        Log.e("asdjhasd1", "count updated" + " ||")
        Log.e("asdjhasd", "updateAppOpened")

        // An unset count becomes 2 and a stored 5 becomes 6; both APP_OPENED_COUNT and
        // appOpenedtime receive the same value.
        val count = sharedPref.getInt("APP_OPENED_COUNT", 1) + 1
        putInt("APP_OPENED_COUNT", count)
        putInt("appOpenedtime", count)
        Log.e("asdjhasd1", "new-> $count")
    }

    fun setTutorialShowed(stat: Boolean) {
        // apply writes asynchronously, unlike the put methods above, which commit.
        editor.putBoolean("isTutorialShowed", stat).apply()
    }

    fun isTutorialShowed() = sharedPref.getBoolean("isTutorialShowed", false)


    fun setUserKilledWorkout(stat: Boolean) {
        editor.putBoolean("isUSerKilledWorkout", stat).apply()
    }

    fun isUserKilledTheWorkout() = sharedPref.getBoolean("isUSerKilledWorkout", false)


    fun isUserHasPremium(): Boolean {
        // The user counts as premium when any one of these five purchase flags is true.
        return (sharedPref.getBoolean("purchased", false) ||
                sharedPref.getBoolean("monthlySubscribed", false) ||
                sharedPref.getBoolean("sixMonthSubscribed", false) ||
                sharedPref.getBoolean("ConsumablePremiumFullApp", false) ||
                sharedPref.getBoolean("onetimeSubscribed", false))
    }

    fun gotoPremiumPage(context: Context) {
        try {
            // This writes through a fresh editor rather than the shared one and resets
            // premiumFromSettings to false before opening the page; any exception is only printed.
            context.getSharedPreferences("prefs.xml", PRIVATE_MODE).edit().putBoolean("premiumFromSettings", false).apply()

            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("fromCardView", "fromCardView")
            context.startActivity(intent)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun getDefaultLanguage(): String {
        var lang = "en"
        try {
            // No language stored yet keeps the "en" default.
            lang = getData("lang").ifEmpty { lang }
        } catch (e: Exception) {
        }

        return lang
    }

    fun isLanguageChanged() = sharedPref.getBoolean("isLanguageChanged", false)

   fun setLanguageChanged(stat:Boolean){
       // Unlike the other flag setters, this one commits synchronously.
       editor.putBoolean("isLanguageChanged",stat).commit()
   }

    /**
     * click_count is stored as a string. An unset or unparsable value restarts at "1", this click,
     * otherwise it grows by one, e.g. "4" becomes "5".
     */
    fun updateItemClicksCount() {

        try {
            val count = getData("click_count").toIntOrNull()
            if (count != null) {
                putData("click_count", (count + 1).toString())
            } else {
                putData("click_count", "1")
            }
        } catch (e: Exception) {
            // If anything throws, the count becomes "0", so the next update makes it "1".
            putData("click_count", "0")
        }

        Log.e("countcount", getData("click_count"))
    }

    /**
     * An unset or unparsable count reads as 1 here, and updateItemClicksCount restarts it at 1.
     */
    fun getItemClickCount(): Int = try {
        val n = getData("click_count").toIntOrNull()

        if (n != null) {
            n
        } else {
            1
        }
    } catch (e: Exception) {
        1
    }


}
