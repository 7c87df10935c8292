/*
 * Holds typed references to the views of one inflated layout resource so callers can use its
 * button, texts, grid and edit field without repeated lookups. The static inflate methods create
 * the view tree and pass it to bind. bind finds each child by id, checks that every required one
 * exists and hands them to the constructor, and getRoot then returns the top ConstraintLayout. All
 * fields are final and set once, so a binding describes exactly one view tree.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NoScrollGridView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCustomRechargeAmountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiButton button;

  @NonNull
  public final KiwiText primaryText;

  /**
   * secondaryText is the only field here that may be null, because bind never checks it, so
   * callers must null-check it before use.
   */
  @Nullable
  public final KiwiText secondaryText;

  @NonNull
  public final NoScrollGridView amountGrid;

  @NonNull
  public final KiwiText tipText;

  @NonNull
  public final AppCompatEditText amountInput;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText priceText;

  @NonNull
  public final KiwiText hintText;

  /**
   * Stores the views as given without checking them; bind is the path that verifies the required
   * ones exist.
   */
  public LayoutCustomRechargeAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiButton button, @NonNull KiwiText primaryText, @Nullable KiwiText secondaryText,
      @NonNull NoScrollGridView amountGrid, @NonNull KiwiText tipText,
      @NonNull AppCompatEditText amountInput, @NonNull ConstraintLayout contentLayout,
      @NonNull KiwiText titleText, @NonNull KiwiText priceText, @NonNull KiwiText hintText) {
    this.rootView = rootView;
    this.button = button;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.amountGrid = amountGrid;
    this.tipText = tipText;
    this.amountInput = amountInput;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut that inflates with no parent and no attach, so the returned root is detached and no
   * parent supplies its layout params.
   */
  @NonNull
  public static LayoutCustomRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent, if given, supply layout params for the root
    // while leaving the add to the next step. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(2131494742, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a failed lookup throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCustomRechargeAmountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labeled block: each required lookup that returns null jumps past the return to the error
    // path, with id still holding that lookup's id. For example, if the button and primary text
    // are found but the grid is missing, id is 2131297257 when the block is left.
    missingId: {
      id = 2131297132;
      KiwiButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131297255;
      KiwiText primaryText = rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131297256;
      // No null check here: a missing view is stored as null rather than failing the bind, which
      // matches the @Nullable field.
      KiwiText secondaryText = rootView.findViewById(id);

      id = 2131297257;
      NoScrollGridView amountGrid = rootView.findViewById(id);
      if (amountGrid == null) {
        break missingId;
      }

      id = 2131297258;
      KiwiText tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = 2131297958;
      AppCompatEditText amountInput = rootView.findViewById(id);
      if (amountInput == null) {
        break missingId;
      }

      id = 2131299354;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131299358;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299369;
      KiwiText priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131299371;
      KiwiText hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new LayoutCustomRechargeAmountBinding((ConstraintLayout) rootView, button, primaryText,
          secondaryText, amountGrid, tipText, amountInput, contentLayout, titleText, priceText,
          hintText);
    }
    // getResourceName turns the numeric id into its resource name for the message, and a
    // NullPointerException signals the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
