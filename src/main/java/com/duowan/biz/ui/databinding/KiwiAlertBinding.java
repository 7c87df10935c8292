/*
 * Gives typed access to a LinearLayout-rooted alert layout with seven children: five texts, a
 * check box and a frame container. `bind` finds the children in a fixed order. The check box,
 * message and title ids come from the ConstraintLayout library's R class, and the others are
 * numeric app ids. `bind` throws on the first child it cannot find, naming its resource. `inflate`
 * builds a detached tree, attaches it only on request, and binds it.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class KiwiAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final KiwiText thirdText;

  /**
   * The only view in this binding that is not a KiwiText or a layout. Its id comes from the
   * library R class, not from a numeric constant.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final KiwiText message;

  @NonNull
  public final KiwiText title;

  public KiwiAlertBinding(@NonNull LinearLayout rootView, @NonNull KiwiText firstText,
      @NonNull KiwiText secondText, @NonNull KiwiText thirdText, @NonNull CheckBox checkbox,
      @NonNull FrameLayout coverLayout, @NonNull KiwiText message, @NonNull KiwiText title) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.checkbox = checkbox;
    this.coverLayout = coverLayout;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KiwiAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three text ids are consecutive numbers, but each one is still looked up and
      // null-checked on its own.
      id = 2131297187;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297188;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131297189;
      KiwiText thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // This id is read from androidx.constraintlayout.widget.R, so the check box in the layout
      // must carry the id that this field resolves to.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = 2131297584;
      FrameLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.message;
      // `findViewById` is generic and its result is cast on assignment, so a widget under this id
      // that is not a KiwiText throws ClassCastException instead of returning null.
      KiwiText message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      KiwiText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new KiwiAlertBinding((LinearLayout) rootView, firstText, secondText, thirdText,
          checkbox, coverLayout, message, title);
    }
    // `id` still holds the last value assigned before the break, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static KiwiAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KiwiAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new LinearLayout root. The parent, if any,
    // only shapes its layout params until the optional addView below.
    View root = inflater.inflate(2131494685, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
