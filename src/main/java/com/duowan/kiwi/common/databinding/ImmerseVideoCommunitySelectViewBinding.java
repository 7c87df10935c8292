/*
 * Binds immerse_video_community_select_view, a LinearLayout root, to a KiwiText title, a
 * KiwiImageView and a JointImageView, with the root doubling as the container field. inflate
 * builds the tree and calls bind, which resolves the children by id in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.duowan.kiwi.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.common.R;
import com.duowan.kiwi.common.view.JointImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ImmerseVideoCommunitySelectViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final KiwiText title;

  /**
   * Filled in bind from the view with id badge, not from an id named image.
   */
  @NonNull
  public final KiwiImageView image;

  @NonNull
  public final JointImageView jointImage;

  public ImmerseVideoCommunitySelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull KiwiText title, @NonNull KiwiImageView image,
      @NonNull JointImageView jointImage) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.image = image;
    this.jointImage = jointImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImmerseVideoCommunitySelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImmerseVideoCommunitySelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.immerse_video_community_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImmerseVideoCommunitySelectViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any id is assigned, so a non-LinearLayout root throws
      // ClassCastException here. That id is still unset at this point is harmless, since id is
      // read only after a break, and every break follows an assignment.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title;
      KiwiText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // If a tree lacks both title and badge, the message names title, because title is checked
      // first.
      id = R.id.badge;
      KiwiImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.jointImage;
      JointImageView jointImage = rootView.findViewById(id);
      if (jointImage == null) {
        break missingId;
      }

      return new ImmerseVideoCommunitySelectViewBinding((LinearLayout) rootView, container, title,
          image, jointImage);
    }
    // The id here is the one stored by the step that broke out; for example, it is jointImage when
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
