/*
 * Binds one chat item layout under a LinearLayout root: a CircleImageView avatar, a FrameLayout, a
 * plain line View, a LinearLayout and a message KiwiText. inflate builds it from a fixed layout
 * resource without attaching, optionally adds it to parent, and calls bind. bind looks up the five
 * children in order and throws a NullPointerException naming the first missing id.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ImItemChatOtherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final KiwiText message;

  public ImItemChatOtherBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull FrameLayout avatarFrame, @NonNull View line, @NonNull LinearLayout messageLayout,
      @NonNull KiwiText message) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.line = line;
    this.messageLayout = messageLayout;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatOtherBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Lookups run avatar, avatarFrame, line, messageLayout, then message. If only message is
    // absent, the first four succeed and id keeps the message's id for the error below.
    missingId: {
      id = 2131297298;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131298236;
      FrameLayout avatarFrame = (FrameLayout) rootView.findViewById(id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = 2131299187;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = 2131300227;
      LinearLayout messageLayout = (LinearLayout) rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = 2131303301;
      KiwiText message = (KiwiText) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      return new ImItemChatOtherBinding((LinearLayout) rootView, avatar, avatarFrame, line,
          messageLayout, message);
    }
    // Turns the kept id into its resource name; an id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImItemChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the item get layout params from that parent,
   * while the caller decides when to add it.
   */
  @NonNull
  public static ImItemChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494475, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
