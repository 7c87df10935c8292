/*
 * Gives typed access to a recharge-success layout: a ConstraintLayout root holding two
 * LinearLayouts, a button, two image views and three text views. inflate builds the tree from its
 * layout resource, optionally attaching it to a parent, and passes the root to bind. bind finds
 * all eight children by ID and returns a binding holding them, or throws naming the first one it
 * cannot find.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentRechargeSuccessBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout and FrameLayout roots of the sibling
   * bindings, so bind must be given this layout's root and not another one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final KiwiButton confirmButton;

  @NonNull
  public final KiwiImageView firstIcon;

  @NonNull
  public final KiwiImageView secondIcon;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText messageText;

  @NonNull
  public final KiwiText hintText;

  public FragmentRechargeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel,
      @NonNull KiwiButton confirmButton, @NonNull KiwiImageView firstIcon,
      @NonNull KiwiImageView secondIcon, @NonNull KiwiText titleText,
      @NonNull KiwiText messageText, @NonNull KiwiText hintText) {
    this.rootView = rootView;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.confirmButton = confirmButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493778, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, and the first null one breaks out with id unchanged.
    // Example: if only hintText is missing, the first seven succeed, id is 2131303998 at the break
    // and the message names that resource.
    missingId: {
      id = 2131296725;
      // Each result is cast to its declared type on assignment, so a view with the right ID but a
      // different class throws ClassCastException here rather than being reported as missing.
      LinearLayout firstPanel = rootView.findViewById(id);
      if (firstPanel == null) {
        break missingId;
      }

      id = 2131296880;
      LinearLayout secondPanel = rootView.findViewById(id);
      if (secondPanel == null) {
        break missingId;
      }

      id = 2131297051;
      KiwiButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131299131;
      KiwiImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131299537;
      KiwiImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131303995;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131303996;
      KiwiText messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131303998;
      KiwiText hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null. The cast needs the root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new FragmentRechargeSuccessBinding((ConstraintLayout) rootView, firstPanel,
          secondPanel, confirmButton, firstIcon, secondIcon, titleText, messageText, hintText);
    }
    // Runs only after a break. The ID is turned into its package:type/name resource name so the
    // NullPointerException message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
