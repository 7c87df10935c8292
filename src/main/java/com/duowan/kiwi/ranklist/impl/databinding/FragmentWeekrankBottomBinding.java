/*
 * Holds typed references to the children of a view tree whose root is a ConstraintLayout. The two
 * inflate overloads inflate the layout, optionally attach it to a parent, and pass the root to
 * bind. bind looks up eight children in a fixed order and fills the immutable fields in one
 * constructor call. If any child is missing, bind stops at that child and throws a
 * NullPointerException naming its resource. Callers must use bind on a tree of exactly this shape,
 * since every field is required.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentWeekrankBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final KiwiText textFirst;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final KiwiText textSecond;

  @NonNull
  public final AlternateBoldTextView boldText;

  @NonNull
  public final KiwiText textThird;

  @NonNull
  public final KiwiText textFourth;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText textFifth;

  /**
   * Only stores references and does no lookups or checks, so callers normally go through bind
   * rather than this constructor.
   */
  public FragmentWeekrankBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull KiwiText textFirst,
      @NonNull CircleImageView avatarImage, @NonNull KiwiText textSecond,
      @NonNull AlternateBoldTextView boldText, @NonNull KiwiText textThird,
      @NonNull KiwiText textFourth, @NonNull KiwiImageView iconImage,
      @NonNull KiwiText textFifth) {
    this.rootView = rootView;
    this.layout = layout;
    this.textFirst = textFirst;
    this.avatarImage = avatarImage;
    this.textSecond = textSecond;
    this.boldText = boldText;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.iconImage = iconImage;
    this.textFifth = textFifth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekrankBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekrankBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation without attaching the view. Attachment
    // happens only through addView, which dereferences parent, so attachToParent set to true with
    // a null parent throws.
    View root = inflater.inflate(2131493811, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekrankBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. A break therefore leaves id set to the
    // first ID, in lookup order, that found no view, and the code after the block reports that
    // one.
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout, before any child
      // lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131304584;
      // findViewById searches the root and its descendants. Its generic result is cast on
      // assignment, so a view of the wrong class under this ID fails with ClassCastException
      // instead of returning null.
      KiwiText textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131304585;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131304586;
      KiwiText textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131304587;
      AlternateBoldTextView boldText = rootView.findViewById(id);
      if (boldText == null) {
        break missingId;
      }

      id = 2131304588;
      KiwiText textThird = rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131304589;
      KiwiText textFourth = rootView.findViewById(id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131304590;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131304591;
      KiwiText textFifth = rootView.findViewById(id);
      if (textFifth == null) {
        break missingId;
      }

      return new FragmentWeekrankBottomBinding((ConstraintLayout) rootView, layout, textFirst,
          avatarImage, textSecond, boldText, textThird, textFourth, iconImage, textFifth);
    }
    // This line is reached only through a break. For example, if the views for the first two IDs
    // exist but not the one for 2131304586, the message names that third resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
