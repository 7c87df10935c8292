/*
 * Gives typed access to a LinearLayout-rooted dialog layout that has three texts, a frame
 * container, a text input and a title. `bind` shares the first four ids with the other alert
 * layouts in this package, adds an EditText id of its own, and takes the title id from the
 * ConstraintLayout R class. `bind` stops at the first view it cannot find and throws with that
 * view's resource name. The `inflate` overloads build a detached tree, attach it only when asked,
 * and bind it.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class KiwiAlertTvDialogBinding implements ViewBinding {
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

  /**
   * The only editable view in this binding, found under its own numeric id that the other alert
   * bindings do not use.
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final KiwiText title;

  public KiwiAlertTvDialogBinding(@NonNull LinearLayout rootView, @NonNull KiwiText firstText,
      @NonNull KiwiText secondText, @NonNull KiwiText thirdText, @NonNull FrameLayout coverLayout,
      @NonNull EditText inputEdit, @NonNull KiwiText title) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.coverLayout = coverLayout;
    this.inputEdit = inputEdit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KiwiAlertTvDialogBinding bind(@NonNull View rootView) {
    int id;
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

      // A view found under this id must be an EditText or a subclass. Any other widget makes the
      // assignment throw ClassCastException.
      id = 2131299375;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      // The title id is taken from the library R class, like the title in KiwiAlertBinding.
      id = R.id.title;
      KiwiText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All six children were found, so only the root cast can still fail, if the root is not a
      // LinearLayout.
      return new KiwiAlertTvDialogBinding((LinearLayout) rootView, firstText, secondText,
          thirdText, coverLayout, inputEdit, title);
    }
    // Builds the error from the id of the failed lookup, so the message names the exact view that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shorthand for a detached tree: null parent and no attachment.
   */
  @NonNull
  public static KiwiAlertTvDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KiwiAlertTvDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always returned unattached here; attachment, if requested, happens in the next
    // step so that `bind` gets the root and not the parent.
    View root = inflater.inflate(2131494687, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
