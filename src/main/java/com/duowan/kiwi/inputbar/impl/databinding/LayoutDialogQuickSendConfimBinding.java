/*
 * Gives typed access to the ten required children of an inflated ConstraintLayout: a button, a
 * content LinearLayout, four images, a Space and three texts. The inflate overloads inflate the
 * layout and then call bind, and bind may also be called on an existing root. bind checks the ten
 * IDs in a fixed order and builds the binding only when every lookup succeeds. Otherwise it throws
 * naming the first ID it could not find.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutDialogQuickSendConfimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiButton button;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final KiwiImageView firstImageView;

  @NonNull
  public final KiwiImageView secondImageView;

  @NonNull
  public final KiwiImageView thirdImageView;

  @NonNull
  public final KiwiImageView fourthImageView;

  /**
   * Typed as androidx.legacy.widget.Space, so the view in the layout must be that class for the
   * cast in bind to succeed.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final KiwiText firstTextView;

  @NonNull
  public final KiwiText secondTextView;

  @NonNull
  public final KiwiText thirdTextView;

  /**
   * The arguments follow the same order as the fields. The constructor stores them without checks,
   * and bind is what guarantees each one is non-null.
   */
  public LayoutDialogQuickSendConfimBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiButton button, @NonNull LinearLayout contentLayout,
      @NonNull KiwiImageView firstImageView, @NonNull KiwiImageView secondImageView,
      @NonNull KiwiImageView thirdImageView, @NonNull KiwiImageView fourthImageView,
      @NonNull Space spacer, @NonNull KiwiText firstTextView, @NonNull KiwiText secondTextView,
      @NonNull KiwiText thirdTextView) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.spacer = spacer;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogQuickSendConfimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogQuickSendConfimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params. attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(2131494744, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDialogQuickSendConfimBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id is updated before each of the ten lookups, and the order decides which ID is reported.
      // For example, if both the button and 2131297266 are missing, only the button's ID appears
      // in the message, because bind stops at the first break.
      id = 2131297109;
      KiwiButton button = (KiwiButton) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131297266;
      // A view that has this ID but is not a LinearLayout throws ClassCastException. Each cast
      // below behaves the same way for its own type.
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131299534;
      // The four image lookups run in ascending ID order, and each fails on its own ID.
      KiwiImageView firstImageView = (KiwiImageView) rootView.findViewById(id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131299537;
      KiwiImageView secondImageView = (KiwiImageView) rootView.findViewById(id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131299546;
      KiwiImageView thirdImageView = (KiwiImageView) rootView.findViewById(id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = 2131299617;
      KiwiImageView fourthImageView = (KiwiImageView) rootView.findViewById(id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = 2131302618;
      // Cast to androidx.legacy.widget.Space, so a view with this ID of any other class throws
      // ClassCastException.
      Space spacer = (Space) rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131303280;
      // The three text lookups run in this order, and the first one absent is the one named.
      KiwiText firstTextView = (KiwiText) rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131303432;
      KiwiText secondTextView = (KiwiText) rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131303517;
      KiwiText thirdTextView = (KiwiText) rootView.findViewById(id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutDialogQuickSendConfimBinding((ConstraintLayout) rootView, button,
          contentLayout, firstImageView, secondImageView, thirdImageView, fourthImageView, spacer,
          firstTextView, secondTextView, thirdTextView);
    }
    // getResourceName throws Resources.NotFoundException if id is not a defined resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
