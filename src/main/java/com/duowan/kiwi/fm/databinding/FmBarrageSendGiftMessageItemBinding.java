/*
 * Binds the send gift message item. inflate creates a FrameLayout root, and bind looks up its
 * message text and avatar. bind throws NullPointerException with the resource name of the first
 * one that is absent. After a successful bind, both fields stay non-null because they are final.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;

import facebook.drawee.span.SimpleDraweeSpanTextView;

public final class FmBarrageSendGiftMessageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeSpanTextView messageText;

  @NonNull
  public final NobleAvatarViewWithPendant avatar;

  public FmBarrageSendGiftMessageItemBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeSpanTextView messageText, @NonNull NobleAvatarViewWithPendant avatar) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmBarrageSendGiftMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBarrageSendGiftMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493544, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBarrageSendGiftMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // id names the view being sought at each step, and a break leaves it there so the message
    // after the block reports that view. For example, if only the avatar is missing, the message
    // carries the avatar's resource name.
    missingId: {
      id = 2131298644;
      SimpleDraweeSpanTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131304118;
      NobleAvatarViewWithPendant avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FmBarrageSendGiftMessageItemBinding((FrameLayout) rootView, messageText, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
