/*
 * Binds the common_banner layout, a RelativeLayout root holding a BaseViewPager, a DotsView and a
 * title text. inflate creates the tree and calls bind. bind finds the three children in order and
 * builds the holder, or throws naming the first missing id.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.duowan.kiwi.ui.widget.DotsView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class CommonBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DotsView dotsView;

  @NonNull
  public final BaseViewPager pager;

  @NonNull
  public final KiwiText title;

  /**
   * Arguments come in pager, dotsView, title order, not the order in which the fields are
   * declared; direct callers must keep pager first.
   */
  public CommonBannerBinding(@NonNull RelativeLayout rootView, @NonNull BaseViewPager pager,
      @NonNull DotsView dotsView, @NonNull KiwiText title) {
    this.rootView = rootView;
    this.pager = pager;
    this.dotsView = dotsView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is added below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.common_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      BaseViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        id = R.id.pager;
        break missingId;
      }
      DotsView dotsView = rootView.findViewById(R.id.dots_view);
      if (dotsView == null) {
        id = R.id.dots_view;
        break missingId;
      }
      KiwiText title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The root cast throws ClassCastException if the tree passed to bind is not rooted at a
      // RelativeLayout.
      return new CommonBannerBinding((RelativeLayout) rootView, pager, dotsView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
