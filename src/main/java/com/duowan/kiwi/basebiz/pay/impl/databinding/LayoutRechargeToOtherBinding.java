/*
 * Binds an edit field, two images and two texts that a layout adds straight into a given parent.
 * inflate needs that parent, inflates the content into it and binds the parent itself, so getRoot
 * returns the caller's own ViewGroup. bind walks the five ids in order and throws
 * NullPointerException with the resource name of the first one that is absent.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutRechargeToOtherBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate this is the caller's parent, not a view created
   * here.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final KiwiImageView leftIcon;

  @NonNull
  public final KiwiText labelText;

  @NonNull
  public final KiwiImageView rightIcon;

  @NonNull
  public final KiwiText titleText;

  public LayoutRechargeToOtherBinding(@NonNull View rootView, @NonNull EditText inputField,
      @NonNull KiwiImageView leftIcon, @NonNull KiwiText labelText,
      @NonNull KiwiImageView rightIcon, @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.leftIcon = leftIcon;
    this.labelText = labelText;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeToOtherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check turns a null parent into an immediate NullPointerException with the
    // message "parent", despite the @NonNull annotation, which is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the inflated views to it, so nothing
    // else has to add them.
    inflater.inflate(2131494846, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRechargeToOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131296440;
      EditText inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131297318;
      KiwiImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131298046;
      KiwiText labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131300885;
      KiwiImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      // This id comes from the constraintlayout library's R class instead of a literal. It is
      // looked up the same way, and a missing view reports its name like the others.
      id = R.id.title;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Passes rootView uncast, since the field is a plain View.
      return new LayoutRechargeToOtherBinding(rootView, inputField, leftIcon, labelText, rightIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
