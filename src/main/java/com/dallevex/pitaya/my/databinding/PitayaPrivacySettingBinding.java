/*
 * Gives typed access to a privacy settings layout whose root is a LinearLayout. inflate loads the
 * layout and hands its root to bind. bind looks up eight required children in a fixed order: three
 * TextViews and five setting items. It binds each item through PitayaMsgSettingItemBinding.bind as
 * soon as that item is found. The first lookup that returns null ends the sequence with a
 * NullPointerException that names the missing resource.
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

public final class PitayaPrivacySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the first lookup in bind, the TextView checked as titleTv.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Filled from the fifth lookup, the TextView checked as tv3.
   */
  @NonNull
  public final TextView secondText;

  /**
   * Filled from the sixth lookup, the TextView checked as titleTv3.
   */
  @NonNull
  public final TextView thirdText;

  /**
   * Parameter order matches lookup order in bind, and the three TextViews map in order to
   * firstText, secondText and thirdText.
   */
  public PitayaPrivacySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv,
      @NonNull PitayaMsgSettingItemBinding setting1, @NonNull PitayaMsgSettingItemBinding setting2,
      @NonNull PitayaMsgSettingItemBinding setting3, @NonNull TextView tv3,
      @NonNull TextView titleTv3, @NonNull PitayaMsgSettingItemBinding setting4,
      @NonNull PitayaMsgSettingItemBinding setting5) {
    this.rootView = rootView;
    this.firstText = titleTv;
    this.secondText = tv3;
    this.thirdText = titleTv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the parent can supply layout
    // params; attaching, when asked for, is a separate addView.
    View root = inflater.inflate(2131495212, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaPrivacySettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so when a break jumps past the return, id is the
    // ID of the view that was not found. If the first four lookups succeed and tv3 is missing, the
    // exception names the fifth ID.
    missingId: {
      id = 2131301479;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = 2131301480;
      View setting1 = rootView.findViewById(id);
      if (setting1 == null) {
        break missingId;
      }
      // The nested item is bound right after its view is found, before the next lookup runs.
      PitayaMsgSettingItemBinding binding_setting1 = PitayaMsgSettingItemBinding.bind(setting1);

      id = 2131301496;
      View setting2 = rootView.findViewById(id);
      if (setting2 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_setting2 = PitayaMsgSettingItemBinding.bind(setting2);

      id = 2131301497;
      View setting3 = rootView.findViewById(id);
      if (setting3 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_setting3 = PitayaMsgSettingItemBinding.bind(setting3);

      id = 2131301501;
      TextView tv3 = (TextView) rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = 2131301502;
      TextView titleTv3 = (TextView) rootView.findViewById(id);
      if (titleTv3 == null) {
        break missingId;
      }

      id = 2131301535;
      View setting4 = rootView.findViewById(id);
      if (setting4 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_setting4 = PitayaMsgSettingItemBinding.bind(setting4);

      id = 2131301536;
      View setting5 = rootView.findViewById(id);
      if (setting5 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_setting5 = PitayaMsgSettingItemBinding.bind(setting5);

      // The cast needs the inflated root to be a LinearLayout; a root of another class throws
      // ClassCastException here.
      return new PitayaPrivacySettingBinding((LinearLayout) rootView, titleTv, binding_setting1,
          binding_setting2, binding_setting3, tv3, titleTv3, binding_setting4, binding_setting5);
    }
    // The resource name of the failing ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
