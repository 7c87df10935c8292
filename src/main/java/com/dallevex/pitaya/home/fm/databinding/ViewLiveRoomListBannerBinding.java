/*
 * Binds the list banner layout: a title text, a rounded banner image and a subtitle text under a
 * ConstraintLayout root. bind looks up banner_title_text, banner_image and banner_subtitle_text in
 * that order. It returns the binding only when all three exist; otherwise it throws with the
 * resource name of the first one missing. The inflate overloads inflate the layout and pass its
 * root to bind.
 */
package com.dallevex.pitaya.home.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.RoundCornerImageView;
import com.dallevex.pitaya.home.fm.R;

public final class ViewLiveRoomListBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Because the field is typed as RoundCornerImageView, the view under banner_image must be that
   * class or a subclass, or the generic findViewById result fails its cast in bind.
   */
  @NonNull
  public final RoundCornerImageView bannerImage;

  @NonNull
  public final TextView subtitleText;

  public ViewLiveRoomListBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull RoundCornerImageView bannerImage,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bannerImage = bannerImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRoomListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRoomListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_live_room_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRoomListBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.banner_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.banner_image;
      RoundCornerImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the banner layout's root to be a ConstraintLayout or a subclass of it.
      return new ViewLiveRoomListBannerBinding((ConstraintLayout) rootView, titleText, bannerImage,
          subtitleText);
    }
    // For example, if banner_image is absent, id holds R.id.banner_image, because the title lookup
    // before it had already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
