/*
 * Turns the language screen layout into typed references to its app bar, language container and
 * toolbar. inflate builds the view tree and hands the root to bind. bind looks up each required
 * child in turn and fails with the resource name of the first one it cannot find. Once a binding
 * exists, its public fields are fixed.
 */
package com.valvivio.mirrorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valvivio.mirrorapp.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout langLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLanguageBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout langLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.langLayout = langLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only for layout params; the explicit addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.langLayout;
      FrameLayout langLayout = ViewBindings.findChildViewById(rootView, id);
      if (langLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the layout's root to be a RelativeLayout,
      // otherwise a ClassCastException is thrown here.
      return new ActivityLanguageBinding((RelativeLayout) rootView, appbar, langLayout, toolbar);
    }
    // Reached only by a break, so id holds the first lookup that came back null, for example
    // R.id.langLayout when the app bar exists but the container does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
