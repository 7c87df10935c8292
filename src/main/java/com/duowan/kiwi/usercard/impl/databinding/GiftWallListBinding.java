/*
 * Binds the gift wall list layout, whose root is itself the only RelativeLayout the binding
 * exposes. The inflate methods build the tree detached, optionally attach it, then hand the root
 * to bind, which casts it and stores it in both fields.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.usercard.impl.R;

public final class GiftWallListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout giftWallLayout;

  public GiftWallListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout giftWallLayout) {
    this.rootView = rootView;
    this.giftWallLayout = giftWallLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftWallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftWallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the returned root as the
    // inflated view. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gift_wall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftWallListBinding bind(@NonNull View rootView) {
    // Rejects a null root at once, naming the parameter in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root layout is also the gift wall layout itself
    RelativeLayout giftWallLayout = (RelativeLayout) rootView;
    return new GiftWallListBinding(giftWallLayout, giftWallLayout);
  }
}
