/*
 * Gives typed access to an account layout: a LinearLayout root with a CommonAccountView, a
 * divider, an image view, an inner LinearLayout and four text views. inflate builds the tree from
 * its layout resource, optionally attaching it to a parent, and passes it to bind. bind finds each
 * of the eight children by ID and returns a binding holding them, or throws naming the first one
 * it cannot find.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.view.CommonAccountView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class GuardRechargeAccountLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind sets it by casting its argument to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonAccountView accountView;

  @NonNull
  public final KiwiText accountLabelText;

  @NonNull
  public final View accountDivider;

  @NonNull
  public final KiwiText balanceText;

  @NonNull
  public final KiwiText statusText;

  @NonNull
  public final KiwiImageView avatarImage;

  @NonNull
  public final KiwiText nicknameText;

  @NonNull
  public final LinearLayout infoLayout;

  public GuardRechargeAccountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAccountView accountView, @NonNull KiwiText accountLabelText,
      @NonNull View accountDivider, @NonNull KiwiText balanceText,
      @NonNull KiwiText statusText, @NonNull KiwiImageView avatarImage,
      @NonNull KiwiText nicknameText, @NonNull LinearLayout infoLayout) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.accountLabelText = accountLabelText;
    this.accountDivider = accountDivider;
    this.balanceText = balanceText;
    this.statusText = statusText;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardRechargeAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardRechargeAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params without attaching the view; the
    // addView below attaches it, and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(2131493884, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardRechargeAccountLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and the first null one breaks out with id unchanged and skips
    // the constructor. Example: if accountView and accountLabelText exist but accountDivider does
    // not, id is 2131297747 when the throw runs.
    missingId: {
      id = 2131296443;
      CommonAccountView accountView = rootView.findViewById(id);
      if (accountView == null) {
        break missingId;
      }

      id = 2131296823;
      KiwiText accountLabelText = rootView.findViewById(id);
      if (accountLabelText == null) {
        break missingId;
      }

      id = 2131297747;
      // Declared as plain View, so any view class with this ID is accepted; typed lookups such as
      // the KiwiText ones throw ClassCastException on a class mismatch.
      View accountDivider = rootView.findViewById(id);
      if (accountDivider == null) {
        break missingId;
      }

      id = 2131298042;
      KiwiText balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = 2131298047;
      KiwiText statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131301133;
      KiwiImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131301140;
      KiwiText nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = 2131301238;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null. The root must be a LinearLayout,
      // otherwise this cast throws ClassCastException.
      return new GuardRechargeAccountLayoutBinding((LinearLayout) rootView, accountView,
          accountLabelText, accountDivider, balanceText, statusText, avatarImage, nicknameText,
          infoLayout);
    }
    // Runs only after a break. It converts the remaining id into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
