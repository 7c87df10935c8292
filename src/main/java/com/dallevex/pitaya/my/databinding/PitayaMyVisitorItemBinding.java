/*
 * Provides final references to the ten views of the pitaya_my_visitor_item layout, among them a
 * RoundCornerImageView avatar, a BLView badge and a FlowLayout for tags. bind walks the required
 * ids in a fixed order and keeps the current id in a local, so a failed lookup becomes a
 * NullPointerException naming that resource. When every view is present, it builds the binding
 * with the root cast to ConstraintLayout. The inflate overloads only inflate detached, optionally
 * attach by hand and delegate to bind.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.FlowLayout;
import com.duowan.kiwi.ui.widget.RoundCornerImageView;
import com.dallevex.pitaya.my.R;
import com.noober.background.view.BLView;

public final class PitayaMyVisitorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView avatarImage;

  /**
   * Filled from the id visitorTitleText; the field name and the layout id differ.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final BLView badgeView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final FlowLayout tagLayout;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView statusText;

  public PitayaMyVisitorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView avatarImage, @NonNull TextView titleText,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull BLView badgeView,
      @NonNull TextView descriptionText, @NonNull FlowLayout tagLayout,
      @NonNull ImageView levelIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.badgeView = badgeView;
    this.descriptionText = descriptionText;
    this.tagLayout = tagLayout;
    this.levelIcon = levelIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaMyVisitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaMyVisitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent, even without attaching, lets the layout root's attributes produce layout
    // parameters for it; with a null parent, as in the one-argument overload, those attributes are
    // dropped.
    View root = inflater.inflate(R.layout.pitaya_my_visitor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaMyVisitorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // avatarImage is looked up first and statusText last. A missing view ends the search, so
      // views after it are not checked.
      id = R.id.avatarImage;
      RoundCornerImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.visitorTitleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.badgeView;
      BLView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      FlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.levelIcon;
      ImageView levelIcon = rootView.findViewById(id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // All nine children were found; the cast still throws a ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new PitayaMyVisitorItemBinding((ConstraintLayout) rootView, avatarImage, titleText,
          nameText, timeText, badgeView, descriptionText, tagLayout, levelIcon, statusText);
    }
    // id still holds the value from the failed lookup, since each step assigns it before
    // searching; for a missing tagLayout, the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
