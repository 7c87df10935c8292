/*
 * Binds a list's default empty-state view: a FrameLayout root holding an empty-content container,
 * a loading indicator, a title and a subtitle. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, then hand the root to bind. bind resolves the
 * four children by id in that order. It either returns a binding holding them all or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.LoadingView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ComponetListDefaultEmptyViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  public ComponetListDefaultEmptyViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull LoadingView loadingView,
      @NonNull KiwiText titleText, @NonNull KiwiText subtitleText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loadingView = loadingView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponetListDefaultEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponetListDefaultEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters. Adding the root is left to the explicit addView below.
    View root = inflater.inflate(2131493344, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponetListDefaultEmptyViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order, and the loading view's id is the same value
      // ComponetListEmptyViewBinding looks up for its loading view. Each id is looked up on its
      // own, so nothing depends on the ids being adjacent numbers.
      id = 2131297429;
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131297430;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131297431;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297433;
      KiwiText subtitleText = (KiwiText) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // Returning from inside the labelled block skips the error path. The FrameLayout cast
      // assumes that root type and fails with ClassCastException otherwise.
      return new ComponetListDefaultEmptyViewBinding((FrameLayout) rootView, emptyLayout,
          loadingView, titleText, subtitleText);
    }
    // This is reached only through a break, so id is the failing lookup's id. getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
