/*
 * Binds the views of view_heart_avatar_to_avatar, which pairs two avatars with a webp view and a
 * block of text. inflate puts the layout inside the caller's parent and binds on that parent, so
 * the parent becomes rootView and all id lookups search within it. bind resolves nine ids in a
 * fixed order. Any miss stops the search and is reported by resource name, so a returned binding
 * has every field set to a non-null view.
 */
package com.duowan.kiwi.heartroom.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.heartroom.impl.R;
import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView;
import com.dallevex.kiwiui.widget.KiwiAvatar;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ViewHeartAvatarToAvatarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiText nickName;

  /**
   * selfAvatar and targetAvatar share the KiwiAvatar type, so swapping self_avatar and
   * target_avatar in the layout would still bind without error, only with the two views reversed.
   */
  @NonNull
  public final KiwiAvatar selfAvatar;

  /**
   * Looked up by star_view and typed as FrescoFileWebpView; bind fails if that id resolves to a
   * view of another class.
   */
  @NonNull
  public final FrescoFileWebpView starView;

  @NonNull
  public final KiwiAvatar targetAvatar;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final KiwiText tvPrimary;

  @NonNull
  public final KiwiText tvSecondary;

  @NonNull
  public final KiwiText tvTertiaryLabel;

  @NonNull
  public final ConstraintLayout viewContainer;

  public ViewHeartAvatarToAvatarBinding(@NonNull View rootView, @NonNull KiwiText nickName,
      @NonNull KiwiAvatar selfAvatar, @NonNull FrescoFileWebpView starView,
      @NonNull KiwiAvatar targetAvatar, @NonNull LinearLayout textContainer,
      @NonNull KiwiText tvPrimary, @NonNull KiwiText tvSecondary, @NonNull KiwiText tvTertiaryLabel,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.nickName = nickName;
    this.selfAvatar = selfAvatar;
    this.starView = starView;
    this.targetAvatar = targetAvatar;
    this.textContainer = textContainer;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
    this.tvTertiaryLabel = tvTertiaryLabel;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartAvatarToAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before inflation, as the annotation does
    // not enforce non-null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes the inflater attach the content and return parent, which is why bind
    // is given parent and not the return value.
    inflater.inflate(R.layout.view_heart_avatar_to_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHeartAvatarToAvatarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so at the exit below id names exactly the view that
    // failed; if star_view is absent, nickName and selfAvatar were found and the message names
    // star_view.
    missingId: {
      id = R.id.nick_name;
      KiwiText nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.self_avatar;
      KiwiAvatar selfAvatar = rootView.findViewById(id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = R.id.star_view;
      FrescoFileWebpView starView = rootView.findViewById(id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.target_avatar;
      KiwiAvatar targetAvatar = rootView.findViewById(id);
      if (targetAvatar == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      KiwiText tvPrimary = rootView.findViewById(id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      KiwiText tvSecondary = rootView.findViewById(id);
      if (tvSecondary == null) {
        break missingId;
      }

      id = R.id.tv_tertiary_label;
      KiwiText tvTertiaryLabel = rootView.findViewById(id);
      if (tvTertiaryLabel == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView here is the view passed in, usually
      // the caller's parent from inflate.
      return new ViewHeartAvatarToAvatarBinding(rootView, nickName, selfAvatar, starView,
          targetAvatar, textContainer, tvPrimary, tvSecondary, tvTertiaryLabel, viewContainer);
    }
    // getResourceName turns the int id back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
