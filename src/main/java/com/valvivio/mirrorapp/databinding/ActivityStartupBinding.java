/*
 * Binds the startup layout to two Buttons, a LinearLayout and a TextView, each found by id under a
 * RelativeLayout root. inflate builds the tree from R.layout.activity_startup and defers to bind.
 * bind returns a binding only when all four views are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.valvivio.mirrorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvivio.mirrorapp.R;

public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonRequestPermission;

  @NonNull
  public final Button buttonRequestPermissionTemp;

  @NonNull
  public final LinearLayout noPermissionLayout;

  @NonNull
  public final TextView textView2;

  private ActivityStartupBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonRequestPermission, @NonNull Button buttonRequestPermissionTemp,
      @NonNull LinearLayout noPermissionLayout, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.buttonRequestPermission = buttonRequestPermission;
    this.buttonRequestPermissionTemp = buttonRequestPermissionTemp;
    this.noPermissionLayout = noPermissionLayout;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches the view. The root joins parent only
    // through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the failure path can name the view that was not found.
    // The order is buttonRequestPermission, buttonRequestPermissionTemp, noPermissionLayout,
    // textView2, and the first null wins.
    missingId: {
      id = R.id.buttonRequestPermission;
      Button buttonRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestPermission == null) {
        break missingId;
      }

      id = R.id.buttonRequestPermissionTemp;
      Button buttonRequestPermissionTemp = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestPermissionTemp == null) {
        break missingId;
      }

      id = R.id.noPermissionLayout;
      LinearLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeeded, and throws ClassCastException if the
      // layout's root has another type.
      return new ActivityStartupBinding((RelativeLayout) rootView, buttonRequestPermission,
          buttonRequestPermissionTemp, noPermissionLayout, textView2);
    }
    // Turns the stored int id back into its resource name for the error text. This line runs only
    // after a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
