/*
 * Gives typed access to a ConstraintLayout root and its four required children: two TextViews and
 * two image views. Callers either inflate the layout, which then calls bind on the new root, or
 * call bind on a tree built elsewhere. bind tries the ids in order and throws a
 * NullPointerException naming the first one missing.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewLiveRecommendReceptionistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView avatarImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView receptionistLabel;

  /**
   * bind casts to SimpleDraweeView, so the layout must declare that class or a subclass at this
   * id, or a ClassCastException results.
   */
  @NonNull
  public final SimpleDraweeView photoView;

  /**
   * Assigns without checks; bind is the path that ensures all four views come from rootView.
   */
  public ViewLiveRecommendReceptionistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView avatarImage, @NonNull TextView descText,
      @NonNull TextView receptionistLabel, @NonNull SimpleDraweeView photoView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.descText = descText;
    this.receptionistLabel = receptionistLabel;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRecommendReceptionistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRecommendReceptionistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root bind expects. When
    // attachToParent is true it is added by hand, and parent must then be non-null.
    View root = inflater.inflate(2131495695, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRecommendReceptionistBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves id at the missing view's value and breaks to the throw below;
    // lookups after it are skipped.
    missingId: {
      id = 2131301910;
      RoundCornerImageView avatarImage = (RoundCornerImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131301912;
      TextView descText = (TextView) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = 2131301914;
      TextView receptionistLabel = (TextView) rootView.findViewById(id);
      if (receptionistLabel == null) {
        break missingId;
      }

      id = 2131301915;
      SimpleDraweeView photoView = (SimpleDraweeView) rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's root is
      // another class.
      return new ViewLiveRecommendReceptionistBinding((ConstraintLayout) rootView, avatarImage,
          descText, receptionistLabel, photoView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
