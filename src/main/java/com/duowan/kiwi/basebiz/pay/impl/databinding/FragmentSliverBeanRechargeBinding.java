/*
 * Gives typed access to a recharge form layout: a FrameLayout root holding an amount grid, an
 * editable amount field, a scroll view, a pay-type list, an agreement checkbox view, a button, two
 * panels and three text views. inflate builds the tree from its layout resource, optionally
 * attaching it, and hands the root to bind. bind looks up all eleven children by ID and returns
 * the populated binding, or throws naming the first one missing. Several IDs also appear in the
 * landscape quick-recharge binding, but each lookup searches only this root's own subtree.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.view.PayAgreeCheckView;
import com.duowan.kiwi.ui.widget.NoScrollGridView;
import com.duowan.kiwi.ui.widget.NoScrollListView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentSliverBeanRechargeBinding implements ViewBinding {
  /**
   * The layout's top-level view, filled in bind by casting the passed view to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NoScrollGridView amountGrid;

  @NonNull
  public final KiwiText balanceText;

  @NonNull
  public final KiwiButton payButton;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ScrollView contentScroll;

  /**
   * A plain EditText, so any typed-amount handling is up to code that reads from this field.
   */
  @NonNull
  public final EditText customAmountInput;

  @NonNull
  public final PayAgreeCheckView agreeCheckView;

  @NonNull
  public final NoScrollListView payTypeList;

  @NonNull
  public final KiwiText noticeText;

  @NonNull
  public final KiwiText tipText;

  public FragmentSliverBeanRechargeBinding(@NonNull FrameLayout rootView,
      @NonNull NoScrollGridView amountGrid, @NonNull KiwiText balanceText,
      @NonNull KiwiButton payButton, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull ScrollView contentScroll,
      @NonNull EditText customAmountInput, @NonNull PayAgreeCheckView agreeCheckView,
      @NonNull NoScrollListView payTypeList, @NonNull KiwiText noticeText,
      @NonNull KiwiText tipText) {
    this.rootView = rootView;
    this.amountGrid = amountGrid;
    this.balanceText = balanceText;
    this.payButton = payButton;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.contentScroll = contentScroll;
    this.customAmountInput = customAmountInput;
    this.agreeCheckView = agreeCheckView;
    this.payTypeList = payTypeList;
    this.noticeText = noticeText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSliverBeanRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSliverBeanRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done by addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493795, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSliverBeanRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null one breaks out of the block with id still
    // holding its ID, skipping the constructor. Example: if every view up to customAmountInput is
    // present but agreeCheckView is absent, id is 2131301344 at the break.
    missingId: {
      id = 2131296591;
      NoScrollGridView amountGrid = rootView.findViewById(id);
      if (amountGrid == null) {
        break missingId;
      }

      id = 2131297524;
      KiwiText balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = 2131297992;
      KiwiButton payButton = rootView.findViewById(id);
      if (payButton == null) {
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
      // Typed as ScrollView here, while the landscape binding types a view with the same ID as
      // RelativeLayout. Each cast applies only to this layout's tree, and a mismatched class
      // throws ClassCastException on assignment.
      ScrollView contentScroll = rootView.findViewById(id);
      if (contentScroll == null) {
        break missingId;
      }

      id = 2131301296;
      EditText customAmountInput = rootView.findViewById(id);
      if (customAmountInput == null) {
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

      id = 2131301933;
      KiwiText noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = 2131301934;
      KiwiText tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The root must be a FrameLayout, otherwise
      // this cast throws ClassCastException.
      return new FragmentSliverBeanRechargeBinding((FrameLayout) rootView, amountGrid,
          balanceText, payButton, leftPanel, rightPanel, contentScroll, customAmountInput,
          agreeCheckView, payTypeList, noticeText, tipText);
    }
    // Reached only through a break. getResourceName gives the missing view's package:type/name so
    // the exception message points to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
