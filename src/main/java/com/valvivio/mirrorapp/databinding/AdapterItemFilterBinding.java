/*
 * Binds one item of the filter list layout: an ImageView, the CardView around it and a TextView,
 * each found by id below a RelativeLayout root. Either inflate turns R.layout.adapter_item_filter
 * into a view, and bind fills the fields. A caller that already holds an inflated item view can
 * call bind directly.
 */
package com.valvivio.mirrorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvivio.mirrorapp.R;

public final class AdapterItemFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final CardView imgcard;

  @NonNull
  public final TextView textView;

  private AdapterItemFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView filterImage,
      @NonNull CardView imgcard, @NonNull TextView textView) {
    this.rootView = rootView;
    this.filterImage = filterImage;
    this.imgcard = imgcard;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the item the parent's layout params without
    // adding it. With attachToParent true the item is added right away, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order filterImage, imgcard, textView. The first null leaves its id in id
    // and jumps past the return to the error path.
    missingId: {
      id = R.id.filterImage;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.imgcard;
      CardView imgcard = ViewBindings.findChildViewById(rootView, id);
      if (imgcard == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new AdapterItemFilterBinding((RelativeLayout) rootView, filterImage, imgcard, textView);
    }
    // Builds an error that names the absent view's resource, for example the entry textView when
    // only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
