/*
 * Binds the portrait unpack selection view: a FrameLayout root holding a span-capable drawee text
 * view used as the icon, plus a text label. inflate produces the layout detached, adds it to
 * parent if asked, and passes the root to bind. As in the spinner selection panels,
 * containerLayout is the root itself rather than a looked-up child.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

import facebook.drawee.span.SimpleDraweeSpanTextView;

public final class LivingPropsNumberUnpackSelectionPortraitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeSpanTextView icon;

  @NonNull
  public final KiwiText text;

  @NonNull
  public final FrameLayout containerLayout;

  public LivingPropsNumberUnpackSelectionPortraitBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeSpanTextView icon, @NonNull KiwiText text,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The icon is searched first, then the label, whose id matches the value label in the spinner
   * selection bindings. A missing icon is therefore reported even when the label is missing too.
   */
  @NonNull
  public static LivingPropsNumberUnpackSelectionPortraitBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = 2131299414;
      SimpleDraweeSpanTextView icon = (SimpleDraweeSpanTextView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131299443;
      KiwiText text = (KiwiText) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // No id is assigned here since the root is reused; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout containerLayout = (FrameLayout) rootView;

      return new LivingPropsNumberUnpackSelectionPortraitBinding((FrameLayout) rootView, icon, text,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LivingPropsNumberUnpackSelectionPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the caller must pass a parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static LivingPropsNumberUnpackSelectionPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494937, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
