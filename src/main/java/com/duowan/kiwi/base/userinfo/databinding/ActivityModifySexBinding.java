/*
 * Binds two KiwiImageView children, femaleIcon and maleIcon, inside a LinearLayout root. inflate
 * builds the layout and passes its top view to bind, which looks up both icons by id. bind throws
 * a NullPointerException naming the first icon it cannot find, so a binding always holds both.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class ActivityModifySexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView femaleIcon;

  @NonNull
  public final KiwiImageView maleIcon;

  public ActivityModifySexBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiImageView femaleIcon, @NonNull KiwiImageView maleIcon) {
    this.rootView = rootView;
    this.femaleIcon = femaleIcon;
    this.maleIcon = maleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifySexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifySexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; addView then attaches it only on
    // request, and that requires a non-null parent.
    View root = inflater.inflate(2131492993, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifySexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // femaleIcon is checked before maleIcon, so if both are absent the error names femaleIcon's
      // id.
      id = 2131298150;
      KiwiImageView femaleIcon = rootView.findViewById(id);
      if (femaleIcon == null) {
        break missingId;
      }

      id = 2131300601;
      KiwiImageView maleIcon = rootView.findViewById(id);
      if (maleIcon == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout.
      return new ActivityModifySexBinding((LinearLayout) rootView, femaleIcon, maleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
