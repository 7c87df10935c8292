/*
 * Gives typed access to a settings layout whose root is a LinearLayout. Either inflate method
 * loads the layout and passes its root to bind. bind looks up five required children in a fixed
 * order and wraps three of them as nested PitayaMsgSettingItemBinding objects before building the
 * object. If any lookup returns null, the sequence stops and a NullPointerException names that
 * child's resource.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PitayaPlaySettingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the third view bind looks up, the TextView checked as tv2.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Holds the fifth and last view bind looks up, the TextView checked as titleTv.
   */
  @NonNull
  public final TextView secondText;

  /**
   * Parameters arrive in the order bind finds the views; the root and the two TextViews become the
   * public fields.
   */
  public PitayaPlaySettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PitayaMsgSettingItemBinding setting1, @NonNull PitayaMsgSettingItemBinding setting2,
      @NonNull TextView tv2, @NonNull PitayaMsgSettingItemBinding setting3,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.firstText = tv2;
    this.secondText = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaPlaySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaPlaySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater size the root for that parent, and
    // bind always receives the layout's own root; attaching, when asked for, is a separate
    // addView.
    View root = inflater.inflate(2131495210, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaPlaySettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block and skips the return, so id still holds the ID of the lookup that
    // failed. For example, if both items are found but the TextView is missing, id keeps the third
    // ID.
    missingId: {
      id = 2131296705;
      View setting1 = rootView.findViewById(id);
      if (setting1 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_setting1 = PitayaMsgSettingItemBinding.bind(setting1);

      id = 2131296740;
      View setting2 = rootView.findViewById(id);
      if (setting2 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_setting2 = PitayaMsgSettingItemBinding.bind(setting2);

      id = 2131298328;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = 2131298348;
      View setting3 = rootView.findViewById(id);
      if (setting3 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_setting3 = PitayaMsgSettingItemBinding.bind(setting3);

      id = 2131298349;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new PitayaPlaySettingLayoutBinding((LinearLayout) rootView, binding_setting1,
          binding_setting2, tv2, binding_setting3, titleTv);
    }
    // getResourceName turns the failing ID into its package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
