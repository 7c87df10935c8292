/*
 * Binds a layout whose root is a ChatInputBarEx and exposes that root both as rootView and as
 * inputBar. inflate creates it from a layout resource and calls bind. bind null-checks the root
 * and casts it, with no child lookups.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.view.ChatInputBarEx;

public final class ViewChatInputbarBinding implements ViewBinding {
  @NonNull
  public final ChatInputBarEx rootView;

  @NonNull
  public final ChatInputBarEx inputBar;

  /**
   * When built by bind, rootView and inputBar hold the same ChatInputBarEx object.
   */
  public ViewChatInputbarBinding(@NonNull ChatInputBarEx rootView, @NonNull ChatInputBarEx inputBar) {
    this.rootView = rootView;
    this.inputBar = inputBar;
  }

  @Override
  @NonNull
  public ChatInputBarEx getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatInputbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatInputbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here, then addView below when requested; a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(2131495666, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatInputbarBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no children to look up and fail on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ChatInputBarEx; the same object is
    // then passed for both fields.
    ChatInputBarEx inputBar = (ChatInputBarEx) rootView;

    return new ViewChatInputbarBinding((ChatInputBarEx) rootView, inputBar);
  }
}
