/*
 * Binds a view tree with a FrameLayout root to its icon and text children. The inflate overloads
 * delegate to bind, which looks both children up by id and casts the root. It then either returns
 * the filled binding or throws NullPointerException with the resource name of the missing child.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImTipMsgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText text;

  public ItemImTipMsgBinding(@NonNull FrameLayout rootView, @NonNull KiwiImageView icon,
      @NonNull KiwiText text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImTipMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImTipMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494584, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImTipMsgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131299248;
      // The typed local forces a cast on assignment, so a view that has this id but is not a
      // KiwiImageView throws ClassCastException rather than counting as missing.
      KiwiImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131299249;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemImTipMsgBinding((FrameLayout) rootView, icon, text);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
