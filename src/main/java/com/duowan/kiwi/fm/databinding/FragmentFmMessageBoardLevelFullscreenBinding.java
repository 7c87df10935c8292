/*
 * Wraps the fragment_fm_message_board_level_fullscreen layout, whose root
 * GestureInterceptFrameLayout is exposed twice: as rootView and as boardLayout. Either inflate
 * overload creates the view and delegates to bind. The one-argument overload never attaches the
 * view or gives it parent layout params.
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

public final class FragmentFmMessageBoardLevelFullscreenBinding implements ViewBinding {
  @NonNull
  public final GestureInterceptFrameLayout rootView;

  @NonNull
  public final GestureInterceptFrameLayout boardLayout;

  public FragmentFmMessageBoardLevelFullscreenBinding(
      @NonNull GestureInterceptFrameLayout rootView,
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
  public static FragmentFmMessageBoardLevelFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFmMessageBoardLevelFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so attaching depends only on attachToParent below.
    // That attach calls addView on parent, which therefore must be present.
    View root = inflater.inflate(R.layout.fragment_fm_message_board_level_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFmMessageBoardLevelFullscreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // boardLayout is the root cast to GestureInterceptFrameLayout. This gives two names for one
    // view, and a ClassCastException is thrown if the root has another type.
    GestureInterceptFrameLayout boardLayout = (GestureInterceptFrameLayout) rootView;

    return new FragmentFmMessageBoardLevelFullscreenBinding((GestureInterceptFrameLayout) rootView,
        boardLayout);
  }
}
