/*
 * Drives MainCameraActivity under Robolectric, calling installCamera and granting CAMERA before
 * each test. open() builds the activity, buying premium between create and start when asked. It
 * then waits until the camera is open and the exposure bar reads 1. A capture is simulated by
 * handing a red-and-blue JPEG straight to CameraStateListener. Saved images are caught through a
 * stream registered on the shadow content resolver and decoded once the PNG is complete. The
 * remaining tests cover the zoom, frame and filter premium gates, the filter-tap ad count, the
 * light border and the exit prompt.
 */
package com.valvivio.mirrorapp

import android.Manifest
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.otaliastudios.cameraview.filter.Filters
import com.otaliastudios.cameraview.pictureResult
import com.valvivio.mirrorapp.app.MirrorApp
import com.valvivio.mirrorapp.ui.activities.CameraStateListener
import com.valvivio.mirrorapp.ui.activities.MainCameraActivity
import com.valvivio.mirrorapp.ui.onboarding.MainActivity
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Jobs 2-6 and 14: the mirror screen, started as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraScreenTest {
    @Before
    fun camera() {
        installCamera()
        grant(Manifest.permission.CAMERA)
    }

    private fun open(premium: Boolean = false): MainCameraActivity {
        val controller = Robolectric.buildActivity(MainCameraActivity::class.java)
        if (premium) {
            controller.create()
            // Premium is bought after create but before start and resume, so the later lifecycle
            // steps already see it.
            buyPremium(controller.get())
            controller.start().postCreate(null).resume().visible()
        } else {
            controller.setup()
        }
        val activity = controller.get()
        // Both conditions must hold, so no test acts before the camera has opened and the exposure
        // bar has been set to 1.
        waitUntil { activity.binding.cameraview.isOpened && activity.binding.seekBarExpo.progress == 1 }
        return activity
    }

    private fun premiumPromptShown() =
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message == MirrorApp.appPref.context.getString(R.string.premium_feature)

    private fun touch(view: View, action: Int) =
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5f, 20f, 0))

    /** A 40x20 JPEG: red on the left half, blue on the right. */
    private fun redBlueJpeg(): ByteArray {
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.RED)
            drawRect(20f, 0f, 40f, 20f, Paint().apply { color = Color.BLUE })
        }
        // Quality 100 keeps the halves close to pure red and blue, within the thresholds of isBlue
        // and isRed.
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
    }

    private fun freeze(activity: MainCameraActivity) {
        activity.binding.imgCapture.performClick()
        // The snapshot never renders here: the listener gets the picture as CameraView hands it on.
        CameraStateListener(activity).onPictureTaken(pictureResult(redBlueJpeg(), 40, 20))
        // Waits for the save button rather than assuming the freeze finished inside
        // onPictureTaken.
        waitUntil { activity.binding.imgSaveToGallery.visibility == View.VISIBLE }
    }

    /** The stream that the next picture written through MediaStore goes to. */
    private fun galleryOutput(activity: MainCameraActivity): ByteArrayOutputStream {
        val resolver = shadowOf(activity.contentResolver)
        val png = ByteArrayOutputStream()
        resolver.setNextDatabaseIdForInserts(0)
        // The next id is reset, and the stream is registered for the Uri ending in /1, so the next
        // inserted image's write is captured in png.
        resolver.registerOutputStream(android.net.Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/1"), png)
        return png
    }

    /** Waits until the PNG is whole (it ends with its IEND chunk), then decodes it. */
    private fun saved(png: ByteArrayOutputStream): Bitmap {
        // A PNG ends with the 4-byte IEND type and a 4-byte CRC, so the type starts 8 bytes from
        // the end. The size check keeps that slice in range.
        waitUntil { png.size() > 12 && String(png.toByteArray(), png.size() - 8, 4, Charsets.US_ASCII) == "IEND" }
        return android.graphics.BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
    }

    /**
     * Loose thresholds absorb JPEG and scaling noise at the sampled pixels.
     */
    private fun isBlue(color: Int) = Color.blue(color) > 200 && Color.red(color) < 60

    private fun isRed(color: Int) = Color.red(color) > 200 && Color.blue(color) < 60

    @Test
    fun cameraOpensAndTheExposureSliderSetsExposure() {
        val activity = open()
        assertEquals(View.VISIBLE, activity.binding.seekBarExpo.visibility)
        // Progress 1 reads as a correction of 0.5, and progress 5 as 1.
        assertEquals(0.5f, activity.binding.cameraview.exposureCorrection, 0.001f)
        activity.binding.seekBarExpo.progress = 5
        assertEquals(1f, activity.binding.cameraview.exposureCorrection, 0.001f)
    }

    @Test
    fun zoomIsPremiumOnly() {
        val free = open()
        touch(free.binding.seekbarZoom, MotionEvent.ACTION_DOWN)
        touch(free.binding.seekbarZoom, MotionEvent.ACTION_UP)
        assertTrue(premiumPromptShown())
        // A free user's drag only raises the prompt and leaves the bar at its starting progress.
        assertEquals(1, free.binding.seekbarZoom.progress)

        // Robolectric's camera has no zoom, so the camera keeps its value; the bar keeps the drag.
        val premium = open(premium = true)
        val bar = premium.binding.seekbarZoom
        // Measured and laid out by hand so the bar has a height of 200. progressAt needs a nonzero
        // height; at 0 a touch changes nothing.
        bar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 40, 200)
        touch(bar, MotionEvent.ACTION_DOWN)
        touch(bar, MotionEvent.ACTION_UP)
        // The touch at y=20 on the 200-pixel bar gives max - (max*20/200), which is expected to be
        // 18.
        assertEquals(18, bar.progress)
    }

    @Test
    fun captureFreezesTheMirroredPictureAndATapOrBackReturns() {
        val activity = open()
        // A picture that won't decode leaves nothing to save, and the tap still returns.
        activity.binding.imgCapture.performClick()
        CameraStateListener(activity).onPictureTaken(pictureResult(byteArrayOf(1, 2, 3), 40, 20))
        activity.binding.imgCapture.performClick()
        freeze(activity)
        assertEquals(View.VISIBLE, activity.binding.imgPreview.visibility)
        assertEquals(View.GONE, activity.binding.cameraview.visibility)
        assertNotNull(activity.binding.imgPreview.drawable)
        // Mirrored: the left edge shows what was on the right.
        assertTrue(isBlue(activity.currentBitmap.getPixel(2, 10)))
        assertTrue(isRed(activity.currentBitmap.getPixel(37, 10)))

        // A second tap leaves the frozen view, and the save button goes INVISIBLE rather than
        // GONE.
        activity.binding.imgCapture.performClick()
        assertEquals(View.GONE, activity.binding.imgPreview.visibility)
        assertEquals(View.VISIBLE, activity.binding.cameraview.visibility)
        assertEquals(View.INVISIBLE, activity.binding.imgSaveToGallery.visibility)

        freeze(activity)
        activity.onBackPressed()
        assertEquals(View.GONE, activity.binding.imgPreview.visibility)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // Back while frozen only leaves the frozen view: no exit dialog appears and the activity
        // keeps running.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun premiumSaveWritesTheFramedPictureToTheGallery() {
        val activity = open(premium = true)
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Index 1 of the frames list is applied before the freeze, so its frame is drawn into the
        // saved picture checked below.
        activity.changeFrame(com.valvivio.mirrorapp.repo.getFramesDummy()[1])
        freeze(activity)
        val png = galleryOutput(activity)

        activity.binding.imgSaveToGallery.performClick()
        val saved = saved(png)
        // single() also asserts that exactly one insert happened.
        val values = shadowOf(activity.contentResolver).insertStatements.single().contentValues
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // Flipped back to the camera's side, with the red frame drawn over its edge.
        assertTrue(isRed(saved.getPixel(10, 10)) && isBlue(saved.getPixel(30, 10)))
        // Masking with 0xFFFFFF drops alpha, so only the corner pixel's RGB is compared.
        assertEquals(0xE53935, saved.getPixel(0, 0) and 0xFFFFFF)
    }

    @Test
    fun aScreenshotIsSavedAtTheScreensSize() {
        val activity = open()
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val png = galleryOutput(activity)
        activity.screenshotAndShare()
        val saved = saved(png)
        val screen = activity.resources.displayMetrics
        // Both dimensions are compared at once as a pair, in pixels from displayMetrics.
        assertEquals(screen.widthPixels to screen.heightPixels, saved.width to saved.height)
    }

    @Test
    fun saveAsksOthersToGoPremium() {
        val activity = open()
        freeze(activity)
        activity.binding.imgSaveToGallery.performClick()
        assertTrue(premiumPromptShown())
        // Cleared first, so nextStartedActivity can only be the one the positive button starts.
        shadowOf(activity).clearNextStartedActivities()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs anything the click posted before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun lightTogglesTheWhiteBorder() {
        val activity = open()
        activity.binding.imgFrame.performClick()
        assertEquals(View.VISIBLE, activity.binding.lightWhite.visibility)
        assertEquals(1f, activity.window.attributes.screenBrightness, 0f)
        // The bottom margin of 500 is the one adMirrorMargin(true) sets, and 0 the one it sets
        // when false.
        assertEquals(500, (activity.binding.cameraview.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)

        activity.binding.imgFrame.performClick()
        assertEquals(View.GONE, activity.binding.lightWhite.visibility)
        assertEquals(0, (activity.binding.cameraview.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
    }

    private fun effects(activity: MainCameraActivity): View {
        activity.binding.imgFilter.performClick()
        // The application shadow records the latest PopupWindow shown, which is how the effects
        // popup is found.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        // The list fills after layout, so the wait keeps tapItem from seeing an empty
        // RecyclerView.
        waitUntil { popup.contentView.findViewById<RecyclerView>(R.id.rcViewMainPop).childCount > 0 }
        return popup.contentView
    }

    private fun tapItem(popup: View, position: Int) {
        val list = popup.findViewById<RecyclerView>(R.id.rcViewMainPop)
        // Scrolling brings the position into the bound holders, and the wait polls until its
        // holder exists.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun framesAreFreeForTheFirstTwoAndFiltersApply() {
        val activity = open()
        val popup = effects(activity)
        tapItem(popup, 1)
        assertEquals(R.drawable.frame_rd_01, activity.currentFrame)
        assertNotNull(activity.binding.imgFrameView.drawable)
        tapItem(popup, 2)
        assertTrue(premiumPromptShown())
        // Position 1 is free and sets frame_rd_01. Position 2 raises the prompt and leaves that
        // frame in place.
        assertEquals(R.drawable.frame_rd_01, activity.currentFrame)

        popup.findViewById<View>(R.id.buttonFilters).performClick()
        val selected = activity.getColor(R.color.text_color_selected)
        // Switching to the filter tab paints its label in the selected colour.
        assertEquals(selected, popup.findViewById<TextView>(R.id.tvFilterText).currentTextColor)
        tapItem(popup, 4)
        assertEquals(4, activity.currentFilter)
        // Only classes are compared, since each newInstance call yields a new object.
        assertEquals(Filters.SEPIA.newInstance().javaClass, activity.binding.cameraview.filter.javaClass)
    }

    @Test
    fun everyFourthFilterTapShowsAnAdToOthers() {
        val activity = open()
        repeat(3) { effects(activity) }
        // AlertDialogs are excluded, so only a showing dialog of another kind counts as the ad.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is AlertDialog })
        effects(activity)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        // The counter is stored as a string, reading "4" after the fourth opening.
        assertEquals("4", MirrorApp.appPref.getData("click_count"))
    }

    @Test
    fun premiumUsersSeeNoAdAndAreNotCounted() {
        val activity = open(premium = true)
        repeat(4) { effects(activity) }
        assertNull(ShadowDialog.getLatestDialog())
        // For premium users the counter is never stored, so their openings go uncounted.
        assertEquals("", MirrorApp.appPref.getData("click_count"))
    }

    @Test
    fun backAsksBeforeExiting() {
        val activity = open()
        activity.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Back on the live camera asks with sure_exit_question, and the negative button keeps the
        // activity open.
        assertEquals(activity.getString(R.string.sure_exit_question), shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Finishing can follow the click after queued work, hence the wait rather than a direct
        // check.
        waitUntil { activity.isFinishing }
    }
}
