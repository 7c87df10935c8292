/*
 * Binds the channelpage_treasure layout, whose contents are inflated straight into a parent the
 * caller supplies, so the binding's root is that parent rather than a new view. inflate adds the
 * layout's views to parent and then runs bind on parent. bind finds the count text, the image and
 * the description text, and fails on the first one missing.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpageTreasureBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiText tvTreasureCount;

  @NonNull
  public final KiwiImageView imgTreasure;

  @NonNull
  public final KiwiText tvTreasureDesc;

  public ChannelpageTreasureBinding(@NonNull View rootView, @NonNull KiwiText tvTreasureCount,
      @NonNull KiwiImageView imgTreasure, @NonNull KiwiText tvTreasureDesc) {
    this.rootView = rootView;
    this.tvTreasureCount = tvTreasureCount;
    this.imgTreasure = imgTreasure;
    this.tvTreasureDesc = tvTreasureDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are added to it and it becomes the root;
    // the explicit check makes a null parent fail with the message parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; calling this twice on one parent adds the views
    // twice, and bind would then pick up the first match for each id in traversal order.
    inflater.inflate(R.layout.channelpage_treasure, parent);
    return bind(parent);
  }

  @NonNull
  public static ChannelpageTreasureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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
      return new ChannelpageTreasureBinding(rootView, tvTreasureCount, imgTreasure,
          tvTreasureDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
