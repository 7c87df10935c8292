/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout, and
 * satisfies the ViewBinding contract through getRoot. Both inflate overloads end in bind, and
 * callers that already hold an inflated root can call bind directly. bind resolves six required
 * children by id and builds the instance only after all of them are found, so a constructed
 * binding never carries a null field. If any child is absent, bind throws a NullPointerException
 * naming the missing resource instead of returning.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * This class contains references to views which have assigned IDs in the layout file.
 */
public final class ImItemChatSelfBinding implements ViewBinding {
  /**
   * Same object that bind received as its argument, cast to LinearLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View indicator;

  @NonNull
  public final KiwiText jpushConversationContent;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final ImageButton sendFail;

  public ImItemChatSelfBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull FrameLayout frame, @NonNull View indicator,
      @NonNull KiwiText jpushConversationContent, @NonNull LinearLayout popLayout,
      @NonNull ImageButton sendFail) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.frame = frame;
    this.indicator = indicator;
    this.jpushConversationContent = jpushConversationContent;
    this.popLayout = popLayout;
    this.sendFail = sendFail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without a parent's layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(2131494476, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatSelfBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a missing one, id holds its resource id.
    int id;
    missingId: {
      id = 2131296715;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131298236;
      FrameLayout frame = (FrameLayout) rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = 2131299187;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131299189;
      KiwiText jpushConversationContent = (KiwiText) rootView.findViewById(id);
      if (jpushConversationContent == null) {
        break missingId;
      }

      id = 2131299228;
      LinearLayout popLayout = (LinearLayout) rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = 2131300905;
      ImageButton sendFail = (ImageButton) rootView.findViewById(id);
      if (sendFail == null) {
        break missingId;
      }

      // Each cast requires the found view to be that widget type (the root a LinearLayout), or a
      // ClassCastException is thrown instead of the missing-view error.
      return new ImItemChatSelfBinding((LinearLayout) rootView, avatar, frame, indicator,
          jpushConversationContent, popLayout, sendFail);
    }
    // Reached only through a break, with id still holding the first id whose lookup returned null,
    // so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
