/*
 * Binds the edit_actionbar layout: a RelativeLayout root, a KiwiImageView, a Button and a
 * KiwiText. rootLayout and actionbarLayout are both the root view itself, not a separate child.
 * bind checks the three child ids in order and throws with the first missing id's resource name.
 * inflate builds the tree and then binds it.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.userinfo.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class EditActionbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final KiwiImageView backImage;

  @NonNull
  public final RelativeLayout actionbarLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final KiwiText titleText;

  public EditActionbarBinding(@NonNull RelativeLayout rootLayout,
      @NonNull KiwiImageView backImage, @NonNull RelativeLayout actionbarLayout,
      @NonNull Button button, @NonNull KiwiText titleText) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.actionbarLayout = actionbarLayout;
    this.button = button;
    this.titleText = titleText;
  }

  @NonNull
  public static EditActionbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_image;
      KiwiImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      // This field has no lookup and uses the root itself. Its cast runs between the back_image
      // and button lookups, so a root of the wrong type throws ClassCastException only after
      // back_image was found.
      RelativeLayout actionbarLayout = (RelativeLayout) rootView;
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again for rootLayout, so rootLayout and actionbarLayout end up as the
      // same object.
      return new EditActionbarBinding((RelativeLayout) rootView, backImage, actionbarLayout, button,
          titleText);
    }
    // id was last set by whichever of back_image, button or title_text returned null, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout's own root. addView attaches it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
