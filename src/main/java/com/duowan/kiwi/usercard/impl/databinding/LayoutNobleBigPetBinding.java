/*
 * Holds typed references to the views of the layout_noble_big_pet layout: its root
 * ConstraintLayout plus a ViewPagerIndicator, a KiwiImageView and a ViewPager. Both inflate
 * overloads end in bind, which looks each child up once so callers reuse the stored fields. bind
 * either returns a binding whose four fields are non-null or throws, naming the first id it could
 * not find.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.duowan.kiwi.usercard.impl.R;
import com.duowan.kiwi.usercard.impl.dialog.ViewPagerIndicator;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class LayoutNobleBigPetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final KiwiImageView image;

  @NonNull
  public final ViewPager pager;

  public LayoutNobleBigPetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPagerIndicator indicator, @NonNull KiwiImageView image,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.image = image;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNobleBigPetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNobleBigPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The parent, when given, only
    // supplies layout params, and addView below attaches the root only on request.
    View root = inflater.inflate(R.layout.layout_noble_big_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNobleBigPetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.indicator;
      ViewPagerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.image;
      KiwiImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new LayoutNobleBigPetBinding((ConstraintLayout) rootView, indicator, image, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
