/*
 * Binds a list item with a RelativeLayout root: an avatar with badge, a name text, an info
 * RelativeLayout, and level and status texts. Each inflate overload passes the new root to bind.
 * bind fetches the five children by id in order and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent id. Several ids here also
 * appear in the invitation item, so one id can have a different view class in each layout.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImAccompanySeakingMasterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NobleAvatarWithBadgeView avatarView;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final KiwiText levelText;

  @NonNull
  public final KiwiText statusText;

  public ItemImAccompanySeakingMasterBinding(@NonNull RelativeLayout rootView,
      @NonNull NobleAvatarWithBadgeView avatarView, @NonNull KiwiText nameText,
      @NonNull RelativeLayout infoLayout, @NonNull KiwiText levelText,
      @NonNull KiwiText statusText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.levelText = levelText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImAccompanySeakingMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no LayoutParams from its XML attributes until the caller
    // provides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImAccompanySeakingMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflating, so bind always works on the item root. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(2131494562, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImAccompanySeakingMasterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This avatar id is the same one the invitation and game-card items look up.
      id = 2131296715;
      NobleAvatarWithBadgeView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      // This id is the time text's id in the invitation item, but here it is bound as the name
      // text.
      id = 2131299227;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // This id is typed RelativeLayout both here and as the invitation item's action area, so the
      // two layouts agree on its class.
      id = 2131299228;
      RelativeLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131299231;
      KiwiText levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = 2131299232;
      KiwiText statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemImAccompanySeakingMasterBinding((RelativeLayout) rootView, avatarView,
          nameText, infoLayout, levelText, statusText);
    }
    // The exception names the first id whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
