/*
 * Starts the app from its launcher intent, then builds each activity the previous one started,
 * until no intent is left in the queue, keeping every activity it made. Activities that are not
 * finishing are printed as a tree of visible views that carry a resource id or text. If the top
 * one is the premium page, Back closes it. The remaining top screen is then drawn into a PNG at
 * the size the Config qualifiers set.
 */
package com.valvivio.mirrorapp

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvivio.mirrorapp.ui.onboarding.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (not a test; surefire leaves it out): launches the manifest's launcher activity as
 * Android would, with CAMERA granted and Robolectric's camera, follows every screen the app opens,
 * and prints what each shows. A first launch opens the premium page over the camera screen: Back
 * closes it, as a user would. The last screen is written to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        installCamera()
        grant(Manifest.permission.CAMERA)
        // This is null when the manifest declares no launcher activity, and then the loop body
        // never runs.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val opened = mutableListOf<Activity>()
        while (intent != null) {
            val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            opened += activity
            // Each setup() may queue the next screen's intent, and reading it from the application
            // shadow takes it off the queue.
            intent = shadowOf(app).nextStartedActivity
        }
        opened.filter { !it.isFinishing }.forEach(::print)
        // Finishing activities are skipped, such as the startup screen once it hands off to the
        // next one.
        val top = opened.last { !it.isFinishing }
        if (top is MainActivity) {
            println("Back on the premium page")
            top.onBackPressed()
        }
        val screen = opened.last { !it.isFinishing }
        // Idles the main looper so that work posted by Back and by layout has run before drawing.
        shadowOf(Looper.getMainLooper()).idle()
        print(screen)
        val root = screen.window.decorView
        // The size comes from the laid-out decor view: xhdpi is 2 pixels per dp, so a 360x640 dp
        // screen gives 720x1280 pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/screen.png (${root.width}x${root.height})")
    }

    private fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        describe(activity.window.decorView, "  ")
    }

    private fun describe(view: View, indent: String) {
        // Invisible and gone views are left out, together with all of their children.
        if (view.visibility != View.VISIBLE) return
        // Only ids in the app's own package range, with top byte 0x7f, are turned into entry
        // names, and other ids print without a name.
        val id = if (view.id != View.NO_ID && view.id ushr 24 == 0x7f) view.resources.getResourceEntryName(view.id) else null
        // Uses a TextView's non-empty text, and otherwise falls back to the content description.
        val words = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() } ?: view.contentDescription?.toString()
        // A view with neither id nor words is not printed, and its children keep the same indent,
        // so unnamed wrapper layouts add no nesting.
        val next = if (id != null || words != null) {
            println(indent + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (words?.let { " \"$it\"" } ?: ""))
            "$indent  "
        } else indent
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), next)
    }
}
