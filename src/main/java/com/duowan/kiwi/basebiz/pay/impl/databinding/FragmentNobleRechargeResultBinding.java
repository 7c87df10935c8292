/*
 * Wraps an inflated layout whose root is a FrameLayout and keeps direct references to an avatar
 * view, two image views and two text views inside it, so callers reach them without their own
 * findViewById calls. Either inflate method builds the view tree from a fixed layout resource and
 * hands it to bind. bind looks up each child by resource ID and throws as soon as one is absent. A
 * caller that already holds a matching tree can call bind directly. Every field is final and set
 * once in the constructor.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentNobleRechargeResultBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  /**
   * Same object as root, because bind passes the root view for both parameters, so this field
   * refers to no separate child.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NobleAvatarNewView avatarView;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final KiwiText textView;

  @NonNull
  public final KiwiImageView secondImageView;

  @NonNull
  public final KiwiText secondTextView;

  /**
   * Public, so any caller must supply views in this exact order; bind passes the root twice, as
   * rootView and as frameLayout.
   */
  public FragmentNobleRechargeResultBinding(@NonNull FrameLayout rootView,
      @NonNull NobleAvatarNewView avatarView, @NonNull KiwiImageView imageView,
      @NonNull KiwiText textView, @NonNull FrameLayout frameLayout,
      @NonNull KiwiImageView secondImageView, @NonNull KiwiText secondTextView) {
    this.root = rootView;
    this.frameLayout = frameLayout;
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.textView = textView;
    this.secondImageView = secondImageView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNobleRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNobleRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build layout params for the new root; attachToRoot
    // stays false and the view is added below, and only when asked. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(2131493756, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNobleRechargeResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131296595;
      NobleAvatarNewView avatarView = (NobleAvatarNewView) rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131296739;
      KiwiImageView imageView = (KiwiImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297494;
      KiwiText textView = (KiwiText) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root itself is cast here, not searched for; a root of another type throws
      // ClassCastException, but only after the three earlier lookups have succeeded.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = 2131298476;
      KiwiImageView secondImageView = (KiwiImageView) rootView.findViewById(id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131302991;
      KiwiText secondTextView = (KiwiText) rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      return new FragmentNobleRechargeResultBinding(frameLayout, avatarView, imageView,
          textView, frameLayout, secondImageView, secondTextView);
    }
    // id still holds the last ID tried. For example, if 2131296739 is absent, the message names
    // that resource, not one before or after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
