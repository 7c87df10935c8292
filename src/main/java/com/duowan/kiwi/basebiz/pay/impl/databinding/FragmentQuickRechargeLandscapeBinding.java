/*
 * Wraps one inflated landscape quick-recharge layout and gives typed, non-null access to its
 * LinearLayout root and twenty-one child views. There are two ways in. inflate builds the view
 * tree from the layout resource and can add it to a parent, and bind takes a tree the caller
 * already has; inflate ends by calling bind too. bind looks up every child by ID and either
 * returns a fully populated instance or throws. The instance keeps nothing but these final view
 * references, so it is valid for as long as those views are.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.view.PayAgreeCheckView;
import com.duowan.kiwi.ui.widget.NoScrollGridView;
import com.duowan.kiwi.ui.widget.NoScrollListView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiRedDot;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentQuickRechargeLandscapeBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind fills it by casting the view it is
   * given, so that view must be the layout's own root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView amountGrid;

  @NonNull
  public final View dividerView;

  @NonNull
  public final KiwiText discountText;

  @NonNull
  public final KiwiText balanceText;

  @NonNull
  public final KiwiButton confirmButton;

  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final PayAgreeCheckView agreeCheckView;

  @NonNull
  public final NoScrollListView payTypeList;

  @NonNull
  public final KiwiRedDot redDotView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final KiwiText noticeText;

  @NonNull
  public final KiwiText priceText;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText originalPriceText;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText bonusText;

  @NonNull
  public final FrameLayout footerContainer;

  /**
   * Stores the references as given, with no lookups or null checks. Only bind verifies that every
   * child exists, so a caller using this constructor directly must pass real views itself.
   */
  public FragmentQuickRechargeLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView amountGrid, @NonNull View dividerView,
      @NonNull KiwiText discountText, @NonNull KiwiText balanceText,
      @NonNull KiwiButton confirmButton, @NonNull RelativeLayout topPanel,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull RelativeLayout bottomPanel, @NonNull PayAgreeCheckView agreeCheckView,
      @NonNull NoScrollListView payTypeList, @NonNull KiwiRedDot redDotView,
      @NonNull FrameLayout frameContainer, @NonNull KiwiText noticeText,
      @NonNull KiwiText priceText, @NonNull KiwiImageView iconImage,
      @NonNull KiwiText originalPriceText, @NonNull KiwiText subtitleText,
      @NonNull KiwiText titleText, @NonNull KiwiText bonusText,
      @NonNull FrameLayout footerContainer) {
    this.rootView = rootView;
    this.amountGrid = amountGrid;
    this.dividerView = dividerView;
    this.discountText = discountText;
    this.balanceText = balanceText;
    this.confirmButton = confirmButton;
    this.topPanel = topPanel;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.agreeCheckView = agreeCheckView;
    this.payTypeList = payTypeList;
    this.redDotView = redDotView;
    this.frameContainer = frameContainer;
    this.noticeText = noticeText;
    this.priceText = priceText;
    this.iconImage = iconImage;
    this.originalPriceText = originalPriceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.bonusText = bonusText;
    this.footerContainer = footerContainer;
  }

  /**
   * Returns the same LinearLayout passed to bind. This is the view a fragment returns from
   * onCreateView or that a caller adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached;
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentQuickRechargeLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickRechargeLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach lets it build layout params that
    // match the parent's type, and it still returns the layout's own root rather than the parent.
    // The addView below then attaches the root only when asked. When attachToParent is true,
    // parent must be non-null for that call.
    View root = inflater.inflate(2131493776, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentQuickRechargeLandscapeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and identifies the
    // missing view. Example: amountGrid and dividerView are found but discountText is null, so id
    // is still 2131297096 at the break and the message names that resource.
    int id;
    // Lookups run in field order, and the first null one breaks out of the block, skipping the
    // constructor. When several views are absent, only the first in this order is reported.
    // findViewById searches the root and its descendants only.
    missingId: {
      id = 2131296591;
      // The result is cast to the declared type on assignment, so a view with this ID of another
      // class throws ClassCastException here instead of breaking out.
      NoScrollGridView amountGrid = rootView.findViewById(id);
      if (amountGrid == null) {
        break missingId;
      }

      id = 2131296857;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131297096;
      KiwiText discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = 2131297524;
      KiwiText balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = 2131297992;
      KiwiButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131298853;
      RelativeLayout topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      id = 2131300305;
      LinearLayout leftPanel = rootView.findViewById(id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131300306;
      LinearLayout rightPanel = rootView.findViewById(id);
      if (rightPanel == null) {
        break missingId;
      }

      id = 2131300594;
      RelativeLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = 2131301344;
      PayAgreeCheckView agreeCheckView = rootView.findViewById(id);
      if (agreeCheckView == null) {
        break missingId;
      }

      id = 2131301373;
      NoScrollListView payTypeList = rootView.findViewById(id);
      if (payTypeList == null) {
        break missingId;
      }

      id = 2131301920;
      KiwiRedDot redDotView = rootView.findViewById(id);
      if (redDotView == null) {
        break missingId;
      }

      id = 2131301923;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131301933;
      KiwiText noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = 2131301952;
      KiwiText priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131302304;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131302908;
      KiwiText originalPriceText = rootView.findViewById(id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = 2131303332;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131303467;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131303649;
      KiwiText bonusText = rootView.findViewById(id);
      if (bonusText == null) {
        break missingId;
      }

      id = 2131303727;
      FrameLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The cast requires the view passed to
      // bind to be a LinearLayout, otherwise ClassCastException is thrown even though every child
      // was found.
      return new FragmentQuickRechargeLandscapeBinding((LinearLayout) rootView, amountGrid,
          dividerView, discountText, balanceText, confirmButton, topPanel, leftPanel, rightPanel,
          bottomPanel, agreeCheckView, payTypeList, redDotView, frameContainer, noticeText,
          priceText, iconImage, originalPriceText, subtitleText, titleText, bonusText,
          footerContainer);
    }
    // Reached only through a break. getResourceName turns the int into the package:type/name form,
    // so the NullPointerException message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
