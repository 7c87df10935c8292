/*
 * Binds the date picker layout to typed references: cancel and confirm buttons, year, month and
 * day wheels, a container and a title, all under a LinearLayout root. Both inflate overloads
 * inflate the layout without attaching and then call bind, which resolves the seven children by id
 * and throws on the first one absent. The cancel, confirm, day, month, container and title ids are
 * the same values the time picker binding looks up.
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

public final class IndiePickerviewDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final LinearLayout pickerContainer;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final WheelView yearWheel;

  public IndiePickerviewDateBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull WheelView dayWheel, @NonNull WheelView monthWheel,
      @NonNull LinearLayout pickerContainer, @NonNull KiwiText titleText,
      @NonNull WheelView yearWheel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dayWheel = dayWheel;
    this.monthWheel = monthWheel;
    this.pickerContainer = pickerContainer;
    this.titleText = titleText;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndiePickerviewDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndiePickerviewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the inflater returns the picker's root and not the
    // parent.
    View root = inflater.inflate(2131494494, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndiePickerviewDateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cancel, confirm, day, month, container, title, then year, and a break leaves
    // id set to the first missing one; with both day and year missing, only the day wheel's id is
    // reported.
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

      id = 2131304630;
      WheelView yearWheel = (WheelView) rootView.findViewById(id);
      if (yearWheel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IndiePickerviewDateBinding((LinearLayout) rootView, cancelButton, confirmButton,
          dayWheel, monthWheel, pickerContainer, titleText, yearWheel);
    }
    // getResourceName maps the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
