/*
 * Binds a ConstraintLayout that holds a KiwiImageView and a KiwiText. inflate builds the layout
 * and delegates to bind. bind looks up the image and then the text by id and builds the binding
 * when both exist; otherwise it throws with the first missing id.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmRoomAnnouncementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView image;

  @NonNull
  public final KiwiText text;

  public FmRoomAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView image, @NonNull KiwiText text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards gives it the parent's layout params, and
    // attaches it only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(2131493586, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image id is the constant from the ConstraintLayout library's R class rather than a
      // numeric literal, so the child view must carry that library-defined id.
      id = R.id.image;
      KiwiImageView image = (KiwiImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131302967;
      KiwiText text = (KiwiText) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and stored in rootView, which is what getRoot
      // returns.
      return new FmRoomAnnouncementBinding((ConstraintLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
