/*
 * Binds the duration picker layout to typed references: cancel and confirm buttons, hour and
 * minute wheels, a container and a title under a LinearLayout root. The inflate overloads inflate
 * without attaching, optionally add the root to the parent, and call bind, which resolves six
 * children by id in a fixed order. The first missing child stops the lookup and is reported by
 * resource name in a NullPointerException.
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

public final class IndiePickerviewDurationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final LinearLayout pickerContainer;

  @NonNull
  public final KiwiText titleText;

  public IndiePickerviewDurationBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull WheelView hourWheel,
      @NonNull WheelView minuteWheel, @NonNull LinearLayout pickerContainer,
      @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
    this.pickerContainer = pickerContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndiePickerviewDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndiePickerviewDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because it never attaches; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(2131494495, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndiePickerviewDurationBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id is set to the id being looked up, so a break leaves it naming the view
    // that was absent; lookups stop at the first miss.
    missingId: {
      id = 2131296946;
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131296951;
      Button confirmButton = (Button) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131300802;
      // The cast throws ClassCastException if the view with this id is not a WheelView.
      WheelView hourWheel = (WheelView) rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = 2131301183;
      WheelView minuteWheel = (WheelView) rootView.findViewById(id);
      if (minuteWheel == null) {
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
      return new IndiePickerviewDurationBinding((LinearLayout) rootView, cancelButton, confirmButton,
          hourWheel, minuteWheel, pickerContainer, titleText);
    }
    // Only reached through a break; the resource name of the stored id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
