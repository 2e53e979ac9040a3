package com.valvivio.mirrorapp.ui.onboarding.language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object ContextUtils {
    /**
     * Resolves context's resources in language, both in place and in the returned context (for
     * attachBaseContext).
     */
    fun updateLocale(context: Context?, language: String): Context? {
        if (context == null) return context
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(language))
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}
