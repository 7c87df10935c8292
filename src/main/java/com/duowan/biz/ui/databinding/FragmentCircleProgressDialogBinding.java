/*
 * Binds a circle progress dialog layout with a FrameLayout root and four required children: two
 * text views, a CircleProgressBar and a plain View. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind resolves the children in order and
 * throws a NullPointerException naming the first absent ID.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleProgressBar;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentCircleProgressDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final KiwiText contentText;

  @NonNull
  public final View divider;

  public FragmentCircleProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiText titleText, @NonNull CircleProgressBar progressBar,
      @NonNull KiwiText contentText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.contentText = contentText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131493668, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID just searched, and views later in
    // the order are never checked.
    missingId: {
      id = 2131297177;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297292;
      CircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The content text uses the shared content ID from the ConstraintLayout library's R class,
      // so the layout must declare that ID on a KiwiText.
      id = R.id.content;
      KiwiText contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131299995;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The unchecked cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCircleProgressDialogBinding((FrameLayout) rootView, titleText, progressBar,
          contentText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
