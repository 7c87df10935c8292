/*
 * Binds the options picker layout to typed references: cancel and confirm texts, three wheels, a
 * container and a title under a LinearLayout root. The inflate overloads inflate without attaching
 * and then call bind, which resolves seven children by id and throws on the first one missing.
 * Cancel and confirm are looked up as KiwiText here, with the same ids the date, duration and time
 * bindings cast to Button; the container uses an id of its own, while the title id is shared.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.custom.lib.WheelView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class IndiePickerviewOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as KiwiText rather than Button, so the view under its id in this layout must be a
   * KiwiText.
   */
  @NonNull
  public final KiwiText cancelText;

  @NonNull
  public final KiwiText confirmText;

  @NonNull
  public final WheelView firstWheel;

  @NonNull
  public final WheelView secondWheel;

  @NonNull
  public final WheelView thirdWheel;

  @NonNull
  public final LinearLayout pickerContainer;

  @NonNull
  public final KiwiText titleText;

  public IndiePickerviewOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText cancelText, @NonNull KiwiText confirmText, @NonNull WheelView firstWheel,
      @NonNull WheelView secondWheel, @NonNull WheelView thirdWheel,
      @NonNull LinearLayout pickerContainer, @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.firstWheel = firstWheel;
    this.secondWheel = secondWheel;
    this.thirdWheel = thirdWheel;
    this.pickerContainer = pickerContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndiePickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndiePickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the picker's own root; the parent only
    // shapes its layout params.
    View root = inflater.inflate(2131494496, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndiePickerviewOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so on a break id holds the first missing view; the
    // order is cancel, confirm, first, second and third wheel, container, title.
    missingId: {
      id = 2131296946;
      // The cast throws ClassCastException if the view found under this id is not a KiwiText.
      KiwiText cancelText = (KiwiText) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = 2131296951;
      KiwiText confirmText = (KiwiText) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = 2131301251;
      WheelView firstWheel = (WheelView) rootView.findViewById(id);
      if (firstWheel == null) {
        break missingId;
      }

      id = 2131301252;
      WheelView secondWheel = (WheelView) rootView.findViewById(id);
      if (secondWheel == null) {
        break missingId;
      }

      id = 2131301253;
      WheelView thirdWheel = (WheelView) rootView.findViewById(id);
      if (thirdWheel == null) {
        break missingId;
      }

      id = 2131301254;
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
      return new IndiePickerviewOptionsBinding((LinearLayout) rootView, cancelText, confirmText,
          firstWheel, secondWheel, thirdWheel, pickerContainer, titleText);
    }
    // The stored id's resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
