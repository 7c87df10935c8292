/*
 * Binds a warning dialog layout whose LinearLayout root contains a height-limited scroll area, a
 * message, a title and two buttons. inflate creates the tree, optionally attaches it and calls
 * bind. bind resolves five children by id and fills contentLayout from the root itself. It then
 * builds the binding or throws, naming the first id not found. Two of the ids come from the
 * ConstraintLayout library's R class rather than from numeric constants.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.ScrollViewLimitHeight;
import com.duowan.kiwi.ui.widget.ClickableSpanTextView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class CrashWarningWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText leftButton;

  @NonNull
  public final KiwiText rightButton;

  @NonNull
  public final ClickableSpanTextView messageText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollViewLimitHeight scrollView;

  @NonNull
  public final KiwiText titleText;

  public CrashWarningWindowBinding(@NonNull LinearLayout rootView, @NonNull KiwiText leftButton,
      @NonNull KiwiText rightButton, @NonNull ClickableSpanTextView messageText,
      @NonNull LinearLayout contentLayout, @NonNull ScrollViewLimitHeight scrollView,
      @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashWarningWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashWarningWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters. Adding the root is left to the explicit addView below.
    View root = inflater.inflate(2131493360, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashWarningWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = 2131297187;
      KiwiText leftButton = (KiwiText) rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = 2131297189;
      KiwiText rightButton = (KiwiText) rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      // The message id comes from androidx.constraintlayout.widget.R, so the layout must declare
      // its message view with that id named message. A view declared under any other id is not
      // found.
      id = R.id.message;
      ClickableSpanTextView messageText = (ClickableSpanTextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // contentLayout is the root view itself, not a child, so contentLayout and rootView refer to
      // the same object. No lookup can fail here, and id keeps the previous value.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131302299;
      ScrollViewLimitHeight scrollView = (ScrollViewLimitHeight) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The title is also taken from the library R class and is checked last. A missing title is
      // reported only when every earlier view was found.
      id = R.id.title;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new CrashWarningWindowBinding((LinearLayout) rootView, leftButton, rightButton,
          messageText, contentLayout, scrollView, titleText);
    }
    // Lookup order decides which id appears in the message: left button, right button, message,
    // scroll view, then title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
