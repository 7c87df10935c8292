/*
 * Binds a message-setting layout: three NetSettingFloatSwitch rows and two KiwiText labels under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind finds each child by id
 * in a fixed order and throws a NullPointerException naming the first id that is missing. The
 * constructor takes the switches first and the texts last, unlike the order of the field
 * declarations, so direct callers must follow the parameter list.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NetSettingFloatSwitch;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentImMessagesSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText grayTips;

  @NonNull
  public final KiwiText moduleTitle;

  @NonNull
  public final NetSettingFloatSwitch settingMessagesBlacklist;

  @NonNull
  public final NetSettingFloatSwitch settingMessagesEveryoneReject;

  @NonNull
  public final NetSettingFloatSwitch settingMessagesNonfollowReject;

  public FragmentImMessagesSettingBinding(@NonNull LinearLayout rootView,
      @NonNull NetSettingFloatSwitch settingMessagesBlacklist,
      @NonNull NetSettingFloatSwitch settingMessagesEveryoneReject,
      @NonNull NetSettingFloatSwitch settingMessagesNonfollowReject,
      @NonNull KiwiText grayTips, @NonNull KiwiText moduleTitle) {
    this.rootView = rootView;
    this.grayTips = grayTips;
    this.moduleTitle = moduleTitle;
    this.settingMessagesBlacklist = settingMessagesBlacklist;
    this.settingMessagesEveryoneReject = settingMessagesEveryoneReject;
    this.settingMessagesNonfollowReject = settingMessagesNonfollowReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImMessagesSettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Switches are looked up before texts. If both grayTips and moduleTitle are missing, the three
    // switch lookups pass, grayTips's id is the one kept, and the message names it.
    missingId: {
      id = 2131298339;
      NetSettingFloatSwitch settingMessagesBlacklist = (NetSettingFloatSwitch) rootView.findViewById(id);
      if (settingMessagesBlacklist == null) {
        break missingId;
      }

      id = 2131298340;
      NetSettingFloatSwitch settingMessagesEveryoneReject = (NetSettingFloatSwitch) rootView.findViewById(id);
      if (settingMessagesEveryoneReject == null) {
        break missingId;
      }

      id = 2131298341;
      NetSettingFloatSwitch settingMessagesNonfollowReject = (NetSettingFloatSwitch) rootView.findViewById(id);
      if (settingMessagesNonfollowReject == null) {
        break missingId;
      }

      id = 2131303488;
      KiwiText grayTips = (KiwiText) rootView.findViewById(id);
      if (grayTips == null) {
        break missingId;
      }

      id = 2131303496;
      KiwiText moduleTitle = (KiwiText) rootView.findViewById(id);
      if (moduleTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the switches before the two
      // texts, not the order the fields are declared in.
      return new FragmentImMessagesSettingBinding((LinearLayout) rootView,
          settingMessagesBlacklist, settingMessagesEveryoneReject,
          settingMessagesNonfollowReject, grayTips, moduleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentImMessagesSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImMessagesSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is bound whether or not it gets attached, so the result is the same either
    // way apart from its place in parent.
    View root = inflater.inflate(2131493711, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
