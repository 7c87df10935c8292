/*
 * Binds fragment_common_pay, a FrameLayout screen that mixes plain child views with nested
 * bindings for three included sub-layouts: failed, loading and content. bind walks the ids in a
 * fixed order. For each included layout it finds the container view and then calls that layout's
 * own bind, which can throw for views inside it. The two frame containers are optional and may be
 * null, while every other field is non-null once bind returns. Any missing required view stops the
 * walk with a NullPointerException naming its id.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.view.PayAgreeCheckView;
import com.duowan.kiwi.basebiz.pay.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentCommonPayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button payButton;

  /**
   * Built by CommonPayFailedBinding.bind from the view with id failed_layout, so that view is the
   * nested binding's root.
   */
  @NonNull
  public final CommonPayFailedBinding failedLayout;

  /**
   * Null when the layout has no banner_layout view, because bind does not check it. Callers must
   * test for null before use.
   */
  @Nullable
  public final FrameLayout bannerLayout;

  /**
   * Follows the same rule as bannerLayout, for footer_layout: it may be null.
   */
  @Nullable
  public final FrameLayout footerLayout;

  @NonNull
  public final KiwiImageView logoView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Wraps the view with id loading_view.
   */
  @NonNull
  public final CommonPayLoadingBinding loadingLayout;

  @NonNull
  public final PayAgreeCheckView agreeCheck;

  @NonNull
  public final CommonPayContentBinding contentLayout;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final LinearLayout llDetailContainer;

  public FragmentCommonPayBinding(@NonNull FrameLayout root, @NonNull Button payButton,
      @NonNull CommonPayFailedBinding failedLayout, @Nullable FrameLayout bannerLayout,
      @Nullable FrameLayout footerLayout, @NonNull KiwiImageView logoView,
      @NonNull LinearLayout actionLayout, @NonNull CommonPayLoadingBinding loadingLayout,
      @NonNull PayAgreeCheckView agreeCheck, @NonNull CommonPayContentBinding contentLayout,
      @NonNull KiwiText titleText, @NonNull LinearLayout llDetailContainer) {
    this.root = root;
    this.payButton = payButton;
    this.failedLayout = failedLayout;
    this.bannerLayout = bannerLayout;
    this.footerLayout = footerLayout;
    this.logoView = logoView;
    this.actionLayout = actionLayout;
    this.loadingLayout = loadingLayout;
    this.agreeCheck = agreeCheck;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.llDetailContainer = llDetailContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCommonPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonPayBinding bind(@NonNull View rootView) {
    // On the first missing required view, id holds that view's id.
    int id;
    missingId: {
      id = R.id.pay_button;
      Button payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.failed_layout;
      View failedLayout = rootView.findViewById(id);
      if (failedLayout == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found. A failure inside the included
      // layout therefore surfaces before the later ids here are checked.
      CommonPayFailedBinding binding_failedLayout = CommonPayFailedBinding.bind(failedLayout);

      // There is no null check, so a missing banner or footer leaves the field null instead of
      // aborting. id is still reassigned, but the next required lookup overwrites it before any
      // break can read it.
      id = R.id.banner_layout;
      FrameLayout bannerLayout = rootView.findViewById(id);

      id = R.id.footer_layout;
      FrameLayout footerLayout = rootView.findViewById(id);

      id = R.id.logo_view;
      KiwiImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      CommonPayLoadingBinding binding_loadingLayout = CommonPayLoadingBinding.bind(loadingLayout);

      id = R.id.agree_check;
      PayAgreeCheckView agreeCheck = rootView.findViewById(id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.content_layout;
      View contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      CommonPayContentBinding binding_contentLayout = CommonPayContentBinding.bind(contentLayout);

      // Looked up by a literal int id rather than an R.id constant.
      id = 2131303864;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ll_detail_container;
      LinearLayout llDetailContainer = rootView.findViewById(id);
      if (llDetailContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup and nested bind has succeeded.
      return new FragmentCommonPayBinding((FrameLayout) rootView, payButton,
          binding_failedLayout, bannerLayout, footerLayout, logoView, actionLayout,
          binding_loadingLayout, agreeCheck, binding_contentLayout, titleText, llDetailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
