/*
 * Binds the channelpage_treasure_new layout: a FrameLayout root containing an inner FrameLayout
 * plus count text, image and description text. The inflate overloads create the tree and pass it
 * to bind. bind resolves the four children in order and builds the holder only when all are
 * present; it also works on a tree inflated elsewhere.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpageTreasureNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTreasure;

  @NonNull
  public final KiwiText tvTreasureCount;

  @NonNull
  public final KiwiImageView imgTreasure;

  @NonNull
  public final KiwiText tvTreasureDesc;

  public ChannelpageTreasureNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTreasure, @NonNull KiwiText tvTreasureCount,
      @NonNull KiwiImageView imgTreasure, @NonNull KiwiText tvTreasureDesc) {
    this.rootView = rootView;
    this.flTreasure = flTreasure;
    this.tvTreasureCount = tvTreasureCount;
    this.imgTreasure = imgTreasure;
    this.tvTreasureDesc = tvTreasureDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageTreasureNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelpageTreasureNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false gives the root layout params derived from the
    // parent; the addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.channelpage_treasure_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelpageTreasureNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Uses the same count, image and description ids as the channelpage_treasure binding;
      // because lookups search the whole subtree, each id here must be unique within the tree
      // passed to bind, or the first match in traversal order is taken.
      FrameLayout flTreasure = rootView.findViewById(R.id.fl_treasure);
      if (flTreasure == null) {
        id = R.id.fl_treasure;
        break missingId;
      }
      KiwiText tvTreasureCount = rootView.findViewById(R.id.tv_treasure_count);
      if (tvTreasureCount == null) {
        id = R.id.tv_treasure_count;
        break missingId;
      }
      KiwiImageView imgTreasure = rootView.findViewById(R.id.img_treasure);
      if (imgTreasure == null) {
        id = R.id.img_treasure;
        break missingId;
      }
      KiwiText tvTreasureDesc = rootView.findViewById(R.id.tv_treasure_desc);
      if (tvTreasureDesc == null) {
        id = R.id.tv_treasure_desc;
        break missingId;
      }
      // The root must be a FrameLayout, so the cast throws ClassCastException for any other root
      // even after all children were found.
      return new ChannelpageTreasureNewBinding((FrameLayout) rootView, flTreasure,
          tvTreasureCount, imgTreasure, tvTreasureDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
