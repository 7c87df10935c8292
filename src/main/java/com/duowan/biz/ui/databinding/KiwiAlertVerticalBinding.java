/*
 * Gives typed access to a vertical alert layout under a LinearLayout root: three texts, a frame
 * container, message and title texts, and three LinearLayout rows. `bind` checks nine children in
 * a fixed order. The message and title ids come from the ConstraintLayout R class, and the rest
 * are numeric app ids. A failed check throws an error naming the first absent id. `inflate`
 * creates the tree unattached, optionally adds it to a parent, and binds it, so each binding it
 * returns has every field filled.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class KiwiAlertVerticalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final KiwiText thirdText;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final KiwiText message;

  /**
   * `item1`, `item2` and `item3` are plain LinearLayouts held by reference, each found under its
   * own numeric id.
   */
  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final KiwiText title;

  /**
   * Stores the ten references as given, with no checks. The field contract is kept by `bind`,
   * which only calls this after every lookup has succeeded.
   */
  public KiwiAlertVerticalBinding(@NonNull LinearLayout rootView, @NonNull KiwiText firstText,
      @NonNull KiwiText secondText, @NonNull KiwiText thirdText, @NonNull FrameLayout coverLayout,
      @NonNull KiwiText message, @NonNull LinearLayout item1, @NonNull LinearLayout item2,
      @NonNull LinearLayout item3, @NonNull KiwiText title) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.coverLayout = coverLayout;
    this.message = message;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KiwiAlertVerticalBinding bind(@NonNull View rootView) {
    int id;
    // `id` is reassigned before every lookup. A break leaves it pointing at the failing view; for
    // example, if `item2` is absent, the error names the `item2` id even though `item1` was found.
    missingId: {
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

      id = 2131297584;
      FrameLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      // The message id comes from the ConstraintLayout R class, and the view found there must be a
      // KiwiText, or the assignment throws ClassCastException.
      id = R.id.message;
      KiwiText message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = 2131301084;
      LinearLayout item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = 2131301094;
      LinearLayout item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = 2131301602;
      LinearLayout item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.title;
      KiwiText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine children exist. The root is cast to LinearLayout, which throws
      // if the layout root has another type.
      return new KiwiAlertVerticalBinding((LinearLayout) rootView, firstText, secondText,
          thirdText, coverLayout, message, item1, item2, item3, title);
    }
    // `getResourceName` gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static KiwiAlertVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KiwiAlertVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned and later passed to `bind`.
    View root = inflater.inflate(2131494688, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
