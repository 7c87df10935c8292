/*
 * Binds the state view layout by inflating it into a caller's parent and then binding against that
 * parent, which becomes the root. bind looks up eight children by id in field order. It throws a
 * NullPointerException naming the first absent id, so a binding returned by bind has every field
 * set. Lookups search the parent's whole subtree, so they can reach views the parent held before
 * inflation.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.R;
import com.dallevex.huyaui.widget.HuyaButton;
import com.dallevex.huyaui.widget.HuyaImageView;
import com.dallevex.huyaui.widget.HuyaText;

/**
 * Holds the views of layout_huyaui_stateview: four buttons, an ivIcon, a content container and two
 * texts, all required.
 */
public final class LayoutHuyauiStateviewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given, not a root from the
   * layout itself.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final HuyaButton primaryButton;

  @NonNull
  public final HuyaButton secondaryButton;

  @NonNull
  public final HuyaButton tertiaryButton;

  @NonNull
  public final HuyaButton quaternaryButton;

  /**
   * Filled from R.id.image; the field name does not match this id.
   */
  @NonNull
  public final HuyaImageView ivIcon;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final HuyaText titleText;

  @NonNull
  public final HuyaText messageText;

  public LayoutHuyauiStateviewBinding(@NonNull View rootView, @NonNull HuyaButton primaryButton,
      @NonNull HuyaButton secondaryButton, @NonNull HuyaButton tertiaryButton,
      @NonNull HuyaButton quaternaryButton, @NonNull HuyaImageView ivIcon,
      @NonNull LinearLayout contentContainer, @NonNull HuyaText titleText,
      @NonNull HuyaText messageText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.quaternaryButton = quaternaryButton;
    this.ivIcon = ivIcon;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHuyauiStateviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and bound from it. A null parent
    // fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent makes this inflate add the layout's views to parent. The returned
    // view is not used, since bind works on parent.
    inflater.inflate(R.layout.layout_huyaui_stateview, parent);
    // Binding the parent rather than an inflated root is why getRoot returns the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static LayoutHuyauiStateviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id on the first absent child.
    // Because the order is fixed, only that one is reported even when several are missing.
    missingId: {
      id = R.id.primaryButton;
      // A view found under this id but of another type throws ClassCastException instead of
      // reaching the missing-id branch.
      HuyaButton primaryButton = (HuyaButton) rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      HuyaButton secondaryButton = (HuyaButton) rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      HuyaButton tertiaryButton = (HuyaButton) rootView.findViewById(id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.quaternaryButton;
      HuyaButton quaternaryButton = (HuyaButton) rootView.findViewById(id);
      if (quaternaryButton == null) {
        break missingId;
      }

      id = R.id.image;
      HuyaImageView ivIcon = (HuyaImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = (LinearLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      HuyaText titleText = (HuyaText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      HuyaText messageText = (HuyaText) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // All eight lookups succeeded, so every argument here is non-null.
      return new LayoutHuyauiStateviewBinding(rootView, primaryButton, secondaryButton,
          tertiaryButton, quaternaryButton, ivIcon, contentContainer, titleText, messageText);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
