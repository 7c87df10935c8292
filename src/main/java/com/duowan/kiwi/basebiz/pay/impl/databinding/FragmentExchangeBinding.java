/*
 * Binds fragment_exchange, a FrameLayout with fourteen required children. They include a grid, a
 * list, an input field, an agreement check view, an exchange button and several text views.
 * inflate builds the tree and bind looks up each child in a fixed order. It returns a binding with
 * every field non-null, or throws a NullPointerException naming the first id not found. Several
 * fields take their view from an id with a different name, so the id used is noted at each such
 * field.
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
import com.duowan.kiwi.basebiz.pay.impl.R;
import com.duowan.kiwi.ui.widget.NoScrollGridView;
import com.duowan.kiwi.ui.widget.NoScrollListView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentExchangeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final KiwiText balanceText;

  @NonNull
  public final KiwiText coinText;

  @NonNull
  public final KiwiButton exchangeButton;

  /**
   * Bound to the view with id heyaMoneyConvert.
   */
  @NonNull
  public final LinearLayout amountLayout;

  /**
   * Bound to the view with id loading_view, which must be a LinearLayout in this layout.
   */
  @NonNull
  public final LinearLayout detailLayout;

  /**
   * Bound to the view with id root_view, not to the root field.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Bound to the view with id input_coin.
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final PayAgreeCheckView agreeCheck;

  @NonNull
  public final NoScrollListView listView;

  @NonNull
  public final KiwiText priceText;

  @NonNull
  public final KiwiText discountText;

  @NonNull
  public final KiwiText unitText;

  /**
   * Bound to the view with id username.
   */
  @NonNull
  public final KiwiText footerText;

  public FragmentExchangeBinding(@NonNull FrameLayout root, @NonNull NoScrollGridView gridView,
      @NonNull KiwiText balanceText, @NonNull KiwiText coinText,
      @NonNull KiwiButton exchangeButton, @NonNull LinearLayout amountLayout,
      @NonNull LinearLayout detailLayout, @NonNull ScrollView scrollView,
      @NonNull EditText inputEdit, @NonNull PayAgreeCheckView agreeCheck,
      @NonNull NoScrollListView listView, @NonNull KiwiText priceText,
      @NonNull KiwiText discountText, @NonNull KiwiText unitText, @NonNull KiwiText footerText) {
    this.root = root;
    this.gridView = gridView;
    this.balanceText = balanceText;
    this.coinText = coinText;
    this.exchangeButton = exchangeButton;
    this.amountLayout = amountLayout;
    this.detailLayout = detailLayout;
    this.scrollView = scrollView;
    this.inputEdit = inputEdit;
    this.agreeCheck = agreeCheck;
    this.listView = listView;
    this.priceText = priceText;
    this.discountText = discountText;
    this.unitText = unitText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is manual, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeBinding bind(@NonNull View rootView) {
    // On the first missing required view, id holds that view's id.
    int id;
    // id tracks the current lookup. If price is missing after all earlier views are found, the
    // message names price, and discount, unit and username are left unchecked.
    missingId: {
      id = R.id.gridView;
      NoScrollGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.balance;
      KiwiText balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.coinText;
      KiwiText coinText = rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.exchangeBtn;
      KiwiButton exchangeButton = rootView.findViewById(id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.heyaMoneyConvert;
      LinearLayout amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      // The target type comes from the local variable. If loading_view exists but is not a
      // LinearLayout, the assignment throws ClassCastException instead of reporting a missing
      // view.
      id = R.id.loading_view;
      LinearLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.root_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.input_coin;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.agree_check;
      PayAgreeCheckView agreeCheck = rootView.findViewById(id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.listView;
      NoScrollListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.price;
      KiwiText priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.discount;
      KiwiText discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.unit;
      KiwiText unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.username;
      KiwiText footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only after all fourteen lookups succeed.
      return new FragmentExchangeBinding((FrameLayout) rootView, gridView, balanceText, coinText,
          exchangeButton, amountLayout, detailLayout, scrollView, inputEdit, agreeCheck, listView,
          priceText, discountText, unitText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
