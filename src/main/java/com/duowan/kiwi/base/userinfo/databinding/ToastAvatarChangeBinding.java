/*
 * View binding for the toast_avatar_change layout. Both inflate overloads inflate the layout,
 * attach the root to a parent only when asked, and then pass the root to bind. bind finds the
 * message_text child and wraps it with the ConstraintLayout root. Callers therefore get either a
 * complete binding or a NullPointerException that names the missing view.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.userinfo.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ToastAvatarChangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiText messageText;

  public ToastAvatarChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiText messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastAvatarChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastAvatarChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so a given parent only supplies
    // layout params; attaching is done separately by addView. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.toast_avatar_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastAvatarChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.message_text;
      KiwiText messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ToastAvatarChangeBinding((ConstraintLayout) rootView, messageText);
    }
    // This line is reached only through the break, and id still holds the resource that was being
    // looked up, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
