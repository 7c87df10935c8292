/*
 * Binds a layout whose root is a GestureInterceptFrameLayout, exposed both as rootView and as
 * gestureLayout. inflate inflates the layout without attaching it and hands the root to bind,
 * which checks the root for null and casts it.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.GestureInterceptFrameLayout;

public final class FragmentFmMessageBoardLevel1Binding implements ViewBinding {
  @NonNull
  public final GestureInterceptFrameLayout rootView;

  @NonNull
  public final GestureInterceptFrameLayout gestureLayout;

  public FragmentFmMessageBoardLevel1Binding(@NonNull GestureInterceptFrameLayout rootView,
      @NonNull GestureInterceptFrameLayout gestureLayout) {
    this.rootView = rootView;
    this.gestureLayout = gestureLayout;
  }

  @Override
  @NonNull
  public GestureInterceptFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFmMessageBoardLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFmMessageBoardLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is given as a numeric resource id instead of an R constant. It must name a layout
    // whose root is a GestureInterceptFrameLayout, or the cast in bind throws ClassCastException.
    View root = inflater.inflate(2131493685, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFmMessageBoardLevel1Binding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime. This check fails at once with the message
    // "rootView", instead of building a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: gestureLayout and rootView are the same object.
    GestureInterceptFrameLayout gestureLayout = (GestureInterceptFrameLayout) rootView;

    return new FragmentFmMessageBoardLevel1Binding((GestureInterceptFrameLayout) rootView,
        gestureLayout);
  }
}
