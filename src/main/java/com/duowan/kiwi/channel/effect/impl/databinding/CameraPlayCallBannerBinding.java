/*
 * Wraps a banner layout whose root is a RelativeLayout holding an avatar and three text views.
 * inflate builds the view tree and hands it to bind, which looks up each required child by id and
 * fails on the first absent one. The content layout is not looked up; it is the root cast to
 * RelativeLayout, so rootView and contentLayout refer to the same object.
 */
package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class CameraPlayCallBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NobleAvatarView avatarView;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final KiwiText levelText;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText valueText;

  public CameraPlayCallBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull NobleAvatarView avatarView, @NonNull RelativeLayout contentLayout,
      @NonNull KiwiText levelText, @NonNull KiwiText nameText, @NonNull KiwiText valueText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.levelText = levelText;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPlayCallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPlayCallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is left to
    // the flag below. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(2131493114, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPlayCallBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131296723;
      NobleAvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, so a wrong root
      // type fails here rather than with the missing-view message.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = 2131303684;
      KiwiText levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = 2131303685;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131303686;
      KiwiText valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      return new CameraPlayCallBannerBinding((RelativeLayout) rootView, avatarView, contentLayout,
          levelText, nameText, valueText);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
