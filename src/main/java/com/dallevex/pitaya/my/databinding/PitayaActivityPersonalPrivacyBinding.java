/*
 * Binds the personal privacy layout, a FrameLayout root, to a setting switch, a text view and a
 * LinearLayout. inflate produces a detached root, optionally attaches it, then calls bind. bind
 * resolves the three children in order and throws on the first one missing.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.switchs.BaseSettingFloatingSwitch;

public final class PitayaActivityPersonalPrivacyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BaseSettingFloatingSwitch userGuideViewSwitch;

  @NonNull
  public final TextView userGuideTextView;

  /**
   * Despite the field name, this child is typed and cast as a LinearLayout; the FrameLayout is the
   * root.
   */
  @NonNull
  public final LinearLayout frameLayout;

  public PitayaActivityPersonalPrivacyBinding(@NonNull FrameLayout rootView,
      @NonNull BaseSettingFloatingSwitch userGuideViewSwitch, @NonNull TextView userGuideTextView,
      @NonNull LinearLayout frameLayout) {
    this.rootView = rootView;
    this.userGuideViewSwitch = userGuideViewSwitch;
    this.userGuideTextView = userGuideTextView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaActivityPersonalPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaActivityPersonalPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since it receives addView.
    View root = inflater.inflate(2131495138, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaActivityPersonalPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131301435;
      // The cast fixes the switch to BaseSettingFloatingSwitch, so a view of another class at this
      // id fails with ClassCastException rather than the missing-view exception.
      BaseSettingFloatingSwitch userGuideViewSwitch = (BaseSettingFloatingSwitch) rootView.findViewById(id);
      if (userGuideViewSwitch == null) {
        break missingId;
      }

      id = 2131301640;
      TextView userGuideTextView = (TextView) rootView.findViewById(id);
      if (userGuideTextView == null) {
        break missingId;
      }

      // If only this lookup fails, the switch and text view were found, and id holds 2131302408
      // when the block is left.
      id = 2131302408;
      LinearLayout frameLayout = (LinearLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found.
      return new PitayaActivityPersonalPrivacyBinding((FrameLayout) rootView, userGuideViewSwitch,
          userGuideTextView, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
