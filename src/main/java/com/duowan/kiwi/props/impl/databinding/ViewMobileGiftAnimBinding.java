/*
 * Wraps the mobile gift animation layout so callers get its views as typed fields instead of
 * looking them up again. Both inflate overloads end in bind, and bind also accepts a view that is
 * already inflated. bind finds the image and the container by id and throws as soon as either is
 * missing.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class ViewMobileGiftAnimBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final KiwiImageView animImage;

  @NonNull
  public final LinearLayout animContainer;

  public ViewMobileGiftAnimBinding(@NonNull RelativeLayout root, @NonNull KiwiImageView animImage,
      @NonNull LinearLayout animContainer) {
    this.root = root;
    this.animImage = animImage;
    this.animContainer = animContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewMobileGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMobileGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false lets the parent supply layout params without adding the view, so the
    // root stays the inflated view. Attaching is then done explicitly just below.
    View root = inflater.inflate(R.layout.view_mobile_gift_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMobileGiftAnimBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. Because id holds the
    // last id tried, the exception names the first view that is missing.
    missingId: {
      id = R.id.anim_image;
      KiwiImageView animImage = rootView.findViewById(id);
      if (animImage == null) {
        break missingId;
      }

      id = R.id.anim_host;
      LinearLayout animContainer = rootView.findViewById(id);
      if (animContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ViewMobileGiftAnimBinding((RelativeLayout) rootView, animImage, animContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
