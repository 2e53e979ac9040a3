/*
 * Gates entry to MainCameraActivity on the camera permission through QuickPermissions'
 * runWithPermissions. onCreate applies the stored language, inflates the binding and builds
 * options that route the library's rationale and permanently-denied callbacks into this activity.
 * Each callback stores its request in quickReq and shows the no-permission layout with exactly one
 * of its two buttons. Once CAMERA is granted, the block starts the camera screen and finishes this
 * activity.
 */
package com.valvivio.mirrorapp.ui.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import com.valvivio.mirrorapp.R
import com.valvivio.mirrorapp.app.MirrorApp
import com.valvivio.mirrorapp.databinding.ActivityStartupBinding
import com.valvivio.mirrorapp.ui.onboarding.language.ContextUtils

class StartupActivity : AppCompatActivity() {


    lateinit var quickPermissionsOption: QuickPermissionsOptions
    lateinit var binding: ActivityStartupBinding


    /**
     * The locale is applied to the base context before any resources are loaded, so strings
     * resolve in the stored language; MirrorApp.appPref must already exist when the activity
     * attaches.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            ContextUtils.updateLocale(
                newBase,
                MirrorApp.appPref.getDefaultLanguage()
            )
        )

    }



    /**
     * Only the two callbacks assign it, and both click listeners read it, so neither button may be
     * clicked before a callback has run.
     */
    lateinit var quickReq:QuickPermissionsRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Immediately set the locale of the application
        ContextUtils.updateLocale(this, MirrorApp.appPref.getDefaultLanguage())
        binding = ActivityStartupBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // It starts hidden and only the two callbacks make it visible.
        binding.noPermissionLayout.visibility = View.GONE

        quickPermissionsOption = QuickPermissionsOptions(
            handleRationale = true,
            permanentlyDeniedMessage = getString(R.string.need_camera_permission),
            rationaleMethod = { req -> rationaleCallback(req)},
            permanentDeniedMethod = { req -> permissionsPermanentlyDenied(req) })


        binding.buttonRequestPermission.setOnClickListener {
            Log.e("sdfkdjf","cl")
            // This opens the app's system settings page, where a permanently denied permission can
            // still be granted.
            quickReq.openAppSettings()
        }
        binding.buttonRequestPermissionTemp.setOnClickListener {
            Log.e("sdfkdjf","here")
            // The stored request is continued first, and then a fresh permission request is
            // started.
            quickReq.proceed()
            getAllPermission()
        }

        // If CAMERA is already granted, the block runs straight away and this activity finishes at
        // once.
        getAllPermission()
    }

    fun getAllPermission()= runWithPermissions(
        Manifest.permission.CAMERA,
        options = quickPermissionsOption
    ) {
        val i = Intent(applicationContext,MainCameraActivity::class.java)
        // CLEAR_TOP removes any activities above an existing MainCameraActivity in the task.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(i)
        finish()
    }

    private fun permissionsPermanentlyDenied(req: QuickPermissionsRequest){
        Log.e("dkfjldf","permissionsPermanentlyDenied")
        quickReq =req
        binding.noPermissionLayout.visibility = View.VISIBLE
        binding.buttonRequestPermission.visibility = View.VISIBLE
        binding.buttonRequestPermissionTemp.visibility = View.GONE
    }
    private fun rationaleCallback(req: QuickPermissionsRequest){
        Log.e("dkfjldf","rationaleCallback")
        // The request is cancelled at once and no rationale is shown here; the visible retry
        // button later calls proceed() on this same stored request.
        req.cancel()
        quickReq =req
        binding.noPermissionLayout.visibility = View.VISIBLE
        binding.buttonRequestPermission.visibility = View.GONE
        binding.buttonRequestPermissionTemp.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
    }
}
