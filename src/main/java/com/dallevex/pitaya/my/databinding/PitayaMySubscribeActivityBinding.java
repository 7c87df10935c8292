/*
 * Holds the four children of the pitaya_my_subscribe_activity layout beneath a ConstraintLayout
 * root: a back image, a PitayaPagerSlidingTabStrip, a title and a BaseViewPager. bind resolves
 * them by id and throws a NullPointerException naming the first id it could not find. inflate
 * reaches bind after inflating detached and optionally adding the root to the parent.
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

import com.astuetz.PitayaPagerSlidingTabStrip;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.dallevex.pitaya.my.R;

public final class PitayaMySubscribeActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final PitayaPagerSlidingTabStrip tabStrip;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BaseViewPager contentPager;

  public PitayaMySubscribeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull PitayaPagerSlidingTabStrip tabStrip,
      @NonNull TextView titleText, @NonNull BaseViewPager contentPager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.tabStrip = tabStrip;
    this.titleText = titleText;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaMySubscribeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaMySubscribeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the addView call that follows does the
    // attaching, so bind always gets this inflated root.
    View root = inflater.inflate(R.layout.pitaya_my_subscribe_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaMySubscribeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tabStrip;
      PitayaPagerSlidingTabStrip tabStrip = rootView.findViewById(id);
      if (tabStrip == null) {
        break missingId;
      }

      // The title comes from the id subscribeTitleText while the field is titleText, so a rename
      // on one side must be matched on the other.
      id = R.id.subscribeTitleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentPager;
      BaseViewPager contentPager = rootView.findViewById(id);
      if (contentPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed; a different root
      // type throws a ClassCastException here instead of the missing-view error.
      return new PitayaMySubscribeActivityBinding((ConstraintLayout) rootView, backImage, tabStrip,
          titleText, contentPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
