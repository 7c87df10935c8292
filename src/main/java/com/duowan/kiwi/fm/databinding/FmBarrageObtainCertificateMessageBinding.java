/*
 * Binds the certificate message, a FrameLayout root with two rounded images and three text views.
 * inflate turns the layout resource into a view, optionally adds it to a parent, and passes it to
 * bind. bind resolves the five children by id in this order: left image, right image, title,
 * subtitle, detail. The first missing child ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.RoundCornerImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmBarrageObtainCertificateMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundCornerImageView leftImage;

  @NonNull
  public final RoundCornerImageView rightImage;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final KiwiText detailText;

  public FmBarrageObtainCertificateMessageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerImageView leftImage, @NonNull RoundCornerImageView rightImage,
      @NonNull KiwiText titleText, @NonNull KiwiText subtitleText, @NonNull KiwiText detailText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmBarrageObtainCertificateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBarrageObtainCertificateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root, not the parent, comes back and is handed to bind.
    // The parent still shapes the root's layout params.
    View root = inflater.inflate(2131493542, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBarrageObtainCertificateMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the thrown message names exactly the child that
    // failed. For instance, a layout without a subtitle throws after the title is found, and the
    // detail text is never searched.
    missingId: {
      id = 2131297228;
      RoundCornerImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131297229;
      RoundCornerImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131297230;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297231;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297232;
      KiwiText detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      // Both image fields and all three text fields are non-null here; the root must be a
      // FrameLayout for the cast to succeed.
      return new FmBarrageObtainCertificateMessageBinding((FrameLayout) rootView, leftImage,
          rightImage, titleText, subtitleText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
