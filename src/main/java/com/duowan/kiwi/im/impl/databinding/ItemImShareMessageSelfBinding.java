/*
 * Holds typed, final references to the children of an inflated view tree whose root is a
 * RelativeLayout: an avatar, a content area, an action button and a status area. Both inflate
 * methods end in bind, and bind can also be called on a root inflated elsewhere. It resolves each
 * child once, so callers read the fields instead of searching the tree again, and it throws
 * NullPointerException naming the first child id it cannot find.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;

public final class ItemImShareMessageSelfBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NobleAvatarWithBadgeView avatar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final RelativeLayout statusLayout;

  public ItemImShareMessageSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull NobleAvatarWithBadgeView avatar, @NonNull RelativeLayout contentLayout,
      @NonNull ImageButton actionButton, @NonNull RelativeLayout statusLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImShareMessageSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImShareMessageSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout resource with this id. The parent is handed in only so the root gets
    // layout params fitted to it; attaching stays false here and is done by addView below.
    View root = inflater.inflate(2131494583, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException; the one-argument overload passes null with false and so never
      // reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImShareMessageSelfBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131296715;
      NobleAvatarWithBadgeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131299228;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131300905;
      ImageButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131302138;
      RelativeLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      return new ItemImShareMessageSelfBinding((RelativeLayout) rootView, avatar, contentLayout,
          actionButton, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
