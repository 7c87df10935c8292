/*
 * Binds a message settings screen whose root is a ScrollView. inflate loads the layout and passes
 * its root to bind. bind performs eighteen required lookups in a fixed order: sixteen setting
 * items, each bound through PitayaMsgSettingItemBinding.bind, one TextView, and a LinearLayout.
 * The first lookup that returns null aborts the sequence with a NullPointerException naming that
 * resource.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PitayaSettingMsgLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Holds the eighteenth and last lookup in bind, a LinearLayout found by ID somewhere below the
   * ScrollView root.
   */
  @NonNull
  public final LinearLayout ll;

  /**
   * Holds the second lookup in bind, the TextView checked as boundaryTv.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow lookup order: the first item, then the TextView, then items two through
   * sixteen, then the LinearLayout.
   */
  public PitayaSettingMsgLayoutBinding(@NonNull ScrollView rootView,
      @NonNull PitayaMsgSettingItemBinding binding1, @NonNull TextView boundaryTv,
      @NonNull PitayaMsgSettingItemBinding binding2, @NonNull PitayaMsgSettingItemBinding binding3,
      @NonNull PitayaMsgSettingItemBinding binding4, @NonNull PitayaMsgSettingItemBinding binding5,
      @NonNull PitayaMsgSettingItemBinding binding6, @NonNull PitayaMsgSettingItemBinding binding7,
      @NonNull PitayaMsgSettingItemBinding binding8, @NonNull PitayaMsgSettingItemBinding binding9,
      @NonNull PitayaMsgSettingItemBinding binding10, @NonNull PitayaMsgSettingItemBinding binding11,
      @NonNull PitayaMsgSettingItemBinding binding12, @NonNull PitayaMsgSettingItemBinding binding13,
      @NonNull PitayaMsgSettingItemBinding binding14, @NonNull PitayaMsgSettingItemBinding binding15,
      @NonNull PitayaMsgSettingItemBinding binding16, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ll = ll;
    this.titleText = boundaryTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaSettingMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaSettingMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent while
    // bind still receives the inflated root; attaching is a separate addView.
    View root = inflater.inflate(2131495228, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaSettingMsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, and a break skips the return. The throw below
    // therefore reports the first missing view. For example, if the first three items and the
    // TextView are found but the fourth item is not, id holds that fourth item's ID.
    missingId: {
      id = 2131301478;
      View binding1 = rootView.findViewById(id);
      if (binding1 == null) {
        break missingId;
      }
      // Each item is bound as soon as it is found, so its nested bind runs before the next lookup.
      PitayaMsgSettingItemBinding binding_binding1 = PitayaMsgSettingItemBinding.bind(binding1);

      id = 2131301505;
      // The only TextView in the sequence sits between the first and second items.
      TextView boundaryTv = (TextView) rootView.findViewById(id);
      if (boundaryTv == null) {
        break missingId;
      }

      id = 2131301506;
      View binding2 = rootView.findViewById(id);
      if (binding2 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_binding2 = PitayaMsgSettingItemBinding.bind(binding2);

      id = 2131301507;
      View binding3 = rootView.findViewById(id);
      if (binding3 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_binding3 = PitayaMsgSettingItemBinding.bind(binding3);

      id = 2131301510;
      View binding4 = rootView.findViewById(id);
      if (binding4 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_binding4 = PitayaMsgSettingItemBinding.bind(binding4);

      id = 2131301511;
      View binding5 = rootView.findViewById(id);
      if (binding5 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_binding5 = PitayaMsgSettingItemBinding.bind(binding5);

      id = 2131301513;
      View binding6 = rootView.findViewById(id);
      if (binding6 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_binding6 = PitayaMsgSettingItemBinding.bind(binding6);

      id = 2131301514;
      View binding7 = rootView.findViewById(id);
      if (binding7 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_binding7 = PitayaMsgSettingItemBinding.bind(binding7);

      id = 2131301516;
      View binding8 = rootView.findViewById(id);
      if (binding8 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_binding8 = PitayaMsgSettingItemBinding.bind(binding8);

      id = 2131301517;
      View binding9 = rootView.findViewById(id);
      if (binding9 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_binding9 = PitayaMsgSettingItemBinding.bind(binding9);

      id = 2131301518;
      View binding10 = rootView.findViewById(id);
      if (binding10 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_binding10 = PitayaMsgSettingItemBinding.bind(binding10);

      id = 2131301522;
      View binding11 = rootView.findViewById(id);
      if (binding11 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_binding11 = PitayaMsgSettingItemBinding.bind(binding11);

      id = 2131301523;
      View binding12 = rootView.findViewById(id);
      if (binding12 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_binding12 = PitayaMsgSettingItemBinding.bind(binding12);

      id = 2131301525;
      View binding13 = rootView.findViewById(id);
      if (binding13 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_binding13 = PitayaMsgSettingItemBinding.bind(binding13);

      id = 2131301529;
      View binding14 = rootView.findViewById(id);
      if (binding14 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_binding14 = PitayaMsgSettingItemBinding.bind(binding14);

      id = 2131301530;
      View binding15 = rootView.findViewById(id);
      if (binding15 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_binding15 = PitayaMsgSettingItemBinding.bind(binding15);

      id = 2131301531;
      View binding16 = rootView.findViewById(id);
      if (binding16 == null) {
        break missingId;
      }
      PitayaMsgSettingItemBinding binding_binding16 = PitayaMsgSettingItemBinding.bind(binding16);

      id = 2131301537;
      // The LinearLayout is the final requirement, so every item has already been found and bound
      // when this lookup runs.
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; a root of another class throws
      // ClassCastException.
      return new PitayaSettingMsgLayoutBinding((ScrollView) rootView, binding_binding1, boundaryTv,
          binding_binding2, binding_binding3, binding_binding4, binding_binding5, binding_binding6,
          binding_binding7, binding_binding8, binding_binding9, binding_binding10,
          binding_binding11, binding_binding12, binding_binding13, binding_binding14,
          binding_binding15, binding_binding16, ll);
    }
    // getResourceName turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
