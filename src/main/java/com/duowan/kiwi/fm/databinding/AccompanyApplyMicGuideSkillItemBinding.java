/*
 * View binding for one skill item of the apply-mic guide: a LinearLayout root holding an icon and
 * a text view. Every inflate call routes through bind, which checks both children by ID and
 * otherwise fails with the missing view's resource name.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class AccompanyApplyMicGuideSkillItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText text;

  public AccompanyApplyMicGuideSkillItemBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiImageView icon, @NonNull KiwiText text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccompanyApplyMicGuideSkillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccompanyApplyMicGuideSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation so the parent still supplies layout params; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.accompany_apply_mic_guide_skill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccompanyApplyMicGuideSkillItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception after a break names the absent view; the cast
    // at the return requires a LinearLayout root.
    missingId: {
      id = 2131296431;
      KiwiImageView icon = (KiwiImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296432;
      KiwiText text = (KiwiText) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new AccompanyApplyMicGuideSkillItemBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
