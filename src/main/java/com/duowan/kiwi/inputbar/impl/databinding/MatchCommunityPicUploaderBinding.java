/*
 * Binds a layout that is inflated directly into a caller-supplied parent rather than under its own
 * root. inflate adds the layout's views to the parent and then binds with that parent as the root,
 * so getRoot returns the caller's container. bind looks up four children by id in order. It throws
 * a NullPointerException naming the first id that is missing.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class MatchCommunityPicUploaderBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the container passed in, whatever its class.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View bgSeparator;

  @NonNull
  public final KiwiImageView iconDeleteFirstImg;

  @NonNull
  public final KiwiImageView iconDeleteSecondImg;

  @NonNull
  public final LinearLayout layoutUploadView;

  public MatchCommunityPicUploaderBinding(@NonNull View rootView, @NonNull View bgSeparator,
      @NonNull KiwiImageView iconDeleteFirstImg, @NonNull KiwiImageView iconDeleteSecondImg,
      @NonNull LinearLayout layoutUploadView) {
    this.rootView = rootView;
    this.bgSeparator = bgSeparator;
    this.iconDeleteFirstImg = iconDeleteFirstImg;
    this.iconDeleteSecondImg = iconDeleteSecondImg;
    this.layoutUploadView = layoutUploadView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCommunityPicUploaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here, as the inflated views have nowhere else to go, and the check fails
    // early with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload of inflate attaches to parent, so the layout's views become children of
    // parent. Its return value is not needed, because binding is done on parent itself.
    inflater.inflate(2131494976, parent);
    // The search starts at parent, so any view already in parent with a matching id can also be
    // found.
    return bind(parent);
  }

  @NonNull
  public static MatchCommunityPicUploaderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131297544;
      View bgSeparator = rootView.findViewById(id);
      if (bgSeparator == null) {
        break missingId;
      }

      id = 2131299281;
      KiwiImageView iconDeleteFirstImg = (KiwiImageView) rootView.findViewById(id);
      if (iconDeleteFirstImg == null) {
        break missingId;
      }

      id = 2131299537;
      KiwiImageView iconDeleteSecondImg = (KiwiImageView) rootView.findViewById(id);
      if (iconDeleteSecondImg == null) {
        break missingId;
      }

      id = 2131301654;
      LinearLayout layoutUploadView = (LinearLayout) rootView.findViewById(id);
      if (layoutUploadView == null) {
        break missingId;
      }

      return new MatchCommunityPicUploaderBinding(rootView, bgSeparator, iconDeleteFirstImg,
          iconDeleteSecondImg, layoutUploadView);
    }
    // Reports the first id in lookup order whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
