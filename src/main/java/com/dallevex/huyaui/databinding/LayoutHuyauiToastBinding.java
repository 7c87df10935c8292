/*
 * Binds the toast layout to typed fields: a ConstraintLayout root with a message text and a left
 * and a right icon. The inflate overloads inflate it detached, optionally add it to a parent, and
 * pass the root to bind. bind finds the three children by id and throws on the first one absent.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.R;
import com.dallevex.huyaui.widget.HuyaImageView;
import com.dallevex.huyaui.widget.HuyaText;

public final class LayoutHuyauiToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HuyaText messageText;

  @NonNull
  public final HuyaImageView leftIcon;

  @NonNull
  public final HuyaImageView rightIcon;

  public LayoutHuyauiToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull HuyaText messageText, @NonNull HuyaImageView leftIcon,
      @NonNull HuyaImageView rightIcon) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHuyauiToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHuyauiToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout's own root; parent only supplies LayoutParams.
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_huyaui_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHuyauiToastBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out leaves it on the first missing child:
    // message text first, then the left icon, then the right icon.
    missingId: {
      id = R.id.messageText;
      HuyaText messageText = (HuyaText) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      // A view with this id but another type throws ClassCastException rather than the missing-id
      // error.
      HuyaImageView leftIcon = (HuyaImageView) rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      HuyaImageView rightIcon = (HuyaImageView) rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root is cast only after the three lookups; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutHuyauiToastBinding((ConstraintLayout) rootView, messageText, leftIcon,
          rightIcon);
    }
    // Converts the id to its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
