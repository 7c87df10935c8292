/*
 * Wraps a header layout rooted in a ConstraintLayout that holds six KiwiImageView and five
 * KiwiText children, and gives callers a typed field for each one so they need no repeated view
 * lookups. The inflate methods build R.layout.layout_custom_headernew_open and pass the root to
 * bind. bind finds every child by id and either returns a fully filled binding or throws. All
 * fields are final and set once in the constructor, so a binding always reflects the one view tree
 * it was built from.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCustomHeadernewOpenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView imageFirst;

  @NonNull
  public final KiwiImageView imageSecond;

  @NonNull
  public final KiwiImageView imageThird;

  @NonNull
  public final KiwiText textFirst;

  @NonNull
  public final KiwiText textSecond;

  @NonNull
  public final KiwiImageView imageFourth;

  @NonNull
  public final KiwiImageView imageFifth;

  @NonNull
  public final KiwiText textThird;

  @NonNull
  public final KiwiText textFourth;

  @NonNull
  public final KiwiImageView imageSixth;

  @NonNull
  public final KiwiText textFifth;

  /**
   * Assigns each view to its field as given. Several parameters share a type, so the argument
   * order in bind must match this list: a swapped pair still compiles but puts views in the wrong
   * fields.
   */
  public LayoutCustomHeadernewOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView imageFirst, @NonNull KiwiImageView imageSecond,
      @NonNull KiwiImageView imageThird, @NonNull KiwiText textFirst,
      @NonNull KiwiText textSecond, @NonNull KiwiImageView imageFourth,
      @NonNull KiwiImageView imageFifth, @NonNull KiwiText textThird, @NonNull KiwiText textFourth,
      @NonNull KiwiImageView imageSixth, @NonNull KiwiText textFifth) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.imageSixth = imageSixth;
    this.textFifth = textFifth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomHeadernewOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomHeadernewOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the inflater's return value as the
    // inflated layout itself. Attaching through the inflater would return parent instead, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.layout_custom_headernew_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomHeadernewOpenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first child that was not found, and the code after the block reports exactly
    // that child. For example, if the view with id 2131297569 is absent, the three images before
    // it were found, and textFirst's id is the one reported.
    missingId: {
      id = 2131297565;
      KiwiImageView imageFirst = rootView.findViewById(id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131297567;
      KiwiImageView imageSecond = rootView.findViewById(id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131297568;
      KiwiImageView imageThird = rootView.findViewById(id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131297569;
      KiwiText textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131297570;
      KiwiText textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131297571;
      KiwiImageView imageFourth = rootView.findViewById(id);
      if (imageFourth == null) {
        break missingId;
      }

      id = 2131297572;
      KiwiImageView imageFifth = rootView.findViewById(id);
      if (imageFifth == null) {
        break missingId;
      }

      id = 2131297573;
      KiwiText textThird = rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131297580;
      KiwiText textFourth = rootView.findViewById(id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131297581;
      KiwiImageView imageSixth = rootView.findViewById(id);
      if (imageSixth == null) {
        break missingId;
      }

      id = 2131297582;
      KiwiText textFifth = rootView.findViewById(id);
      if (textFifth == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout. Any other root
      // type throws ClassCastException here, after all the child lookups have succeeded.
      return new LayoutCustomHeadernewOpenBinding((ConstraintLayout) rootView, imageFirst,
          imageSecond, imageThird, textFirst, textSecond, imageFourth, imageFifth, textThird,
          textFourth, imageSixth, textFifth);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
