/*
 * Creates the app-wide AppPref in onCreate and exposes it through a companion property that the
 * adapters read.
 */
package com.valvivio.mirrorapp.app

import android.app.Application

import com.valvivio.mirrorapp.utils.AppPref

class MirrorApp  : Application() {

    companion object {
        lateinit var appPref: AppPref
    }

    override fun onCreate() {
        super.onCreate()

        initVariables()
    }

    fun initVariables() {
        appPref = AppPref(applicationContext)
    }
}
