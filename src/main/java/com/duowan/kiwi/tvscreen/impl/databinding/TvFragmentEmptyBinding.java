/*
 * Binds a ConstraintLayout-rooted layout to eleven child views: four AppCompatImageViews, a
 * FakeWeightTextView, three AppCompatTextViews and three KiwiText views. The inflate overloads
 * create the tree and pass it to bind, which resolves the eleven IDs one by one and stops at the
 * first that is absent. Fields, constructor parameters and lookups all follow the same sequence,
 * so adding or reordering a view means updating all three together with the layout.
 */
package com.duowan.kiwi.tvscreen.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.common.view.FakeWeightTextView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class TvFragmentEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final FakeWeightTextView weightText;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final KiwiText firstKiwiText;

  @NonNull
  public final KiwiText secondKiwiText;

  @NonNull
  public final KiwiText thirdKiwiText;

  @NonNull
  public final AppCompatTextView thirdTextView;

  public TvFragmentEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage,
      @NonNull FakeWeightTextView weightText, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView, @NonNull KiwiText firstKiwiText,
      @NonNull KiwiText secondKiwiText, @NonNull KiwiText thirdKiwiText,
      @NonNull AppCompatTextView thirdTextView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.weightText = weightText;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.firstKiwiText = firstKiwiText;
    this.secondKiwiText = secondKiwiText;
    this.thirdKiwiText = thirdKiwiText;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495516, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentEmptyBinding bind(@NonNull View rootView) {
    // Holds the most recent ID tried, and the throw after the block reads it, so every lookup must
    // assign id before calling findViewById.
    int id;
    missingId: {
      id = 2131299139;
      AppCompatImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131299649;
      AppCompatImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131299650;
      AppCompatImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131299651;
      AppCompatImageView fourthImage = rootView.findViewById(id);
      if (fourthImage == null) {
        break missingId;
      }

      // FakeWeightTextView is a project class, and the lookup only requires that the view at this
      // ID be that type or a subclass of it.
      id = 2131303509;
      FakeWeightTextView weightText = rootView.findViewById(id);
      if (weightText == null) {
        break missingId;
      }

      id = 2131303637;
      AppCompatTextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131303749;
      AppCompatTextView secondTextView = rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131303908;
      KiwiText firstKiwiText = rootView.findViewById(id);
      if (firstKiwiText == null) {
        break missingId;
      }

      id = 2131303909;
      KiwiText secondKiwiText = rootView.findViewById(id);
      if (secondKiwiText == null) {
        break missingId;
      }

      id = 2131303910;
      KiwiText thirdKiwiText = rootView.findViewById(id);
      if (thirdKiwiText == null) {
        break missingId;
      }

      id = 2131303911;
      // The last declared field is resolved last. If several views are missing, only the earliest
      // in this sequence is reported, and restoring it may expose the next one on the following
      // run.
      AppCompatTextView thirdTextView = rootView.findViewById(id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only on the success path, so even with all eleven
      // children found, a root of another type ends in ClassCastException.
      return new TvFragmentEmptyBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, weightText, firstTextView, secondTextView, firstKiwiText,
          secondKiwiText, thirdKiwiText, thirdTextView);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not in the app's resources,
    // and that exception then replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
