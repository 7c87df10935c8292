/*
 * Holds typed references to a list item laid out in a LinearLayout, with an animation view, a
 * circular image and a text. inflate builds the view tree and passes it to bind, which finds each
 * child by resource ID before calling the constructor, so a binding made through bind holds no
 * null child.
 */
package com.duowan.kiwi.livecommonbiz.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemGameLinkMicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameAnimationView anchorLiving;

  @NonNull
  public final CircleImageView ivAvater;

  @NonNull
  public final KiwiText tvNick;

  public ItemGameLinkMicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameAnimationView anchorLiving, @NonNull CircleImageView ivAvater,
      @NonNull KiwiText tvNick) {
    this.rootView = rootView;
    this.anchorLiving = anchorLiving;
    this.ivAvater = ivAvater;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameLinkMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameLinkMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater gives the root the parent's
    // layout params without attaching it. The addView below does the attaching and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131494551, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameLinkMicBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID whose
    // findViewById returned null.
    missingId: {
      id = 2131296628;
      FrameAnimationView anchorLiving = (FrameAnimationView) rootView.findViewById(id);
      if (anchorLiving == null) {
        break missingId;
      }

      id = 2131299490;
      CircleImageView ivAvater = (CircleImageView) rootView.findViewById(id);
      if (ivAvater == null) {
        break missingId;
      }

      id = 2131303624;
      KiwiText tvNick = (KiwiText) rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the layout's top view to
      // be a LinearLayout and otherwise throws ClassCastException.
      return new ItemGameLinkMicBinding((LinearLayout) rootView, anchorLiving, ivAvater, tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
