/*
 * Holds the two title text views of the channelpage_treasure_tip layout under a LinearLayout root.
 * Both inflate paths end in bind, which finds the titles and returns a binding only when both
 * exist, otherwise throwing with the id that was missing.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpageTreasureTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText tvTreasureTitle;

  @NonNull
  public final KiwiText tvTreasureTitle2;

  public ChannelpageTreasureTipBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText tvTreasureTitle, @NonNull KiwiText tvTreasureTitle2) {
    this.rootView = rootView;
    this.tvTreasureTitle = tvTreasureTitle;
    this.tvTreasureTitle2 = tvTreasureTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageTreasureTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelpageTreasureTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params; attaching happens below when requested, and requesting
    // it with a null parent throws at addView.
    View root = inflater.inflate(R.layout.channelpage_treasure_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelpageTreasureTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      KiwiText tvTreasureTitle = rootView.findViewById(R.id.tv_treasure_title);
      if (tvTreasureTitle == null) {
        id = R.id.tv_treasure_title;
        break missingId;
      }
      // This lookup runs after the first title, so when both are absent the message names only
      // tv_treasure_title; a found view that is not a KiwiText fails the assignment with
      // ClassCastException.
      KiwiText tvTreasureTitle2 = rootView.findViewById(R.id.tv_treasure_title_2);
      if (tvTreasureTitle2 == null) {
        id = R.id.tv_treasure_title_2;
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new ChannelpageTreasureTipBinding((LinearLayout) rootView, tvTreasureTitle,
          tvTreasureTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
