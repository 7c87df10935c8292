/*
 * Wraps a RelativeLayout root holding two image views and a text view, and gives a typed final
 * reference to each. Both inflate overloads inflate the layout and end in bind. Callers that
 * already have the view tree can call bind directly. bind looks up each child by id and builds the
 * binding only when all three are found.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LiveWarningNoticeViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView warningIcon;

  @NonNull
  public final KiwiImageView noticeIcon;

  @NonNull
  public final KiwiText warningText;

  public LiveWarningNoticeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiImageView warningIcon, @NonNull KiwiImageView noticeIcon,
      @NonNull KiwiText warningText) {
    this.rootView = rootView;
    this.warningIcon = warningIcon;
    this.noticeIcon = noticeIcon;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveWarningNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveWarningNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by the explicit addView below, so when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(2131494914, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveWarningNoticeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so breaking out leaves it on the first missing child.
    // Example: if the warning icon is found but R.id.icon is absent, the message names that
    // resource and the text view is never searched.
    missingId: {
      id = 2131297331;
      KiwiImageView warningIcon = rootView.findViewById(id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      KiwiImageView noticeIcon = rootView.findViewById(id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = 2131304506;
      KiwiText warningText = rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new LiveWarningNoticeViewBinding((RelativeLayout) rootView, warningIcon, noticeIcon,
          warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
