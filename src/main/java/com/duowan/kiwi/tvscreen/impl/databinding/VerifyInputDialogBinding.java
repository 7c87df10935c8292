/*
 * Binds a form layout to typed fields under a RelativeLayout root: a title, three labels, four
 * text inputs and a submit text. inflate builds the layout and passes its root to bind, and bind
 * can also take a root inflated elsewhere. bind checks the nine children one at a time and stops
 * at the first missing one, reporting its resource name in a NullPointerException. Either every
 * field is set, or no binding is returned. Beyond these view references the binding holds no
 * state.
 */
package com.duowan.kiwi.tvscreen.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class VerifyInputDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText label1Text;

  @NonNull
  public final KiwiText label2Text;

  @NonNull
  public final KiwiText label3Text;

  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  @NonNull
  public final EditText input3;

  @NonNull
  public final EditText input4;

  @NonNull
  public final KiwiText submitText;

  /**
   * The constructor does no checks of its own; bind is the path that enforces the non-null
   * contract on each field.
   */
  public VerifyInputDialogBinding(@NonNull RelativeLayout root, @NonNull KiwiText titleText,
      @NonNull KiwiText label1Text, @NonNull KiwiText label2Text, @NonNull KiwiText label3Text,
      @NonNull EditText input1, @NonNull EditText input2, @NonNull EditText input3,
      @NonNull EditText input4, @NonNull KiwiText submitText) {
    this.root = root;
    this.titleText = titleText;
    this.label1Text = label1Text;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): the result has no parent layout params and is not
   * attached to any view.
   */
  @NonNull
  public static VerifyInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the RelativeLayout root rather than parent,
    // and bind needs that root for its cast.
    View root = inflater.inflate(2131495570, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order title, label1 to label3, input1 to input4, then submit. If input3
    // is absent, id still holds input3's ID when the block is left, and input4 and submit are
    // never searched.
    missingId: {
      id = 2131303274;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131303299;
      KiwiText label1Text = (KiwiText) rootView.findViewById(id);
      if (label1Text == null) {
        break missingId;
      }

      id = 2131303347;
      KiwiText label2Text = (KiwiText) rootView.findViewById(id);
      if (label2Text == null) {
        break missingId;
      }

      id = 2131303822;
      KiwiText label3Text = (KiwiText) rootView.findViewById(id);
      if (label3Text == null) {
        break missingId;
      }

      id = 2131304199;
      EditText input1 = (EditText) rootView.findViewById(id);
      if (input1 == null) {
        break missingId;
      }

      id = 2131304200;
      EditText input2 = (EditText) rootView.findViewById(id);
      if (input2 == null) {
        break missingId;
      }

      id = 2131304201;
      EditText input3 = (EditText) rootView.findViewById(id);
      if (input3 == null) {
        break missingId;
      }

      id = 2131304202;
      EditText input4 = (EditText) rootView.findViewById(id);
      if (input4 == null) {
        break missingId;
      }

      id = 2131304204;
      KiwiText submitText = (KiwiText) rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is unchecked. A root of another type fails here with
      // ClassCastException, after all nine children were already found.
      return new VerifyInputDialogBinding((RelativeLayout) rootView, titleText, label1Text,
          label2Text, label3Text, input1, input2, input3, input4, submitText);
    }
    // The failing integer ID is turned into its resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
