/*
 * Binds a send-gift notice item: a FrameLayout root holding a container FrameLayout, an ImageView
 * icon and a TextView label. inflate builds the view unattached, optionally adds it to the parent,
 * then bind finds the three children by id in field order; the first one not found stops the
 * search and is named in a NullPointerException, so a binding returned by bind has no null fields.
 */
package com.duowan.kiwi.game.pitaya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GameSendGiftNoticeItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftText;

  public GameSendGiftNoticeItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout giftContainer, @NonNull ImageView giftIcon,
      @NonNull TextView giftText) {
    this.rootView = rootView;
    this.giftContainer = giftContainer;
    this.giftIcon = giftIcon;
    this.giftText = giftText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSendGiftNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSendGiftNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493828, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSendGiftNoticeItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each lookup resets id first, so the error path reports the view that failed, not an
      // earlier one.
      id = 2131298249;
      FrameLayout giftContainer = (FrameLayout) rootView.findViewById(id);
      if (giftContainer == null) {
        break missingId;
      }

      // For example, with the container present and the icon absent, the search stops here and the
      // text view is never searched.
      id = 2131299665;
      ImageView giftIcon = (ImageView) rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      id = 2131303583;
      TextView giftText = (TextView) rootView.findViewById(id);
      if (giftText == null) {
        break missingId;
      }

      // Reached only after all three children were found; the root cast assumes a FrameLayout.
      return new GameSendGiftNoticeItemBinding((FrameLayout) rootView, giftContainer, giftIcon,
          giftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
