/*
 * Binds the hot-live banner layout to typed references: a pager, a dots indicator and a title text
 * inside a RelativeLayout root. Both inflate overloads build the view tree and pass it to bind,
 * which looks up each child by id and throws at the first one that is absent. A caller that
 * already holds an inflated view can call bind directly.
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

import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.duowan.kiwi.ui.widget.DotsView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class HomepageHotLiveBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseViewPager pager;

  @NonNull
  public final DotsView dots;

  @NonNull
  public final KiwiText title;

  public HomepageHotLiveBannerBinding(@NonNull RelativeLayout rootView, @NonNull BaseViewPager pager,
      @NonNull DotsView dots, @NonNull KiwiText title) {
    this.rootView = rootView;
    this.pager = pager;
    this.dots = dots;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageHotLiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageHotLiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root; parent is passed
    // only so that root gets layout params from it, and attaching is done below.
    View root = inflater.inflate(2131493902, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageHotLiveBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view's id, and later views are not checked.
    missingId: {
      id = 2131296770;
      BaseViewPager pager = (BaseViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = 2131297764;
      DotsView dots = (DotsView) rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.title;
      KiwiText title = (KiwiText) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new HomepageHotLiveBannerBinding((RelativeLayout) rootView, pager, dots, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the id's resource name as resolved through the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
