/*
 * Binds a game-card list item with a ConstraintLayout root: an avatar with badge, a content
 * ConstraintLayout and a nested game-card kernel layout. The inflate overloads produce the root
 * and pass it to bind. bind finds the three children in order and wraps the nested one with
 * LayoutImGameCardKernelBinding.bind. It throws a NullPointerException naming the first id that is
 * missing.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;

public final class ItemImGameCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NobleAvatarWithBadgeView avatarView;

  @NonNull
  public final ConstraintLayout contentLayout;

  public ItemImGameCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull NobleAvatarWithBadgeView avatarView, @NonNull ConstraintLayout contentLayout,
      @NonNull LayoutImGameCardKernelBinding kernelLayout) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without XML LayoutParams until the caller sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent for its LayoutParams and added only when asked. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(2131494564, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImGameCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296715;
      NobleAvatarWithBadgeView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      // This is the id the edit item binds as its nested kernel layout. Here the view found must
      // be a ConstraintLayout.
      id = 2131299194;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131299202;
      // The kernel layout is fetched as a plain View and passed to its own binding's bind.
      View kernelLayout = rootView.findViewById(id);
      if (kernelLayout == null) {
        break missingId;
      }
      LayoutImGameCardKernelBinding binding_kernelLayout = LayoutImGameCardKernelBinding.bind(kernelLayout);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemImGameCardBinding((ConstraintLayout) rootView, avatarView, contentLayout,
          binding_kernelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
