/*
 * Binds a FrameLayout-rooted layout with one KiwiText, and exposes the root both as rootView and
 * as container. inflate builds the root detached and attaches it only on request. bind finds the
 * text by id first and only afterward casts the root for container. If the text is absent, bind
 * throws a NullPointerException naming its id.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ListItemEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final KiwiText text;

  /**
   * The constructor takes text before container, unlike the field order; each is stored in its
   * field by name.
   */
  public ListItemEmptyBinding(@NonNull FrameLayout rootView, @NonNull KiwiText text,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.text = text;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494901, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131297900;
      KiwiText text = (KiwiText) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // container is the root itself, so it needs no lookup or null check.
      FrameLayout container = (FrameLayout) rootView;

      return new ListItemEmptyBinding((FrameLayout) rootView, text, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
