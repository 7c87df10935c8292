/*
 * Holds typed references to the views of the heart_room_matching_fragment layout, whose top view
 * is a ConstraintLayout. Both inflate overloads inflate that layout and pass the new top view to
 * bind. bind looks up seven child views by id in a fixed order and passes them, with the top view,
 * to the constructor. The fields are final and set once, so a binding reflects the view tree as it
 * stood when bind ran. If any child id is absent, bind throws rather than return a partial
 * binding.
 */
package com.duowan.kiwi.heartroom.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.heartroom.impl.R;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class HeartRoomMatchingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiAnimationView animationView;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final KiwiButton includeStop;

  @NonNull
  public final KiwiImageView secondaryImageView;

  @NonNull
  public final KiwiText tvPrimary;

  @NonNull
  public final KiwiText tvSecondary;

  @NonNull
  public final KiwiText tvTertiary;

  public HeartRoomMatchingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiAnimationView animationView, @NonNull KiwiImageView imageView,
      @NonNull KiwiButton includeStop, @NonNull KiwiImageView secondaryImageView,
      @NonNull KiwiText tvPrimary, @NonNull KiwiText tvSecondary, @NonNull KiwiText tvTertiary) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageView = imageView;
    this.includeStop = includeStop;
    this.secondaryImageView = secondaryImageView;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
    this.tvTertiary = tvTertiary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the layout's own layout_* attributes on its top view, and
   * the caller must add the root somewhere itself.
   */
  @NonNull
  public static HeartRoomMatchingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRoomMatchingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent while leaving the attaching to the step below, so bind gets the same root whether or
    // not it is added.
    View root = inflater.inflate(R.layout.heart_room_matching_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRoomMatchingFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.animation_view;
      KiwiAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.image_view;
      KiwiImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include_stop;
      KiwiButton includeStop = rootView.findViewById(id);
      if (includeStop == null) {
        break missingId;
      }

      id = R.id.secondary_image_view;
      KiwiImageView secondaryImageView = rootView.findViewById(id);
      if (secondaryImageView == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      KiwiText tvPrimary = rootView.findViewById(id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      KiwiText tvSecondary = rootView.findViewById(id);
      if (tvSecondary == null) {
        break missingId;
      }

      id = R.id.tv_tertiary;
      KiwiText tvTertiary = rootView.findViewById(id);
      if (tvTertiary == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; if it is not, bind
      // throws ClassCastException here even after every id was found.
      return new HeartRoomMatchingFragmentBinding((ConstraintLayout) rootView, animationView,
          imageView, includeStop, secondaryImageView, tvPrimary, tvSecondary, tvTertiary);
    }
    // id still holds the last id tried, so if tv_secondary is missing after five views were found,
    // the message ends with that id's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
