/*
 * Binds a feedback dialog layout with a submit button, an edit field, a close icon and six text
 * views under a ConstraintLayout root. The inflate methods create the view tree and forward its
 * root to bind, which looks up the nine children by id in a fixed order. Every child must exist:
 * the first missing one aborts with a NullPointerException naming its id, and the binding is built
 * only once every lookup has succeeded.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentAiFeedbackDialogBinding implements ViewBinding {
  /**
   * The same object bind received, after the cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiButton submitButton;

  @NonNull
  public final AppCompatEditText feedbackEditText;

  @NonNull
  public final KiwiImageView closeIcon;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final KiwiText thirdText;

  @NonNull
  public final KiwiText fourthText;

  @NonNull
  public final KiwiText fifthText;

  @NonNull
  public final KiwiText sixthText;

  public FragmentAiFeedbackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiButton submitButton, @NonNull AppCompatEditText feedbackEditText,
      @NonNull KiwiImageView closeIcon, @NonNull KiwiText firstText, @NonNull KiwiText secondText,
      @NonNull KiwiText thirdText, @NonNull KiwiText fourthText, @NonNull KiwiText fifthText,
      @NonNull KiwiText sixthText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.feedbackEditText = feedbackEditText;
    this.closeIcon = closeIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters while false keeps the view detached; the view is
    // attached below, and only when attachToParent is true.
    View root = inflater.inflate(2131493658, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiFeedbackDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: with closeIcon absent, the button and the edit field are found, id is left at
    // closeIcon's value, and the six text lookups never run.
    missingId: {
      id = 2131297128;
      KiwiButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131297876;
      AppCompatEditText feedbackEditText = rootView.findViewById(id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = 2131299537;
      KiwiImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131303395;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131303544;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131303638;
      KiwiText thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131303667;
      KiwiText fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131303915;
      KiwiText fifthText = rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131303987;
      KiwiText sixthText = rootView.findViewById(id);
      if (sixthText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even
      // though all lookups have already passed.
      return new FragmentAiFeedbackDialogBinding((ConstraintLayout) rootView, submitButton,
          feedbackEditText, closeIcon, firstText, secondText, thirdText, fourthText, fifthText,
          sixthText);
    }
    // getResourceName maps the numeric id to its resource name so the message is readable; only a
    // failed lookup leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
