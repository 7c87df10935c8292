/*
 * Binds the gift lottery message item, a FrameLayout root holding a span-capable text view and an
 * avatar. inflate builds the view, and bind resolves both children by id or throws
 * NullPointerException naming the missing one. It looks up the same two ids as the send gift
 * binding; only the layout resource differs.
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

public final class FmBarrageSendGiftLotteryMessageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeSpanTextView messageText;

  @NonNull
  public final NobleAvatarViewWithPendant avatar;

  public FmBarrageSendGiftLotteryMessageItemBinding(@NonNull FrameLayout rootView,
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
  public static FmBarrageSendGiftLotteryMessageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBarrageSendGiftLotteryMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Adding the root to it happens
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(2131493543, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBarrageSendGiftLotteryMessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The message text is looked up before the avatar, so when both are missing only the message
      // text's id reaches the error message.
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

      return new FmBarrageSendGiftLotteryMessageItemBinding((FrameLayout) rootView, messageText,
          avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
