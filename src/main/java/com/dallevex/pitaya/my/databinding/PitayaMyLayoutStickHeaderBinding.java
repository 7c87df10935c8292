/*
 * Binds a small sticky-header layout whose root is a ConstraintLayout, holding a CircleImageView
 * avatar and a TextView title in final fields. Both inflate overloads end in bind, which looks up
 * the two children by id and either builds the binding or throws with the resource name of the
 * first missing one. The constructor only stores what bind resolved.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleImageView;

public final class PitayaMyLayoutStickHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView titleText;

  public PitayaMyLayoutStickHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaMyLayoutStickHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaMyLayoutStickHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done afterwards, so bind always gets the
    // inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131495189, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaMyLayoutStickHeaderBinding bind(@NonNull View rootView) {
    // Resolves every required child view; the first one missing aborts the bind.
    int id;
    // The avatar is checked first, so if both views are absent the exception names the avatar's
    // id.
    missingId: {
      id = 2131301025;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131301027;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new PitayaMyLayoutStickHeaderBinding((ConstraintLayout) rootView, avatarImage,
          titleText);
    }
    // id holds the failed lookup, and getResourceName turns it into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
