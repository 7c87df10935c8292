/*
 * Gives typed access to the pulltorefresh_nocontent layout, a LinearLayout root holding a
 * FrameAnimationView and a KiwiText. Either inflate overload inflates detached, attaches by hand
 * when attachToParent is true, and calls bind. bind resolves both children by id and throws a
 * NullPointerException naming the first id it could not find.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PulltorefreshNocontentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameAnimationView animationView;

  @NonNull
  public final KiwiText textView;

  public PulltorefreshNocontentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameAnimationView animationView, @NonNull KiwiText textView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshNocontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshNocontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching through inflate instead would make it
    // return the parent rather than the layout root.
    View root = inflater.inflate(R.layout.pulltorefresh_nocontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshNocontentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, animation_view and then text_view, and id holds the latest one. So
    // when only the text view is absent, the message reports text_view.
    missingId: {
      id = R.id.animation_view;
      FrameAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.text_view;
      KiwiText textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Casting requires the layout's top element to be a LinearLayout.
      return new PulltorefreshNocontentBinding((LinearLayout) rootView, animationView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
