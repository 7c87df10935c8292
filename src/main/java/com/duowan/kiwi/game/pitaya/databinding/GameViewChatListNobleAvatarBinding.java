/*
 * Binds a noble-avatar view that is inflated into a caller's parent and not into a root of its
 * own. inflate requires a parent, lets the inflater add the layout's views to it, then binds the
 * parent itself, so rootView is that parent and avatarView is searched anywhere beneath it.
 */
package com.duowan.kiwi.game.pitaya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarNewView;

public final class GameViewChatListNobleAvatarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final NobleAvatarNewView avatarView;

  public GameViewChatListNobleAvatarBinding(@NonNull View rootView,
      @NonNull NobleAvatarNewView avatarView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameViewChatListNobleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so no separate addView step is
    // needed here.
    inflater.inflate(2131493829, parent);
    return bind(parent);
  }

  @NonNull
  public static GameViewChatListNobleAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = 2131304118;
      NobleAvatarNewView avatarView = (NobleAvatarNewView) rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      // rootView is kept as whatever View was passed, without a cast.
      return new GameViewChatListNobleAvatarBinding(rootView, avatarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
