/*
 * Binds a RelativeLayout-rooted layout with an avatar and a content layout. The inflate overloads
 * inflate it and pass the root to bind, which finds the avatar, then the content layout, and
 * builds the instance or throws naming whichever is missing first.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;

public final class ItemImShareMessageOtherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NobleAvatarWithBadgeView avatar;

  @NonNull
  public final RelativeLayout contentLayout;

  public ItemImShareMessageOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull NobleAvatarWithBadgeView avatar, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImShareMessageOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImShareMessageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, which bind needs; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(2131494582, parent, false);
    // The parent must be non-null here, as it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImShareMessageOtherBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = 2131296715;
      NobleAvatarWithBadgeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131299228;
      // Assigning to a RelativeLayout local forces a checked cast, so a view with this id of
      // another type throws ClassCastException here rather than being reported as missing.
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root cast comes after both lookups and throws ClassCastException for a root that is
      // not a RelativeLayout.
      return new ItemImShareMessageOtherBinding((RelativeLayout) rootView, avatar, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
