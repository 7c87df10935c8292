/*
 * Binds the views of living_prop_inputbar into one object: two linear layouts, three plain views,
 * selection, tips and money views, a send button, a tab container, a new-tab view and a top item
 * bar. inflate does not return a fresh root. It attaches the inflated layout into the caller's
 * parent and then binds against that parent, so the binding's root is the parent itself. bind
 * checks twelve ids in a fixed order and throws a NullPointerException naming the first one not
 * found.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.duowan.kiwi.props.impl.impl.PropertyMoneyView;
import com.duowan.kiwi.props.impl.selection.PropertySelectionView;
import com.duowan.kiwi.props.impl.view.GiftTopItemBar;
import com.duowan.kiwi.props.impl.view.PropertyTabContainer;
import com.duowan.kiwi.props.impl.view.PropertyTabNewView;
import com.duowan.kiwi.props.impl.view.PropertyTipsView;

public final class LivingPropInputbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final PropertyMoneyView moneyView;

  @NonNull
  public final View secondView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final PropertySelectionView selectionView;

  @NonNull
  public final PropertyTabContainer tabContainer;

  @NonNull
  public final PropertyTabNewView tabNewView;

  @NonNull
  public final GiftTopItemBar topItemBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View thirdView;

  @NonNull
  public final PropertyTipsView tipsView;

  /**
   * Parameters follow bind's lookup order, not field order. Three are plain View and two are
   * LinearLayout, so passing firstView and thirdView in each other's place compiles and silently
   * crosses the fields.
   */
  public LivingPropInputbarBinding(@NonNull View rootView, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout topLayout, @NonNull View firstView, @NonNull View secondView,
      @NonNull View thirdView, @NonNull PropertySelectionView selectionView,
      @NonNull PropertyTipsView tipsView, @NonNull PropertyMoneyView moneyView,
      @NonNull Button sendButton, @NonNull PropertyTabContainer tabContainer,
      @NonNull PropertyTabNewView tabNewView, @NonNull GiftTopItemBar topItemBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.firstView = firstView;
    this.moneyView = moneyView;
    this.secondView = secondView;
    this.sendButton = sendButton;
    this.selectionView = selectionView;
    this.tabContainer = tabContainer;
    this.tabNewView = tabNewView;
    this.topItemBar = topItemBar;
    this.topLayout = topLayout;
    this.thirdView = thirdView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingPropInputbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before any inflation, with the message "parent". This overload has no
    // detached form because the result is bound through parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not used
    // because bind searches from parent.
    inflater.inflate(R.layout.living_prop_inputbar, parent);
    // bind searches parent's whole subtree, including views it already held. If inflate runs twice
    // on the same parent, findViewById returns the first match found, so the binding may resolve
    // to views of the earlier copy.
    return bind(parent);
  }

  @NonNull
  public static LivingPropInputbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.first_view;
      View firstView = rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.second_view;
      View secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.third_view;
      View thirdView = rootView.findViewById(id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.selection_view;
      PropertySelectionView selectionView = rootView.findViewById(id);
      if (selectionView == null) {
        break missingId;
      }

      id = R.id.tips_view;
      PropertyTipsView tipsView = rootView.findViewById(id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.money_view;
      PropertyMoneyView moneyView = rootView.findViewById(id);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.send_button;
      // Here a plain Button is required; a view of another class under send_button throws
      // ClassCastException rather than reporting a missing view.
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.tab_container;
      PropertyTabContainer tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_new_view;
      PropertyTabNewView tabNewView = rootView.findViewById(id);
      if (tabNewView == null) {
        break missingId;
      }

      id = R.id.top_item_bar;
      GiftTopItemBar topItemBar = rootView.findViewById(id);
      if (topItemBar == null) {
        break missingId;
      }

      // rootView is kept as given, with no cast, so any View whose subtree holds all twelve ids
      // can be bound.
      return new LivingPropInputbarBinding(rootView, bottomLayout, topLayout, firstView,
          secondView, thirdView, selectionView, tipsView, moneyView, sendButton, tabContainer,
          tabNewView, topItemBar);
    }
    // getResourceName gives the id in package:type/entry form. Only the first missing id is named,
    // because the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
