/*
 * Binds a FrameLayout level item made of a level icon and a stroked level text, exposing both
 * along with the root. It looks up the same two ids as LayoutLevelItemNormalBinding, but expects a
 * NoMoreStrokedTextView for the text instead of a KiwiText. The tree comes from one of the inflate
 * methods or is passed straight to bind.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NoMoreStrokedTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class LayoutLevelItemSmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final KiwiImageView levelIcon;

  @NonNull
  public final NoMoreStrokedTextView levelText;

  public LayoutLevelItemSmallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull KiwiImageView levelIcon,
      @NonNull NoMoreStrokedTextView levelText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.levelIcon = levelIcon;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLevelItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller adds it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLevelItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the view is added by addView below rather than by the inflater,
    // and a null parent then throws.
    View root = inflater.inflate(2131494795, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLevelItemSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is an alias of the root rather than a found child, so it can never be missing and is
      // set before the checks.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = 2131299727;
      KiwiImageView levelIcon = rootView.findViewById(id);
      if (levelIcon == null) {
        break missingId;
      }

      id = 2131303531;
      NoMoreStrokedTextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      return new LayoutLevelItemSmallBinding((FrameLayout) rootView, containerLayout, levelIcon,
          levelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
