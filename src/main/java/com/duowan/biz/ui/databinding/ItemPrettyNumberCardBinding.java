/*
 * Binds the number card layout, a RelativeLayout root with nine required children: rank, name,
 * avatar, score, badge, crown, time, count and status. Both inflate overloads inflate the layout
 * and then call bind. bind looks the children up in that fixed order and throws an exception
 * naming the first absent ID. The constructor takes the views in the same order as the lookups,
 * which differs from the field declaration order, so bind and the constructor must change
 * together.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemPrettyNumberCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView avatar;

  @NonNull
  public final KiwiImageView badge;

  @NonNull
  public final KiwiText count;

  @NonNull
  public final KiwiImageView crown;

  @NonNull
  public final KiwiText name;

  @NonNull
  public final KiwiText rank;

  @NonNull
  public final KiwiText score;

  @NonNull
  public final KiwiText status;

  @NonNull
  public final KiwiText time;

  /**
   * The parameters follow bind's lookup order, not the alphabetical field order. Several adjacent
   * parameters share a type, so swapping two KiwiText arguments would still compile and would
   * silently bind the wrong views.
   */
  public ItemPrettyNumberCardBinding(@NonNull RelativeLayout rootView, @NonNull KiwiText rank,
      @NonNull KiwiText name, @NonNull KiwiImageView avatar, @NonNull KiwiText score,
      @NonNull KiwiImageView badge, @NonNull KiwiImageView crown, @NonNull KiwiText time,
      @NonNull KiwiText count, @NonNull KiwiText status) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.count = count;
    this.crown = crown;
    this.name = name;
    this.rank = rank;
    this.score = score;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrettyNumberCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrettyNumberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; the view joins it only through the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(2131494634, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrettyNumberCardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being resolved. A break at any of the nine checks leaves the block with
    // that ID, so only the first missing view is ever reported.
    missingId: {
      id = 2131301005;
      KiwiText rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = 2131301008;
      KiwiText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = 2131301009;
      KiwiImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131301010;
      KiwiText score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = 2131301011;
      KiwiImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = 2131301012;
      KiwiImageView crown = rootView.findViewById(id);
      if (crown == null) {
        break missingId;
      }

      id = 2131301013;
      KiwiText time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = 2131301018;
      KiwiText count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = 2131301019;
      KiwiText status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The cast runs after all nine lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemPrettyNumberCardBinding((RelativeLayout) rootView, rank, name, avatar, score,
          badge, crown, time, count, status);
    }
    // Builds the message from the resource name of the failing ID, for example package:id/entry,
    // rather than from its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
