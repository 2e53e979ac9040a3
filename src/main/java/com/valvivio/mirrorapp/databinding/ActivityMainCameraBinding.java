/*
 * Binds the camera screen layout, giving typed access to the eighteen child views it requires,
 * among them a CameraView, a RecyclerView, a SeekBar, a VerticalSeekBar and a VerticalSlider.
 * inflate creates the view tree and passes its root to bind. bind resolves the children one after
 * another and aborts with the resource name of the first missing id. The constructor only stores
 * the resolved views, so every public field is final and non-null once the binding exists.
 */
package com.valvivio.mirrorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bosphere.verticalslider.VerticalSlider;
import com.otaliastudios.cameraview.CameraView;
import com.valvivio.mirrorapp.R;
import com.valvivio.mirrorapp.ui.customview.VerticalSeekBar;

/**
 * Holds the root plus one final field per required child; the private constructor means instances
 * only come from bind.
 */
public final class ActivityMainCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomControls;

  @NonNull
  public final LinearLayout buttonArea;

  /**
   * Camera preview view from the cameraview library; bind fails unless a view assignable to
   * CameraView sits under R.id.cameraview.
   */
  @NonNull
  public final CameraView cameraview;

  @NonNull
  public final RelativeLayout fulltopView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCapture;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final ImageView imgFrameView;

  @NonNull
  public final RelativeLayout imgMenu;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final RelativeLayout imgSaveToGallery;

  @NonNull
  public final LinearLayout leftControls;

  @NonNull
  public final LinearLayout lightWhite;

  @NonNull
  public final RecyclerView rcViewFrames;

  @NonNull
  public final SeekBar seekBarExpo;

  /**
   * Two zoom-named widgets of different types coexist: a VerticalSeekBar from this app's
   * customview package and a VerticalSlider from the verticalslider library. Both must be present
   * for bind to succeed.
   */
  @NonNull
  public final VerticalSeekBar seekbarZoom;

  @NonNull
  public final VerticalSlider sliderZoom;

  /**
   * Private, so every argument has already been null-checked by bind; the parameter order must
   * match the argument list passed at the end of bind.
   */
  private ActivityMainCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomControls, @NonNull LinearLayout buttonArea,
      @NonNull CameraView cameraview, @NonNull RelativeLayout fulltopView,
      @NonNull ImageView imageView, @NonNull ImageView imgCapture, @NonNull ImageView imgFilter,
      @NonNull ImageView imgFrame, @NonNull ImageView imgFrameView, @NonNull RelativeLayout imgMenu,
      @NonNull ImageView imgPreview, @NonNull RelativeLayout imgSaveToGallery,
      @NonNull LinearLayout leftControls, @NonNull LinearLayout lightWhite,
      @NonNull RecyclerView rcViewFrames, @NonNull SeekBar seekBarExpo,
      @NonNull VerticalSeekBar seekbarZoom, @NonNull VerticalSlider sliderZoom) {
    this.rootView = rootView;
    this.bottomControls = bottomControls;
    this.buttonArea = buttonArea;
    this.cameraview = cameraview;
    this.fulltopView = fulltopView;
    this.imageView = imageView;
    this.imgCapture = imgCapture;
    this.imgFilter = imgFilter;
    this.imgFrame = imgFrame;
    this.imgFrameView = imgFrameView;
    this.imgMenu = imgMenu;
    this.imgPreview = imgPreview;
    this.imgSaveToGallery = imgSaveToGallery;
    this.leftControls = leftControls;
    this.lightWhite = lightWhite;
    this.rcViewFrames = rcViewFrames;
    this.seekBarExpo = seekBarExpo;
    this.seekbarZoom = seekbarZoom;
    this.sliderZoom = sliderZoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's layout params here; attaching is left to the
    // addView call, and bind(root) runs the same way whether or not it happens.
    View root = inflater.inflate(R.layout.activity_main_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so the reported id is the earliest missing one: with
      // bottomControls present and buttonArea absent, the message names buttonArea even if later
      // views are also missing.
      id = R.id.bottomControls;
      RelativeLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = R.id.buttonArea;
      LinearLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.cameraview;
      // A view with this id but an unrelated type makes the generic lookup's implicit cast throw
      // ClassCastException here instead of taking the missing-id path.
      CameraView cameraview = ViewBindings.findChildViewById(rootView, id);
      if (cameraview == null) {
        break missingId;
      }

      id = R.id.fulltopView;
      RelativeLayout fulltopView = ViewBindings.findChildViewById(rootView, id);
      if (fulltopView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgCapture;
      ImageView imgCapture = ViewBindings.findChildViewById(rootView, id);
      if (imgCapture == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgFrame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.imgFrameView;
      ImageView imgFrameView = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameView == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      RelativeLayout imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgSaveToGallery;
      RelativeLayout imgSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveToGallery == null) {
        break missingId;
      }

      id = R.id.leftControls;
      LinearLayout leftControls = ViewBindings.findChildViewById(rootView, id);
      if (leftControls == null) {
        break missingId;
      }

      id = R.id.lightWhite;
      LinearLayout lightWhite = ViewBindings.findChildViewById(rootView, id);
      if (lightWhite == null) {
        break missingId;
      }

      id = R.id.rcViewFrames;
      RecyclerView rcViewFrames = ViewBindings.findChildViewById(rootView, id);
      if (rcViewFrames == null) {
        break missingId;
      }

      id = R.id.seekBarExpo;
      SeekBar seekBarExpo = ViewBindings.findChildViewById(rootView, id);
      if (seekBarExpo == null) {
        break missingId;
      }

      id = R.id.seekbarZoom;
      VerticalSeekBar seekbarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekbarZoom == null) {
        break missingId;
      }

      // Last check; passing it means each of the eighteen views was found.
      id = R.id.sliderZoom;
      VerticalSlider sliderZoom = ViewBindings.findChildViewById(rootView, id);
      if (sliderZoom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a layout with another root type
      // throws ClassCastException even after all children were found.
      return new ActivityMainCameraBinding((RelativeLayout) rootView, bottomControls, buttonArea,
          cameraview, fulltopView, imageView, imgCapture, imgFilter, imgFrame, imgFrameView, imgMenu,
          imgPreview, imgSaveToGallery, leftControls, lightWhite, rcViewFrames, seekBarExpo,
          seekbarZoom, sliderZoom);
    }
    // Reached only through a break, with id left at the lookup that failed; getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
