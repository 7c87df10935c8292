/*
 * Gives typed access to the views of one inflated layout rooted at a FrameLayout: a placeholder,
 * an image, a BaseViewPager, two LinearLayouts and a PagerSlidingTabStrip. inflate builds the tree
 * and hands it to bind, and bind can also be used alone on a tree that already exists. bind looks
 * every child up once, so callers read fields without further searches. If a child is absent it
 * throws rather than returning a partly filled binding.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class RankListRankInteractionFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final BaseViewPager viewPager;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  public RankListRankInteractionFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull View placeholderView, @NonNull KiwiImageView imageView,
      @NonNull BaseViewPager viewPager, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout bottomLayout, @NonNull PagerSlidingTabStrip tabStrip) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.imageView = imageView;
    this.viewPager = viewPager;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.tabStrip = tabStrip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListRankInteractionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListRankInteractionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while false keeps this
    // call returning the inflated root, which is attached separately below.
    View root = inflater.inflate(2131495358, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListRankInteractionFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = 2131301773;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = 2131301774;
      // A view that has the right id but another class fails this cast with a ClassCastException,
      // not a null.
      KiwiImageView imageView = (KiwiImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131301776;
      BaseViewPager viewPager = (BaseViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131301777;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131301779;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131301781;
      PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) rootView.findViewById(id);
      if (tabStrip == null) {
        break missingId;
      }

      return new RankListRankInteractionFragmentBinding((FrameLayout) rootView, placeholderView,
          imageView, viewPager, contentLayout, bottomLayout, tabStrip);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
