/*
 * Binds a LinearLayout-rooted tree that holds three floating switches and a text view, and stores
 * them in typed final fields. The inflate overloads create the tree from a layout resource and
 * delegate to bind. bind checks the four children in order and stops at the first one that is
 * absent, naming it in a NullPointerException.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.switchs.BaseSettingFloatingSwitch;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityImInteractSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseSettingFloatingSwitch floatingSwitch1;

  @NonNull
  public final BaseSettingFloatingSwitch floatingSwitch2;

  @NonNull
  public final BaseSettingFloatingSwitch floatingSwitch3;

  @NonNull
  public final KiwiText titleText;

  /**
   * Performs no validation. Only bind checks the views, so direct callers must pass non-null ones.
   */
  public ActivityImInteractSettingBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSettingFloatingSwitch floatingSwitch1,
      @NonNull BaseSettingFloatingSwitch floatingSwitch2,
      @NonNull BaseSettingFloatingSwitch floatingSwitch3, @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.floatingSwitch1 = floatingSwitch1;
    this.floatingSwitch2 = floatingSwitch2;
    this.floatingSwitch3 = floatingSwitch3;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImInteractSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImInteractSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays manual: the inflater is told not to attach, and the parent only shapes the
    // root's layout params.
    View root = inflater.inflate(2131492981, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImInteractSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // On a failed lookup, the break jumps past the return with id still holding the value searched
    // for, so the failure can be named.
    missingId: {
      id = 2131296931;
      // The three switches are looked up before the text view. If a switch and the text view are
      // both missing, the switch is the one reported.
      BaseSettingFloatingSwitch floatingSwitch1 = rootView.findViewById(id);
      if (floatingSwitch1 == null) {
        break missingId;
      }

      id = 2131296932;
      BaseSettingFloatingSwitch floatingSwitch2 = rootView.findViewById(id);
      if (floatingSwitch2 == null) {
        break missingId;
      }

      id = 2131296933;
      BaseSettingFloatingSwitch floatingSwitch3 = rootView.findViewById(id);
      if (floatingSwitch3 == null) {
        break missingId;
      }

      id = 2131303511;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException even though
      // all four children were found.
      return new ActivityImInteractSettingBinding((LinearLayout) rootView, floatingSwitch1,
          floatingSwitch2, floatingSwitch3, titleText);
    }
    // Reports the first missing child by its resource name, not by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
