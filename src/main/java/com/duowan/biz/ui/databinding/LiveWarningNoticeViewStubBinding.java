/*
 * Wraps a layout whose root is itself a LiveWarningNoticeView, so no child lookups are needed.
 * Both inflate overloads end in bind, which casts the root once and stores it in both fields.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.live.LiveWarningNoticeView;

public final class LiveWarningNoticeViewStubBinding implements ViewBinding {
  @NonNull
  public final LiveWarningNoticeView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the one cast view for both.
   */
  @NonNull
  public final LiveWarningNoticeView noticeView;

  public LiveWarningNoticeViewStubBinding(@NonNull LiveWarningNoticeView rootView,
      @NonNull LiveWarningNoticeView noticeView) {
    this.rootView = rootView;
    this.noticeView = noticeView;
  }

  @Override
  @NonNull
  public LiveWarningNoticeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveWarningNoticeViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveWarningNoticeViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(2131494915, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveWarningNoticeViewStubBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the cast below would accept null and put it into both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LiveWarningNoticeView noticeView = (LiveWarningNoticeView) rootView;

    return new LiveWarningNoticeViewStubBinding((LiveWarningNoticeView) rootView, noticeView);
  }
}
