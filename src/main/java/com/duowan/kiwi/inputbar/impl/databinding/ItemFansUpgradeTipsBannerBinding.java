/*
 * Binds item_fans_upgrade_tips_banner: a LinearLayout root holding a button, a text view and an
 * image view. bind looks up the three children in ID order and stops at the first missing one,
 * throwing a NullPointerException that carries its resource name. Each inflate overload inflates
 * the layout, attaches it only on request, and then runs bind, so bindings built by any route pass
 * the same checks.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemFansUpgradeTipsBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiButton btnUpgrade;

  @NonNull
  public final KiwiText btnUpgradeTipsRootLayout;

  @NonNull
  public final KiwiImageView imgQuestionTips;

  /**
   * Arguments are positional and follow field order: root, button, text, image.
   */
  public ItemFansUpgradeTipsBannerBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiButton btnUpgrade, @NonNull KiwiText btnUpgradeTipsRootLayout,
      @NonNull KiwiImageView imgQuestionTips) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.btnUpgradeTipsRootLayout = btnUpgradeTipsRootLayout;
    this.imgQuestionTips = imgQuestionTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansUpgradeTipsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansUpgradeTipsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached; attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_fans_upgrade_tips_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansUpgradeTipsBannerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // The first lookup returning null breaks out, leaving id on the view that is absent. Later
    // lookups are skipped, so at most one missing view is reported.
    missingId: {
      id = 2131298127;
      KiwiButton btnUpgrade = rootView.findViewById(id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = 2131298128;
      // This lookup is declared as KiwiText, so the view found by this ID must be compatible with
      // that type, or the assignment throws ClassCastException.
      KiwiText btnUpgradeTipsRootLayout = rootView.findViewById(id);
      if (btnUpgradeTipsRootLayout == null) {
        break missingId;
      }

      id = 2131298129;
      KiwiImageView imgQuestionTips = rootView.findViewById(id);
      if (imgQuestionTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding fails with ClassCastException on a tree
      // whose top view is of another type.
      return new ItemFansUpgradeTipsBannerBinding((LinearLayout) rootView, btnUpgrade,
          btnUpgradeTipsRootLayout, imgQuestionTips);
    }
    // getResourceName gives the readable resource name for id, which is only ever set just before
    // the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
