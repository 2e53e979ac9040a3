/*
 * Binds the settings screen layout to six clickable LinearLayout rows and three TextViews. Either
 * inflate builds the view tree from R.layout.activity_settings_page and hands it to bind, which
 * finds each view by id under the root and stores it in a final field. bind can also be called on
 * its own with a view tree that already exists. Instances are created only through bind, so a
 * binding never holds a null view; a missing id throws instead.
 */
package com.valvivio.mirrorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvivio.mirrorapp.R;

public final class ActivitySettingsPageBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind casts the root itself to RelativeLayout, so a layout
   * whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clickChangeLang;

  @NonNull
  public final LinearLayout clickGetPremium;

  @NonNull
  public final LinearLayout clickPrivacyPolicy;

  @NonNull
  public final LinearLayout clickRateUs;

  @NonNull
  public final LinearLayout clickTellfriend;

  @NonNull
  public final LinearLayout clickTerms;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAppVersion;

  private ActivitySettingsPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clickChangeLang, @NonNull LinearLayout clickGetPremium,
      @NonNull LinearLayout clickPrivacyPolicy, @NonNull LinearLayout clickRateUs,
      @NonNull LinearLayout clickTellfriend, @NonNull LinearLayout clickTerms,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.clickChangeLang = clickChangeLang;
    this.clickGetPremium = clickGetPremium;
    this.clickPrivacyPolicy = clickPrivacyPolicy;
    this.clickRateUs = clickRateUs;
    this.clickTellfriend = clickTellfriend;
    this.clickTerms = clickTerms;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the addView below does the attaching. Passing attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_settings_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id holding exactly the absent view's id.
    // Lookups run in field order and stop at the first miss: if clickRateUs is absent, the later
    // rows are never searched.
    missingId: {
      id = R.id.clickChangeLang;
      LinearLayout clickChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (clickChangeLang == null) {
        break missingId;
      }

      id = R.id.clickGetPremium;
      LinearLayout clickGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (clickGetPremium == null) {
        break missingId;
      }

      id = R.id.clickPrivacyPolicy;
      LinearLayout clickPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clickPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.clickRateUs;
      LinearLayout clickRateUs = ViewBindings.findChildViewById(rootView, id);
      if (clickRateUs == null) {
        break missingId;
      }

      id = R.id.clickTellfriend;
      LinearLayout clickTellfriend = ViewBindings.findChildViewById(rootView, id);
      if (clickTellfriend == null) {
        break missingId;
      }

      id = R.id.clickTerms;
      LinearLayout clickTerms = ViewBindings.findChildViewById(rootView, id);
      if (clickTerms == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views.
      return new ActivitySettingsPageBinding((RelativeLayout) rootView, clickChangeLang,
          clickGetPremium, clickPrivacyPolicy, clickRateUs, clickTellfriend, clickTerms, textView3,
          textView4, tvAppVersion);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: com.valvivio.mirrorapp:id/clickRateUs". The String local may share
    // the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
