/*
 * Binds a dialog layout rooted in a LinearLayout, exposing a FrameLayout and two KiwiText views
 * looked up by ID. inflate creates the view tree and hands it to bind. bind checks the children
 * one at a time and throws a NullPointerException naming the first absent ID, so callers get
 * either a complete binding or none.
 */
package com.duowan.kiwi.tvscreen.impl.databinding;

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

public final class LancherfailDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText messageText;

  public LancherfailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull KiwiText titleText,
      @NonNull KiwiText messageText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LancherfailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LancherfailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494692, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LancherfailDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297584;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131299911;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This ID comes from the ConstraintLayout library's R class rather than a literal, so the
      // layout must give its message view that library-defined ID.
      id = R.id.message;
      KiwiText messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds, so a root of another type
      // fails here with ClassCastException.
      return new LancherfailDialogBinding((LinearLayout) rootView, frameLayout, titleText,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
