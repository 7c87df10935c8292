/*
 * Binds a user-card item layout with a LinearLayout root, exposing an avatar, two text views and
 * the root. inflate detaches, optionally attaches, and then hands off to bind. bind looks up three
 * children by id, reuses the root for a fourth slot, and throws a NullPointerException naming the
 * first missing id.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * This class contains references to views which have assigned IDs in the layout file.
 */
public final class ImItemUserCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Same view as rootView, because bind supplies the root for both.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText userCardContentTv;

  public ImItemUserCardBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull LinearLayout infoLayout, @NonNull KiwiText nameText,
      @NonNull KiwiText userCardContentTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.userCardContentTv = userCardContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card's own root, which bind then casts to LinearLayout.
    View root = inflater.inflate(2131494481, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemUserCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a missing one, id holds its resource id.
    int id;
    missingId: {
      id = 2131296715;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // No lookup is done for this slot: the root is used directly, so it can fail only on the
      // cast, never on the missing check.
      LinearLayout infoLayout = (LinearLayout) rootView;

      id = 2131304154;
      KiwiText nameText = (KiwiText) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131304162;
      KiwiText userCardContentTv = (KiwiText) rootView.findViewById(id);
      if (userCardContentTv == null) {
        break missingId;
      }

      // infoLayout fills both the root and the infoLayout parameters.
      return new ImItemUserCardBinding(infoLayout, avatar, infoLayout, nameText,
          userCardContentTv);
    }
    // id is the avatar, nameText or userCardContentTv id, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
