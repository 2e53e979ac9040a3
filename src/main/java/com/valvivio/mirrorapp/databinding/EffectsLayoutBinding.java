/*
 * Binds the effects panel layout to two RelativeLayout buttons, two TextViews and a RecyclerView,
 * each found by id under a RelativeLayout root. inflate builds R.layout.effects_layout and hands
 * it to bind, which either fills every field or throws. A view tree inflated elsewhere can go
 * straight to bind.
 */
package com.valvivio.mirrorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvivio.mirrorapp.R;

public final class EffectsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonFilters;

  @NonNull
  public final RelativeLayout buttonFrames;

  /**
   * The panel's RecyclerView. This binding only locates it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcViewMainPop;

  @NonNull
  public final TextView tvFilterText;

  @NonNull
  public final TextView tvFrameText;

  private EffectsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonFilters, @NonNull RelativeLayout buttonFrames,
      @NonNull RecyclerView rcViewMainPop, @NonNull TextView tvFilterText,
      @NonNull TextView tvFrameText) {
    this.rootView = rootView;
    this.buttonFilters = buttonFilters;
    this.buttonFrames = buttonFrames;
    this.rcViewMainPop = rcViewMainPop;
    this.tvFilterText = tvFilterText;
    this.tvFrameText = tvFrameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: null parent and no attach, so the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.effects_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in a fixed order: buttonFilters, buttonFrames, rcViewMainPop, tvFilterText,
    // tvFrameText. Each sets id first, so if rcViewMainPop is absent, the two text views are never
    // searched and the error names rcViewMainPop.
    missingId: {
      id = R.id.buttonFilters;
      RelativeLayout buttonFilters = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilters == null) {
        break missingId;
      }

      id = R.id.buttonFrames;
      RelativeLayout buttonFrames = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrames == null) {
        break missingId;
      }

      id = R.id.rcViewMainPop;
      RecyclerView rcViewMainPop = ViewBindings.findChildViewById(rootView, id);
      if (rcViewMainPop == null) {
        break missingId;
      }

      id = R.id.tvFilterText;
      TextView tvFilterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterText == null) {
        break missingId;
      }

      id = R.id.tvFrameText;
      TextView tvFrameText = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameText == null) {
        break missingId;
      }

      return new EffectsLayoutBinding((RelativeLayout) rootView, buttonFilters, buttonFrames,
          rcViewMainPop, tvFilterText, tvFrameText);
    }
    // Converts the failing id to its full resource name for the exception message. This line is
    // reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
