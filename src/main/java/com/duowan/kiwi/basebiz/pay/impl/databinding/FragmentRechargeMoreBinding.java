/*
 * Gives typed access to a layout whose LinearLayout root holds two AutoAdjustFrameLayout panels.
 * inflate builds the tree from its layout resource, optionally attaching it to a parent, and then
 * calls bind. bind confirms that both panels exist and returns a binding, or throws with the
 * missing view's resource name.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AutoAdjustFrameLayout;

public final class FragmentRechargeMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoAdjustFrameLayout leftPanel;

  @NonNull
  public final AutoAdjustFrameLayout rightPanel;

  public FragmentRechargeMoreBinding(@NonNull LinearLayout rootView,
      @NonNull AutoAdjustFrameLayout leftPanel, @NonNull AutoAdjustFrameLayout rightPanel) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493777, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeMoreBinding bind(@NonNull View rootView) {
    int id;
    // The left panel is looked up first, so if both panels are absent the message names the left
    // panel's ID.
    missingId: {
      id = 2131302919;
      AutoAdjustFrameLayout leftPanel = rootView.findViewById(id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131304581;
      AutoAdjustFrameLayout rightPanel = rootView.findViewById(id);
      if (rightPanel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after both
      // lookups have succeeded.
      return new FragmentRechargeMoreBinding((LinearLayout) rootView, leftPanel, rightPanel);
    }
    // id still holds the ID whose lookup returned null, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
