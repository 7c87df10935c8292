/*
 * Binds an alert dialog layout whose root is a ConstraintLayout. The root is also exposed as
 * contentLayout. Four children are looked up: two by app-specific IDs and two by the shared
 * message and title IDs from the ConstraintLayout library's R class. inflate builds the view and
 * bind resolves the children in order, throwing a NullPointerException that names the first
 * missing ID.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

import facebook.drawee.span.SimpleDraweeSpanTextView;

public final class FragmentAlertDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final KiwiText buttonText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SimpleDraweeSpanTextView messageText;

  @NonNull
  public final KiwiText titleText;

  public FragmentAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiText subtitleText, @NonNull KiwiText buttonText,
      @NonNull ConstraintLayout contentLayout, @NonNull SimpleDraweeSpanTextView messageText,
      @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.buttonText = buttonText;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned and bound. The
    // parent is still used for layout params and, when attachToParent is true, must be non-null.
    View root = inflater.inflate(2131493659, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so the error path can report exactly which view was
      // absent.
      id = 2131297187;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297189;
      KiwiText buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a looked-up child, so it and rootView are the same
      // object. The cast runs before the message and title lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before those views are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // These IDs come from the library's R class rather than being app-specific numbers, so the
      // layout must give its message and title views exactly those IDs.
      id = R.id.message;
      SimpleDraweeSpanTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentAlertDialogBinding((ConstraintLayout) rootView, subtitleText, buttonText,
          contentLayout, messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
