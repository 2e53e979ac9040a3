/*
 * Runs a full-screen camera mirror screen with filters, frames, a white "light" overlay, frozen
 * snapshots and premium prompts. onCreate inflates the binding, sets immersive flags, reads a
 * "deeplink" extra and picks a premium prompt from a stored open count. onResume then either calls
 * initialize or leaves for StartupActivity, depending on camera permission. initialize runs only
 * once camera permission is granted: it wires every button, opens the camera after layout and
 * builds the permission options that saveImage later reads. turnLight, changeFilter and
 * changeFrame share currentFrame and the lightWhite overlay, and filter and frame changes always
 * turn the light off first.
 */
package com.valvivio.mirrorapp.ui.activities

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import com.otaliastudios.cameraview.filter.Filters
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.valvivio.mirrorapp.R
import com.valvivio.mirrorapp.adapter.FilterListAdapter
import com.valvivio.mirrorapp.adapter.FrameListAdapter
import com.valvivio.mirrorapp.app.MirrorApp
import com.valvivio.mirrorapp.databinding.ActivityMainCameraBinding
import com.valvivio.mirrorapp.model.CamFrame
import com.valvivio.mirrorapp.repo.getFilters
import com.valvivio.mirrorapp.repo.getFramesDummy
import com.valvivio.mirrorapp.ui.onboarding.MainActivity
import com.valvivio.mirrorapp.ui.onboarding.language.ContextUtils
import com.valvivio.mirrorapp.utils.AppPref
import com.valvivio.mirrorapp.utils.adMirrorMargin
import com.valvivio.mirrorapp.utils.changeTextColor
import com.valvivio.mirrorapp.utils.isCameraPermissionGranted
import com.valvivio.mirrorapp.utils.showPremiumPop
import com.valvivio.mirrorapp.utils.iapads.AdUtilsX
import com.valvivio.mirrorapp.utils.iapads.OneTimeOfferUtils
import com.valvivio.mirrorapp.utils.iapads.PopupHelper
import com.valvivio.mirrorapp.utils.iapads.show7DayPremiumDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MainCameraActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other method touches a view; as a lateinit, any access
     * before that throws.
     */
    lateinit var binding: ActivityMainCameraBinding

    /**
     * Assigned only at the end of initialize's permission block, so saveImage and saveImageOld can
     * run only after initialize has run with camera permission granted.
     */
    lateinit var quickPermissionsOption: QuickPermissionsOptions
    /**
     * Read by the save button for premium users; as a lateinit it must be set before that tap, or
     * the read throws.
     */
    lateinit var currentBitmap: Bitmap

    /**
     * Created only inside showTuts' posted block, and the tutorial's click handler reads it from
     * there.
     */
    lateinit var popUpTuts: PopupWindow

    /**
     * Holds the last id passed to changeFilter, with 0 meaning Filters.NONE; ids with no matching
     * branch are still stored.
     */
    var currentFilter = 0
    /**
     * 0 means no frame, otherwise it holds a drawable resource id; turnLight(true) and changeFrame
     * with frame_id 0 both reset it to 0.
     */
    var currentFrame = 0
    /**
     * Counts filter-button taps by non-premium users and returns to 0 on the fourth tap.
     */
    var filterClickCount = 0

    /**
     * Swaps the base context for the one ContextUtils.updateLocale returns for the stored
     * language, so every later resource lookup such as getString goes through it.
     */
    override fun attachBaseContext(newBase: Context?) {
        val context =
            ContextUtils.updateLocale(newBase, MirrorApp.appPref.getDefaultLanguage())
        super.attachBaseContext(context)
    }

    /**
     * runWithPermissions runs the block only when CAMERA is granted and otherwise asks for it;
     * onResume calls this on every resume, so the click listeners below are set again each time,
     * each one replacing the last.
     */
    fun initialize() = runWithPermissions(Manifest.permission.CAMERA) {



        // Hidden each time initialize runs; it becomes visible only when a frozen picture is on
        // screen.
        binding.imgSaveToGallery.visibility = View.INVISIBLE

        binding.imgSaveToGallery.setOnClickListener {
            if (MirrorApp.appPref.isUserHasPremium()) {
                setFrameAndSaveToGallery(currentBitmap)
            } else {
                showPremiumPop()
            }
        }


        // A tap on the preview maps to exposure correction, and the two metering flags turn
        // metering on for full pictures and for snapshots.
        binding.cameraview.mapGesture(Gesture.TAP, GestureAction.EXPOSURE_CORRECTION)
        binding.cameraview.setPictureMetering(true)
        binding.cameraview.setPictureSnapshotMetering(true)

        binding.cameraview.addCameraListener(CameraStateListener(this))

        // A tap on the top area only shows the controls, while a tap on the controls toggles them,
        // so controls hidden that way come back by tapping the top area.
        binding.fulltopView.setOnClickListener {
            binding.bottomControls.visibility = View.VISIBLE
        }

        binding.bottomControls.setOnClickListener{

            if(binding.bottomControls.visibility==View.VISIBLE){

                binding.bottomControls.visibility=View.INVISIBLE

            }else{
                binding.bottomControls.visibility=View.VISIBLE
            }

        }

        // The visibility of imgPreview is the capture state: GONE means live view, so a snapshot
        // is requested; otherwise the frozen image is cleared, live view returns and saving is
        // hidden.
        binding.imgCapture.setOnClickListener {

            if (binding.imgPreview.visibility == View.GONE) {
                freezeImage(true)
            } else {
                binding.imgPreview.setImageDrawable(null)
                freezeImage(false)
                binding.imgSaveToGallery.visibility = View.INVISIBLE
            }
        }

        // The light's state is read from lightWhite's visibility rather than from a field, so the
        // button always matches the overlay.
        binding.imgFrame.setOnClickListener {
            if (binding.lightWhite.visibility == View.GONE) {
                turnLight(true)
            } else {
                turnLight(false)
            }
        }

        // Premium users open the effects view directly and skip the count. For other users, tap 1
        // calls AdUtilsX.loadAd, taps 2 and 3 do nothing extra, tap 4 calls AdUtilsX.showAd and
        // resets the count to 0, so tap 5 loads again and the cycle repeats.
        binding.imgFilter.setOnClickListener {

            if(MirrorApp.appPref.isUserHasPremium()){
                showEffectsView()
                return@setOnClickListener
            }
            filterClickCount++

            if (filterClickCount==1){
                AdUtilsX.loadAd(applicationContext)
            }
            if(filterClickCount==4){
                AdUtilsX.showAd(this,binding.root)
                Log.e("AdsShowingUtils","Showing Ad....")
                filterClickCount=0
            }

            showEffectsView()
            MirrorApp.appPref.updateItemClicksCount()
        }

        binding.imgMenu.setOnClickListener {
            startActivity(Intent(applicationContext, SettingsPage::class.java))
        }

        // Posting defers opening the camera to the UI message queue, after the work that is
        // already queued there.
        binding.root.post {
            startCamera()
        }

        // Brings the controls back in line after a resume while the preview is showing: a drawable
        // means a frozen picture waits to be saved, so the sliders hide; an empty preview shows
        // the sliders.
        if (binding.imgPreview.visibility == View.VISIBLE) {

            if (binding.imgPreview.drawable != null) {
                binding.imgSaveToGallery.visibility = View.VISIBLE
                binding.seekbarZoom.visibility = View.GONE
                binding.seekBarExpo.visibility = View.GONE
            } else {
                binding.imgSaveToGallery.visibility = View.GONE
                binding.seekbarZoom.visibility = View.VISIBLE
                binding.seekBarExpo.visibility = View.VISIBLE
            }

        }

        // Wiggles the light button along X through keyframes that shrink from 25 to 15 to 6 pixels
        // and end at 0, spread evenly over 1500 ms, on every run of initialize.
        ObjectAnimator.ofFloat(
            binding.imgFrame,
            "translationX",
            0f,
            25f,
            -25f,
            25f,
            -25f,
            15f,
            -15f,
            6f,
            -6f,
            0f
        )
            .setDuration(1500).start()


        // The permission rationale and permanent denial are routed to rationaleCallback and
        // permissionsPermanentlyDenied, which read the answer from the QuickPermissionsRequest.
        quickPermissionsOption = QuickPermissionsOptions(

            handleRationale = true,
            rationaleMessage = getString(R.string.need_permission),
            permanentlyDeniedMessage = getString(R.string.permission_denied),
            rationaleMethod = { rationaleCallback(it) },
            permanentDeniedMethod = { permissionsPermanentlyDenied(it) },

            )


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val languageCode = MirrorApp.appPref.getDefaultLanguage()
        ContextUtils.updateLocale(this, languageCode)
        binding = ActivityMainCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view lays out under the status and navigation bars and hides both; IMMERSIVE_STICKY
        // lets a swipe show them for a moment without clearing the flags.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)

        MirrorApp.appPref.putBoolean("showAds", true)

        AdUtilsX.loadAd(applicationContext)


        // A missing extra passes null, which handleDeepLinks ignores; any exception is swallowed
        // so onCreate carries on.
        try {
            val bundle = intent.getStringExtra("deeplink")
            Log.e("notificationdata1", "${intent.getStringExtra("key")}")
            handleDeepLinks(bundle)
        } catch (e: Exception) {
        }


        // The count is read before updateAppOpened runs below, so it reflects earlier opens. A
        // count of 2 gives the one-time offer. Counts of 3, 6 and 9 give the 7-day dialog, with
        // the > 1 check keeping 0 out even though 0 % 3 == 0. Any other count, such as 0, 1, 4 or
        // 5, gives the PopupHelper splash.
        if (!MirrorApp.appPref.isUserHasPremium()) {
            Log.e("iapadsimp", "111")

            val currentOpenedTime = MirrorApp.appPref.getAppOpenedCount()
            // Stores the count as read, before the increment below, under "appOpenedtime".
            MirrorApp.appPref.putInt("appOpenedtime", currentOpenedTime)

            Log.e("asdjhasd1Z", currentOpenedTime.toString())
            if (currentOpenedTime == 2) {

                Log.e("asdjhasd1Z","222")

                MirrorApp.appPref.putInt("appOpenedtime", currentOpenedTime)


                // Posted so the offer is built against a root view that is already attached.
                binding.root.post {
                    OneTimeOfferUtils(this, binding.root).init()
                    Log.e("asdjhasd1Z", "show onetime")
                    Log.e("asdjhasd1Z", "show onetime")
                }



            } else {

                binding.root.post {
                    if (currentOpenedTime > 1 && currentOpenedTime % 3 == 0) {
                        show7DayPremiumDialog(this, binding.root, null, PremiumPurchaseAction(this))


                    } else {

                        PopupHelper(this).getPremiumSplashAndShow()
                        Log.e("showIAPtest", "show splash")
                        Log.e("asdjhasd1Z", "show splash 317")

                    }

                }


            }

            Log.e("asdjhasd1", "count updated")
            Log.e("asdjhasd1", "new-> $currentOpenedTime")


        }
        //increment app opened count
        MirrorApp.appPref.updateAppOpened()
        // Both this flag and the increment above run for every user, premium or not, on each
        // create.
        MirrorApp.appPref.putBoolean("appOpened", true)
    }
    /**
     * The coroutine runs on MainScope's main dispatcher; the try catches only errors thrown while
     * launching, not errors inside setFrameAndSaveToGalleryCoroutine.
     */
    fun setFrameAndSaveToGallery(bitmap: Bitmap) {
        try {
            MainScope().launch {
                setFrameAndSaveToGalleryCoroutine(bitmap)
            }
        } catch (e: Exception) {
        }

    }


    /**
     * Called through a post from initialize, so the camera is opened only after permission is
     * confirmed; onPause closes it again.
     */
    fun startCamera() = runWithPermissions(Manifest.permission.CAMERA) {
        binding.cameraview.open()

    }

    /**
     * true asks CameraView for a snapshot, whose result goes to the registered camera listener
     * rather than back here; false returns straight to live view.
     */
    fun freezeImage(stat: Boolean) {

        if (stat) {
            //value true for freezing image
            binding.cameraview.takePictureSnapshot()
        } else {
            showPreviewImage(false)
        }
    }

    /**
     * true hides the live camera, both sliders and the filter and light buttons, and turns the
     * light off. false shows them all again but leaves the light as it is and does not touch
     * imgCapture.
     */
    fun showPreviewImage(stat: Boolean) {

        if (stat) {
            binding.imgPreview.visibility = View.VISIBLE
            binding.cameraview.visibility = View.GONE
            binding.seekbarZoom.visibility = View.GONE
            binding.seekBarExpo.visibility = View.GONE
            binding.imgFilter.visibility = View.GONE
            binding.imgFrame.visibility = View.GONE
            turnLight(false)
        } else {
            binding.imgPreview.visibility = View.GONE
            binding.cameraview.visibility = View.VISIBLE
            binding.seekbarZoom.visibility = View.VISIBLE
            binding.seekBarExpo.visibility = View.VISIBLE
            binding.imgFilter.visibility = View.VISIBLE
            binding.imgFrame.visibility = View.VISIBLE
        }
    }

    /**
     * The three buttons are hidden before rendering so they stay out of the bitmap, and nothing
     * here shows them again.
     */
    fun screenshotAndShare() {

        binding.imgFilter.visibility = View.GONE
        binding.imgFrame.visibility = View.GONE
        binding.imgCapture.visibility = View.GONE

        val b = createBitmapFromView(binding.root)
        saveImage(b, "")


    }


    /**
     * Renders the root at full screen size into a new bitmap; the measure and layout calls give
     * the view the size that the bitmap then copies.
     */
    private fun createBitmapFromView(v: View): Bitmap {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Replaces the view's own layout params as a side effect. The view is measured exactly to
        // the screen size, which the bitmap then takes.
        v.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        v.measure(
            View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        v.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        v.buildDrawingCache()
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 2340 screen gives 1080 * 2340 * 4 =
        // 10,108,800 bytes.
        val cacheBitmap = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(cacheBitmap)
        // Drawing onto the canvas renders the whole view tree, children included, in its current
        // state.
        v.draw(canvas)
        return cacheBitmap
    }

    // saving image to gallery
    fun saveImage(bm: Bitmap, name: String) =
        runWithPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, options = quickPermissionsOption) {

            // Runs only after WRITE_EXTERNAL_STORAGE is granted through quickPermissionsOption,
            // and passes the activity as context to saveImageOnIo.
            MainScope().launch {
                saveImageOnIo(this@MainCameraActivity, name, bm)
            }
        }


    /**
     * Follows the same permission-then-MainScope pattern as saveImage but calls
     * saveImageOldCoroutine.
     */
    @Suppress("DEPRECATION")
    private fun saveImageOld(bm: Bitmap, name: String) =
        runWithPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, options = quickPermissionsOption) {

            MainScope().launch {
                saveImageOldCoroutine(name, bm)
            }
        }


    override fun onResume() {
        super.onResume()

        // Posted, then either initialize runs or the screen finishes and opens StartupActivity, so
        // it never stays open without camera permission.
        binding.root.post {

            if (isCameraPermissionGranted()) {
                initialize()
            } else {
                startActivity(
                    Intent(
                        applicationContext,
                        StartupActivity::class.java
                    )
                )
                finish()

            }
        }
    }

    override fun onPause() {
        super.onPause()

        try {
            // The camera is closed only when open, and any exception is swallowed; initialize on
            // the next resume opens it again.
            if (binding.cameraview.isOpened) {
                binding.cameraview.close()
            }
        } catch (e: Exception) {
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        try {
            // A visible save button means a frozen picture is shown, so back returns to live view
            // instead of asking to exit. Any exception finishes the activity.
            if (binding.imgSaveToGallery.visibility == View.VISIBLE) {
                binding.imgPreview.setImageDrawable(null)
                freezeImage(false)
                binding.imgSaveToGallery.visibility = View.INVISIBLE
            } else {
                showExitPopup()
            }
        } catch (e: Exception) {
            finish()
        }


    }


    /**
     * Every call turns the light off and builds a new filter instance. Ids 0 to 13 each map to one
     * CameraView filter, for example 5 to BLACK_AND_WHITE; any other id leaves the current filter
     * in place.
     */
    fun changeFilter(id: Int) {

        currentFilter = id

        turnLight(false)

        when (id) {
            0 -> {

                binding.cameraview.filter=Filters.NONE.newInstance()
            }

            1 ->{
                binding.cameraview.filter=Filters.VIGNETTE.newInstance()
            }

            2 ->{
                binding.cameraview.filter=Filters.CROSS_PROCESS.newInstance()
            }
            3->{
                binding.cameraview.filter=Filters.CONTRAST.newInstance()
            }
            4->{
                binding.cameraview.filter=Filters.SEPIA.newInstance()
            }
            5->{
                binding.cameraview.filter=Filters.BLACK_AND_WHITE.newInstance()
            }
            6->{
                binding.cameraview.filter=Filters.TEMPERATURE.newInstance()
            }
            7->{
                binding.cameraview.filter=Filters.GAMMA.newInstance()
            }
            8->{
                binding.cameraview.filter=Filters.DUOTONE.newInstance()
            }
            9->{
                binding.cameraview.filter=Filters.LOMOISH.newInstance()
            }
            10->{
                binding.cameraview.filter=Filters.SHARPNESS.newInstance()
            }
            11->{
                binding.cameraview.filter=Filters.SATURATION.newInstance()
            }
            12->{
                binding.cameraview.filter=Filters.DOCUMENTARY.newInstance()
            }
            13->{
                binding.cameraview.filter=Filters.POSTERIZE.newInstance()
            }





        }

    }

    fun showTuts() {

        try {

            // The flag is written as soon as the popup is shown, so the tutorial appears at most
            // once even if the user never taps it.
            if (!AppPref(applicationContext).isTutorialShowed()) {
                //this will execute after the entire view is loaded
                binding.root.post {
                    val inflater =
                        this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                    val popupView=inflater.inflate(R.layout.tut_swipe_right, null)

                    // The popup covers the whole window.
                    popUpTuts=PopupWindow(popupView, MATCH_PARENT, MATCH_PARENT)
                    popUpTuts.isFocusable=true
                    popUpTuts.isOutsideTouchable=true
                    val rootView = popupView.findViewById<RelativeLayout>(R.id.rootView)


                    // A tap anywhere on the tutorial's root closes it, and the isShowing check
                    // keeps a second tap from dismissing twice.
                    rootView.setOnClickListener {



                            if (popUpTuts.isShowing)
                            {
                                popUpTuts.dismiss()
                                AppPref(applicationContext).setTutorialShowed(true)
                            }


                    }


                    popUpTuts.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
                    AppPref(applicationContext).setTutorialShowed(true)
                }
            }
        } catch (e: Exception) {

            // Errors while building the tutorial are only logged, so the camera screen still works
            // without it.
            Log.e("kdjhkdf", e.message.toString())
            e.printStackTrace()

        }
    }

    fun showSliders() {
        if (MirrorApp.appPref.isUserHasPremium()) {

            // For premium users zoom is progress / 20, so progress 10 gives 0.5 and progress 20
            // gives 1.0; the listener checks premium again before every change.
            binding.seekbarZoom.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (MirrorApp.appPref.isUserHasPremium()) {
                        val fraction = progress.toFloat() / 20
                        binding.cameraview.zoom = fraction
                    }

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    this@MainCameraActivity.showPremiumPop()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {}

            })
        } else {
            try {
                // Non-premium users get no zoom listener, so moving the bar never changes zoom.
                // MOVE events fall through to the SeekBar, while DOWN and UP are consumed; on UP
                // the premium popup is called and the bar snaps back to 1.
                binding.seekbarZoom.setOnTouchListener(object : View.OnTouchListener {

                    @SuppressLint("ClickableViewAccessibility")
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                        if (event!!.action == MotionEvent.ACTION_MOVE) return false


                        if (event.action == MotionEvent.ACTION_UP) {
                            this@MainCameraActivity.showPremiumPop()
                            binding.seekbarZoom.progress = 1
                        }
                        return true
                    }

                })
            } catch (e: Exception) {
            }

        }

        // Exposure applies to every user as progress / 5, so progress 1 gives 0.2 and progress 5
        // gives 1.0.
        binding.seekBarExpo.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Log.e("sdfkf","expo->"+progress)

                val fraction = progress.toFloat() / 5
                binding.cameraview.setExposureCorrection(fraction)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}

        })

        binding.seekBarExpo.progress=1
        // Set after the progress change, so the starting exposure is 0.5 whatever the listener
        // just applied.
        binding.cameraview.setExposureCorrection(0.5f)


        binding.seekbarZoom.progress=1
        // 0.05 equals 1 / 20, the zoom the premium listener gives for progress 1.
        binding.cameraview.zoom=0.05f

    }

    fun changeFrame(camFrame: CamFrame) {

        turnLight(false)

        // frame_id 0 means no frame; otherwise currentFrame takes frame_res_id, not frame_id,
        // because it stores the drawable resource.
        if (camFrame.frame_id != 0) {
            currentFrame = camFrame.frame_res_id
            binding.imgFrameView.setImageResource(camFrame.frame_res_id)
        } else {
            currentFrame = 0
            binding.imgFrameView.setImageDrawable(null)

        }
    }

    /**
     * Builds a new focusable, full-window popup on every call; the frames tab is selected first
     * through callOnClick.
     */
    fun showEffectsView() {
        val inflater =
            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val popupView = inflater.inflate(R.layout.effects_layout, null)

        val popUp = PopupWindow(popupView,MATCH_PARENT,MATCH_PARENT,true)

        val buttonFilters = popupView.findViewById<RelativeLayout>(R.id.buttonFilters)
        val buttonFrames = popupView.findViewById<RelativeLayout>(R.id.buttonFrames)
        val rcViewMainPop = popupView.findViewById<RecyclerView>(R.id.rcViewMainPop)

        val tvFilterText = popupView.findViewById<TextView>(R.id.tvFilterText)
        val tvFrameText = popupView.findViewById<TextView>(R.id.tvFrameText)







        // Each tab click sets a new horizontal layout manager and adapter, and its click handler
        // keeps a reference to this activity; exceptions are swallowed.
        buttonFrames.setOnClickListener {

            try {



                tvFrameText.changeTextColor(R.color.text_color_selected)
                tvFilterText.changeTextColor(R.color.text_color)

                rcViewMainPop.layoutManager = LinearLayoutManager(
                    applicationContext,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                rcViewMainPop.isNestedScrollingEnabled = false
                rcViewMainPop.adapter = FrameListAdapter(getFramesDummy(),EffectsFrameClickHandler(this))
            }catch (e:Exception){}

        }

        buttonFilters.setOnClickListener {

            try {
                tvFilterText.changeTextColor(R.color.text_color_selected)
                tvFrameText.changeTextColor(R.color.text_color)

                rcViewMainPop.layoutManager = LinearLayoutManager(
                    applicationContext,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                rcViewMainPop.isNestedScrollingEnabled = false
                rcViewMainPop.adapter = FilterListAdapter(getFilters(),EffectsFilterClickHandler(this))
            }catch (e:Exception){}


        }
        buttonFrames.callOnClick()



        popUp.animationStyle = R.style.AnimationPopUp

        popUp.showAtLocation(binding.root, Gravity.CENTER, 0, 0)




        // Only touches that reach the popup's root, not those its children consume, dismiss it.
        popupView.setOnTouchListener { v, event ->
            popUp.dismiss()
            true
        }



    }






    /**
     * Window attributes are assigned back because a brightness change takes effect only when the
     * attributes are set again. On means a white overlay, a cleared frame and full brightness; off
     * fixes brightness at 0.5.
     */
    fun turnLight(stat: Boolean) {
        if (stat) {
            binding.lightWhite.visibility = View.VISIBLE
            binding.imgFrame.setImageResource(R.drawable.icon_bulb_01)
            currentFrame = 0
            binding.imgFrameView.setImageDrawable(null)
            window.attributes = window.attributes.apply {
                screenBrightness = 1f
            }
            binding.cameraview.apply {
                adMirrorMargin(true)

            }
        } else {
            binding.cameraview.apply {
                adMirrorMargin(false)

            }

            window.attributes = window.attributes.apply {
                screenBrightness = 0.5f
            }

            binding.lightWhite.visibility = View.GONE
            binding.imgFrame.setImageResource(R.drawable.icon_bulb_off_01)

        }
    }

    private fun showExitPopup() {

        // The positive branch calls super.onBackPressed so it skips this class's override, which
        // would otherwise open this dialog again.
        val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {

                    @Suppress("DEPRECATION")
                    super.onBackPressed()
                    finish()
                }

                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
            }
        }

        val builder = AlertDialog.Builder(this)

        builder.setMessage(getString(R.string.sure_exit_question)).setPositiveButton(getString(R.string.yes), dialogClickListener)
            .setNegativeButton(getString(R.string.no), dialogClickListener).show()


    }



    // kotlin method to show rational dialog for storage permission

    fun rationaleCallback(req: QuickPermissionsRequest) {
        // Not cancelable, so the request always ends in proceed or cancel.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.permission_denied))
            .setMessage(getString(R.string.need_storage_permission))
            .setPositiveButton(getString(R.string.allow)) { _, _ ->
                req.proceed()
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                req.cancel()
            }
            .setCancelable(false)
            .show()
    }

    // kotlin method to show dialog for permanently denied

    fun permissionsPermanentlyDenied(req: QuickPermissionsRequest) {
        // Not cancelable, so the user must either go to the app settings or cancel the request.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.permission_denied))
            .setMessage(getString(R.string.permanently_denied_message))
            .setPositiveButton(getString(R.string.goto_settings)) { _, _ ->
                req.openAppSettings()
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                req.cancel()
            }
            .setCancelable(false)
            .show()
    }

    fun handleDeepLinks(deeplink: String?) {
        // Null is ignored, and contains matches "/buypremium" anywhere in the string; on a match
        // the flag is cleared and MainActivity opens with the "fromCardView" extra.
        if (deeplink != null && deeplink.contains("/buypremium")) {
            try {
                MirrorApp.appPref.putBoolean("premiumFromSettings", false)
                val intent = Intent(applicationContext, MainActivity::class.java)
                intent.putExtra("fromCardView", "fromCardView")
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun hideAllFilterFrameLayout(stat: Boolean) {}
}
