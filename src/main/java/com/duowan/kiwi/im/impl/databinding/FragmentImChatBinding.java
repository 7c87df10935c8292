/*
 * Holds typed references to a chat layout: a RelativeLayout root, exposed a second time as
 * chatLayout, and a RecyclerView found beneath it. inflate creates the tree from a fixed layout
 * resource and hands its root to bind. bind does the single id lookup and throws a
 * NullPointerException naming the id if that view is absent.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentImChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final RecyclerView messageList;

  public FragmentImChatBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout chatLayout,
      @NonNull RecyclerView messageList) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.messageList = messageList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImChatBinding bind(@NonNull View rootView) {
    // chatLayout is the root itself rather than a lookup, so it can never be missing; it and
    // rootView refer to the same object.
    RelativeLayout chatLayout = (RelativeLayout) rootView;

    int id = 2131302245;
    RecyclerView messageList = (RecyclerView) rootView.findViewById(id);
    // There is only one lookup here, so the error path is written inline rather than as a labeled
    // block.
    if (messageList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentImChatBinding((RelativeLayout) rootView, chatLayout, messageList);
  }

  @NonNull
  public static FragmentImChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not parent, is what bind receives;
    // attaching happens only on request.
    View root = inflater.inflate(2131493707, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
