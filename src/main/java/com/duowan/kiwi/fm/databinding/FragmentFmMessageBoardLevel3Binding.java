/*
 * Binds the fragment_fm_message_board_level_3 layout, whose only bound view is its root. That root
 * serves both as getRoot and as the board container. Inflation always ends in bind, so the same
 * checks apply whether the caller inflates or binds an existing view.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.ui.widget.GestureInterceptFrameLayout;

public final class FragmentFmMessageBoardLevel3Binding implements ViewBinding {
  @NonNull
  public final GestureInterceptFrameLayout rootView;

  @NonNull
  public final GestureInterceptFrameLayout boardLayout;

  public FragmentFmMessageBoardLevel3Binding(@NonNull GestureInterceptFrameLayout rootView,
      @NonNull GestureInterceptFrameLayout boardLayout) {
    this.rootView = rootView;
    this.boardLayout = boardLayout;
  }

  @Override
  @NonNull
  public GestureInterceptFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFmMessageBoardLevel3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFmMessageBoardLevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The optional attach below dereferences it,
    // so it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fm_message_board_level_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFmMessageBoardLevel3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID happens here. The root itself is the board, so a mismatched root class fails
    // in this cast and both fields share one reference.
    GestureInterceptFrameLayout boardLayout = (GestureInterceptFrameLayout) rootView;

    return new FragmentFmMessageBoardLevel3Binding((GestureInterceptFrameLayout) rootView,
        boardLayout);
  }
}
