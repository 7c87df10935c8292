/*
 * Binds the views of view_card_heart_room_init: a HeartRoomMatchBtn, two image views, a matching
 * row with an animation view, a plain divider and two text views. inflate attaches the layout into
 * the caller's parent and hands that parent to bind, so the parent is the binding's root and
 * getRoot returns it. bind looks up eight ids in order. It builds the binding only when all eight
 * are found, and otherwise throws naming the first id that is missing.
 */
package com.duowan.kiwi.heartroom.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.heartroom.impl.R;
import com.duowan.kiwi.heartroom.impl.view.HeartRoomMatchBtn;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ViewCardHeartRoomInitBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HeartRoomMatchBtn btnOpera;

  /**
   * divider is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final KiwiImageView imgAvatar;

  @NonNull
  public final KiwiImageView imgIcon;

  @NonNull
  public final LinearLayout llMatching;

  @NonNull
  public final KiwiAnimationView lottieView;

  @NonNull
  public final KiwiText tvPrimary;

  @NonNull
  public final KiwiText tvSecondary;

  public ViewCardHeartRoomInitBinding(@NonNull View rootView, @NonNull HeartRoomMatchBtn btnOpera,
      @NonNull View divider, @NonNull KiwiImageView imgAvatar, @NonNull KiwiImageView imgIcon,
      @NonNull LinearLayout llMatching, @NonNull KiwiAnimationView lottieView,
      @NonNull KiwiText tvPrimary, @NonNull KiwiText tvSecondary) {
    this.rootView = rootView;
    this.btnOpera = btnOpera;
    this.divider = divider;
    this.imgAvatar = imgAvatar;
    this.imgIcon = imgIcon;
    this.llMatching = llMatching;
    this.lottieView = lottieView;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardHeartRoomInitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the short message "parent" before the layout is touched, since
    // the non-null annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_card_heart_room_init, parent);
    // bind receives parent, not the inflated content, so every lookup and getRoot work on the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static ViewCardHeartRoomInitBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, so if both btn_opera and lottie_view are missing, the
      // exception names btn_opera only.
      id = R.id.btn_opera;
      HeartRoomMatchBtn btnOpera = rootView.findViewById(id);
      if (btnOpera == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      KiwiImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_icon;
      KiwiImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ll_matching;
      LinearLayout llMatching = rootView.findViewById(id);
      if (llMatching == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      KiwiAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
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

      // Reached only when all eight lookups returned non-null, so every field of a returned
      // binding holds a real view.
      return new ViewCardHeartRoomInitBinding(rootView, btnOpera, divider, imgAvatar, imgIcon,
          llMatching, lottieView, tvPrimary, tvSecondary);
    }
    // getResourceName gives the id in package:id/entry form, which is appended to the fixed prefix
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
