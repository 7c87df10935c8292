/*
 * Binds a user list item whose root is a ConstraintLayout, exposing fourteen child views as typed
 * public fields. inflate loads the layout and hands its root to bind. bind looks up each child by
 * ID in a fixed order and casts it to its field's type, including the CircleImageView,
 * MasterLevelView and SimpleDraweeView widget types. The first child that is not found stops bind
 * with a NullPointerException naming its resource; if every child is found, bind passes them all,
 * in lookup order, to the constructor.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.view.MasterLevelView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class PitayaUserItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MasterLevelView levelMasterView;

  @NonNull
  public final LinearLayout statsRow;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final ImageView imageBadge;

  /**
   * Each parameter is stored in the field of the same name, and the parameter order matches the
   * lookup order in bind.
   */
  public PitayaUserItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull ImageView icon, @NonNull FrameLayout frame,
      @NonNull CircleImageView image, @NonNull LinearLayout infoRow, @NonNull TextView nameText,
      @NonNull MasterLevelView levelMasterView, @NonNull LinearLayout statsRow,
      @NonNull TextView valueText, @NonNull TextView labelText, @NonNull LinearLayout footerRow,
      @NonNull TextView countText, @NonNull TextView subText, @NonNull ImageView imageBadge) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icon = icon;
    this.frame = frame;
    this.image = image;
    this.infoRow = infoRow;
    this.nameText = nameText;
    this.levelMasterView = levelMasterView;
    this.statsRow = statsRow;
    this.valueText = valueText;
    this.labelText = labelText;
    this.footerRow = footerRow;
    this.countText = countText;
    this.subText = subText;
    this.imageBadge = imageBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached, so the parent supplies layout
    // params; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(2131495253, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaUserItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a break jumps past the return to the throw. The
    // error therefore names the first missing view: if avatar and icon are found but frame is not,
    // id holds frame's ID.
    missingId: {
      id = 2131298395;
      // findViewById returns a View, so a view of another class at this ID would throw
      // ClassCastException here rather than reach the null check.
      SimpleDraweeView avatar = (SimpleDraweeView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131298570;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131298852;
      FrameLayout frame = (FrameLayout) rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      // This ID comes from the imported androidx.constraintlayout R class, and the view found at
      // it must be a CircleImageView.
      id = R.id.image;
      CircleImageView image = (CircleImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131299341;
      LinearLayout infoRow = (LinearLayout) rootView.findViewById(id);
      if (infoRow == null) {
        break missingId;
      }

      id = 2131299402;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131299977;
      MasterLevelView levelMasterView = (MasterLevelView) rootView.findViewById(id);
      if (levelMasterView == null) {
        break missingId;
      }

      id = 2131300777;
      LinearLayout statsRow = (LinearLayout) rootView.findViewById(id);
      if (statsRow == null) {
        break missingId;
      }

      // This is the same ID that the title and label lookups use in PitayaSettingItemBinding and
      // PitayaSettingItemCheckboxBinding.
      id = 2131301044;
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131301127;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131302574;
      LinearLayout footerRow = (LinearLayout) rootView.findViewById(id);
      if (footerRow == null) {
        break missingId;
      }

      id = 2131302738;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131304136;
      TextView subText = (TextView) rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      id = 2131304381;
      ImageView imageBadge = (ImageView) rootView.findViewById(id);
      if (imageBadge == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PitayaUserItemLayoutBinding((ConstraintLayout) rootView, avatar, icon, frame, image,
          infoRow, nameText, levelMasterView, statsRow, valueText, labelText, footerRow, countText,
          subText, imageBadge);
    }
    // The resource name of the failing ID is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
