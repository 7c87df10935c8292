/*
 * Binds a FrameLayout-rooted item layout that holds two images and three text views. Both inflate
 * overloads end in bind, which looks up the five children in a fixed order and builds the binding
 * only when all of them are present. A caller that already holds an inflated root can call bind
 * directly and skip inflation.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class EmoticonBuyChannelItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView coverImage;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText priceText;

  @NonNull
  public final KiwiText tagText;

  public EmoticonBuyChannelItemBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiImageView coverImage, @NonNull KiwiImageView badgeImage,
      @NonNull KiwiText nameText, @NonNull KiwiText priceText, @NonNull KiwiText tagText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoticonBuyChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoticonBuyChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // without attaching. Attachment, if requested, happens on the next lines and then needs a
    // non-null parent.
    View root = inflater.inflate(2131493462, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoticonBuyChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five lookups must succeed. The first failure records its ID and leaves the
    // block, so only one missing view is ever reported even when several are absent.
    missingId: {
      KiwiImageView coverImage = rootView.findViewById(2131299542);
      if (coverImage == null) {
        id = 2131299542;
        break missingId;
      }

      KiwiImageView badgeImage = rootView.findViewById(2131299783);
      if (badgeImage == null) {
        id = 2131299783;
        break missingId;
      }

      KiwiText nameText = rootView.findViewById(2131303332);
      if (nameText == null) {
        id = 2131303332;
        break missingId;
      }

      KiwiText priceText = rootView.findViewById(2131303699);
      if (priceText == null) {
        id = 2131303699;
        break missingId;
      }

      KiwiText tagText = rootView.findViewById(2131303915);
      if (tagText == null) {
        id = 2131303915;
        break missingId;
      }

      // The cast to FrameLayout comes after all children are found. A root of the wrong type
      // therefore surfaces as ClassCastException here, not as the missing-view error.
      return new EmoticonBuyChannelItemBinding((FrameLayout) rootView, coverImage, badgeImage,
          nameText, priceText, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
