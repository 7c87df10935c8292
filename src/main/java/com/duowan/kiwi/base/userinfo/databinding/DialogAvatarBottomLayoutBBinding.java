/*
 * Binds a layout whose ConstraintLayout root holds two BLTextViews. inflate creates the layout,
 * may attach it to a parent, and passes the root to bind. bind resolves both ids in order and
 * builds the binding only if both are found, otherwise it throws NullPointerException naming the
 * first absent id.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

public final class DialogAvatarBottomLayoutBBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLTextView firstActionText;

  @NonNull
  public final BLTextView secondActionText;

  public DialogAvatarBottomLayoutBBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView firstActionText, @NonNull BLTextView secondActionText) {
    this.rootView = rootView;
    this.firstActionText = firstActionText;
    this.secondActionText = secondActionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarBottomLayoutBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarBottomLayoutBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout itself. parent must be non-null if
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(2131493387, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarBottomLayoutBBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131297179;
      // This id is shared with the single-button binding, and searching within rootView keeps the
      // lookup scoped to this layout.
      BLTextView firstActionText = (BLTextView) rootView.findViewById(id);
      if (firstActionText == null) {
        break missingId;
      }

      id = 2131297186;
      // If both views are missing, only the first one is reported, because the first failure
      // breaks out before this lookup runs.
      BLTextView secondActionText = (BLTextView) rootView.findViewById(id);
      if (secondActionText == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The root is cast to ConstraintLayout
      // here.
      return new DialogAvatarBottomLayoutBBinding((ConstraintLayout) rootView, firstActionText,
          secondActionText);
    }
    // Looks up the name of whichever id failed. An unknown id throws Resources.NotFoundException
    // from getResourceName instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
