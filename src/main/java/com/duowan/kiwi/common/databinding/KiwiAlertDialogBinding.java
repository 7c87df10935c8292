/*
 * Binds kiwi_alert_dialog, a ConstraintLayout root, to a title AppCompatTextView, a
 * FakeWeightTextView message, a FrameLayout content container, a divider and two
 * FakeWeightTextView buttons. inflate builds the tree and calls bind. Bind finds the six children
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot find, so
 * callers never receive a binding with a null child.
 */
package com.duowan.kiwi.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.common.R;
import com.duowan.kiwi.common.view.FakeWeightTextView;

public final class KiwiAlertDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FakeWeightTextView messageText;

  /**
   * Comes from the id content_container, not container. The other fields map to snake_case ids
   * such as title_text and positive_button, so an id renamed in the layout must also be renamed in
   * bind.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Typed as a plain View, so any view class can carry the divider id without breaking the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FakeWeightTextView positiveButton;

  @NonNull
  public final FakeWeightTextView negativeButton;

  public KiwiAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull FakeWeightTextView messageText,
      @NonNull FrameLayout container, @NonNull View divider,
      @NonNull FakeWeightTextView positiveButton, @NonNull FakeWeightTextView negativeButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.container = container;
    this.divider = divider;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KiwiAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KiwiAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and false here, the inflater can read the parent's layout params for
    // the root, yet the root stays detached until addView below.
    View root = inflater.inflate(R.layout.kiwi_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KiwiAlertDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run title, message, container, divider, positive, negative, so a layout missing
      // both buttons fails naming positive_button.
      id = R.id.title_text;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      FakeWeightTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.positive_button;
      FakeWeightTextView positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negative_button;
      FakeWeightTextView negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new KiwiAlertDialogBinding((ConstraintLayout) rootView, titleText, messageText,
          container, divider, positiveButton, negativeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
