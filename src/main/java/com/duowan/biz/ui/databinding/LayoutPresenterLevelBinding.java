/*
 * Binds the layout_presenter_level layout. inflate builds the view tree, and bind wraps the root
 * FrameLayout together with the level icon and level text, which it finds by id. If a view is
 * missing, bind throws a NullPointerException carrying the resource name of the first missing
 * view.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;

public final class LayoutPresenterLevelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout presenterLevelLayout;

  @NonNull
  public final ImageView presenterLevelIcon;

  @NonNull
  public final TextView presenterLevelText;

  public LayoutPresenterLevelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout presenterLevelLayout, @NonNull ImageView presenterLevelIcon,
      @NonNull TextView presenterLevelText) {
    this.rootView = rootView;
    this.presenterLevelLayout = presenterLevelLayout;
    this.presenterLevelIcon = presenterLevelIcon;
    this.presenterLevelText = presenterLevelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPresenterLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPresenterLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached only when attachToParent is
    // true, and a null parent is then not allowed.
    View root = inflater.inflate(R.layout.layout_presenter_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPresenterLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The presenter level layout is the root itself, so rootView and presenterLevelLayout are
      // the same FrameLayout, and a root of any other type throws ClassCastException.
      FrameLayout presenterLevelLayout = (FrameLayout) rootView;

      // Lookups run in order, icon then text, and id keeps the last id tried, so the exception
      // after the block names whichever view was missing first.
      id = R.id.presenter_level_icon;
      ImageView presenterLevelIcon = rootView.findViewById(id);
      if (presenterLevelIcon == null) {
        break missingId;
      }

      id = R.id.presenter_level_text;
      TextView presenterLevelText = rootView.findViewById(id);
      if (presenterLevelText == null) {
        break missingId;
      }

      return new LayoutPresenterLevelBinding((FrameLayout) rootView, presenterLevelLayout,
          presenterLevelIcon, presenterLevelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
