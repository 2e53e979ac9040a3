/*
 * Top-level extension helpers for views, contexts and bitmaps: toasts, text colour from a
 * resource, Glide image loading, bitmap rotate and mirror, a premium upsell dialog, a camera
 * permission check and margin toggling. Each bitmap helper returns a new Bitmap rather than
 * changing the receiver. The dialog's positive button repeats the flag write and MainActivity
 * launch done by AppPref.gotoPremiumPage.
 */
package com.valvivio.mirrorapp.utils

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valvivio.mirrorapp.R
import com.valvivio.mirrorapp.ui.onboarding.MainActivity

/**
 * color is a colour resource id resolved through ContextCompat, not an ARGB value.
 */
fun TextView.changeTextColor(color : Int){
    setTextColor(ContextCompat.getColor(context,color))
}

fun Context.showToast(msg:String){
    Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
}

fun Context.toast(msg:String){
    Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
}
@UiThread
fun ImageView.setImageFromUrl(imgUrl: String) {
    // The same placeholder drawable is shown while loading and again if the load fails.
    val options: RequestOptions = RequestOptions().placeholder(R.drawable.ic_placeholder)
        .error(R.drawable.ic_placeholder)
    Glide.with(context).load(imgUrl).apply(options).into(this)
}

fun Bitmap.rotate(degrees:Float):Bitmap {
    val matrix = Matrix().apply {
        postRotate(degrees)
    }
    // createBitmap sizes the result to the rotated bounds, so 90 degrees turns a 400x300 bitmap
    // into 300x400, and filtering smooths non-right angles.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

fun Bitmap.flip():Bitmap {
    val matrix = Matrix().apply {
        // A scale of -1 on x mirrors the image left to right, and the output keeps the source's
        // width and height.
        postScale(-1f,1f,width/2f,width/2f)
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

fun Context.showPremiumPop(){
    val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
        when (which) {
            // The positive button resets premiumFromSettings and opens MainActivity with the
            // fromCardView extra; the negative button only dismisses.
            DialogInterface.BUTTON_POSITIVE ->
                try {
                    getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).edit().putBoolean("premiumFromSettings", false).apply()

                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("fromCardView", "fromCardView")
                    startActivity(intent)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            DialogInterface.BUTTON_NEGATIVE ->
                dialog.dismiss()
        }
    }

    val builder = AlertDialog.Builder(this)
    builder.setMessage(resources.getString(R.string.premium_feature))
        .setPositiveButton(resources.getString(R.string.get_premium), dialogClickListener)
        .setNegativeButton(resources.getString(R.string.cancel), dialogClickListener).show()
}

fun Context.isCameraPermissionGranted():Boolean{
    // This returns true only when the CAMERA check returns PERMISSION_GRANTED.
    return checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}

fun View.adMirrorMargin(stat: Boolean) {
    // The cast throws ClassCastException if the parent layout's params are not MarginLayoutParams.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    if (stat){
        // These margins are raw pixels, not dp, so their visual size varies with screen density.
        params.bottomMargin = 500
        params.topMargin = 100
        params.leftMargin = 100
        params.rightMargin = 100
    }else{
        params.bottomMargin = 0
        params.topMargin = 0
        params.leftMargin = 0
        params.rightMargin = 0
    }
    // Assigning layoutParams again triggers a new layout pass, so the changed margins take effect.
    layoutParams = params
}
