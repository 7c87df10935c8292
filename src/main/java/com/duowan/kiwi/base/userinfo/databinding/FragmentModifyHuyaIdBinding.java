/*
 * Binds the fragment_modify_huya_id layout: a LinearLayout root holding a KiwiImageView, two
 * KiwiText views and a GradientButton. bind looks up the four children by id in a fixed order and
 * throws with the first missing id's resource name. inflate creates the tree and hands it to bind,
 * so both paths return a binding whose fields are all non-null.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.userinfo.R;
import com.duowan.kiwi.ui.widget.GradientButton;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentModifyHuyaIdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final KiwiImageView avatarImage;

  @NonNull
  public final KiwiText huyaIdText;

  @NonNull
  public final KiwiText hintText;

  @NonNull
  public final GradientButton submitButton;

  public FragmentModifyHuyaIdBinding(@NonNull LinearLayout rootLayout,
      @NonNull KiwiImageView avatarImage, @NonNull KiwiText huyaIdText, @NonNull KiwiText hintText,
      @NonNull GradientButton submitButton) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.huyaIdText = huyaIdText;
    this.hintText = hintText;
    this.submitButton = submitButton;
  }

  @NonNull
  public static FragmentModifyHuyaIdBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.avatar_image;
      KiwiImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.huya_id_text;
      KiwiText huyaIdText = rootView.findViewById(id);
      if (huyaIdText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      KiwiText hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      // If the view under this id is not a GradientButton, the implicit cast throws
      // ClassCastException rather than producing null.
      GradientButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups, so a root of another type fails here with
      // ClassCastException.
      return new FragmentModifyHuyaIdBinding((LinearLayout) rootView, avatarImage, huyaIdText,
          hintText, submitButton);
    }
    // For example, with avatar_image found and huya_id_text absent, id is R.id.huya_id_text here,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentModifyHuyaIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyHuyaIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, contributes layout params only. addView does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_modify_huya_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
