/*
 * Binds the time picker layout to typed references: cancel and confirm buttons, month, day, hour
 * and minute wheels, a container and a title under a LinearLayout root. Both inflate overloads
 * inflate without attaching and hand the root to bind, which resolves eight children by id in a
 * fixed order. The first child not found ends the lookup and is named in a NullPointerException.
 * Unlike the date picker binding, it holds no year wheel.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.custom.lib.WheelView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class IndiePickerviewTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final LinearLayout pickerContainer;

  @NonNull
  public final KiwiText titleText;

  public IndiePickerviewTimeBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull WheelView dayWheel, @NonNull WheelView hourWheel,
      @NonNull WheelView minuteWheel, @NonNull WheelView monthWheel,
      @NonNull LinearLayout pickerContainer, @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
    this.monthWheel = monthWheel;
    this.pickerContainer = pickerContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndiePickerviewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndiePickerviewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, it returns the layout root, which is what bind needs.
    View root = inflater.inflate(2131494497, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndiePickerviewTimeBinding bind(@NonNull View rootView) {
    int id;
    // The order is cancel, confirm, day, hour, minute, month, container, title; id is set before
    // each search, so a break leaves it at the first miss. If hour and month are both absent, only
    // hour is reported.
    missingId: {
      id = 2131296946;
      // The cast throws ClassCastException if the view under this id is not a Button.
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131296951;
      Button confirmButton = (Button) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131297591;
      WheelView dayWheel = (WheelView) rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = 2131298945;
      WheelView hourWheel = (WheelView) rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = 2131300802;
      WheelView minuteWheel = (WheelView) rootView.findViewById(id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = 2131300874;
      WheelView monthWheel = (WheelView) rootView.findViewById(id);
      if (monthWheel == null) {
        break missingId;
      }

      id = 2131303021;
      LinearLayout pickerContainer = (LinearLayout) rootView.findViewById(id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = 2131303180;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IndiePickerviewTimeBinding((LinearLayout) rootView, cancelButton, confirmButton,
          dayWheel, hourWheel, minuteWheel, monthWheel, pickerContainer, titleText);
    }
    // Reached only by a break; the message carries the stored id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
