/*
 * Binds a layout with a RelativeLayout root holding two BLTextView labels, six image views and
 * four text views, so callers use fields instead of repeated lookups. inflate creates the layout,
 * optionally attaches it, and passes the root to bind. bind resolves 12 ids in a fixed order and
 * builds the binding only when all are present. The first missing id is turned into its resource
 * name and thrown inside a NullPointerException.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLTextView;

public final class DialogAvatarScoreBinding implements ViewBinding {
  /**
   * bind casts the received root to RelativeLayout, so a layout with another root type cannot
   * produce this binding.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BLTextView firstLabel;

  @NonNull
  public final BLTextView secondLabel;

  @NonNull
  public final KiwiImageView iconOne;

  @NonNull
  public final KiwiImageView iconTwo;

  @NonNull
  public final KiwiImageView iconThree;

  @NonNull
  public final KiwiText scoreText;

  @NonNull
  public final KiwiImageView iconFour;

  @NonNull
  public final KiwiImageView iconFive;

  @NonNull
  public final KiwiImageView iconSix;

  @NonNull
  public final KiwiText valueOne;

  @NonNull
  public final KiwiText valueTwo;

  @NonNull
  public final KiwiText valueThree;

  /**
   * Assigns 12 views and the root with no validation. Non-null fields are guaranteed only for
   * instances built by bind.
   */
  public DialogAvatarScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull BLTextView firstLabel, @NonNull BLTextView secondLabel,
      @NonNull KiwiImageView iconOne, @NonNull KiwiImageView iconTwo,
      @NonNull KiwiImageView iconThree, @NonNull KiwiText scoreText,
      @NonNull KiwiImageView iconFour, @NonNull KiwiImageView iconFive,
      @NonNull KiwiImageView iconSix, @NonNull KiwiText valueOne, @NonNull KiwiText valueTwo,
      @NonNull KiwiText valueThree) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.scoreText = scoreText;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root and not the parent. The parent,
    // if given, still supplies LayoutParams.
    View root = inflater.inflate(2131493388, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's subtree. Views are found in declaration order, and any null
   * result sends control to the error path.
   */
  @NonNull
  public static DialogAvatarScoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The first two ids are the same ones the two-button binding uses, so this layout carries
      // BLTextViews under the same ids. They resolve independently, because each lookup is scoped
      // to its own root.
      id = 2131297179;
      BLTextView firstLabel = (BLTextView) rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131297186;
      BLTextView secondLabel = (BLTextView) rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131301152;
      // The first three image views use consecutive ids, and each is cast to KiwiImageView before
      // the null check. A view of another class under the id throws ClassCastException.
      KiwiImageView iconOne = (KiwiImageView) rootView.findViewById(id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131301153;
      KiwiImageView iconTwo = (KiwiImageView) rootView.findViewById(id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131301154;
      KiwiImageView iconThree = (KiwiImageView) rootView.findViewById(id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131301155;
      // scoreText sits between the third and fourth image lookups. If scoreText and a later view
      // are both missing, the reported id is scoreText's.
      KiwiText scoreText = (KiwiText) rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = 2131302782;
      // The next three image views and the three value texts use another run of consecutive ids
      // and follow the same find-and-check steps.
      KiwiImageView iconFour = (KiwiImageView) rootView.findViewById(id);
      if (iconFour == null) {
        break missingId;
      }

      id = 2131302783;
      KiwiImageView iconFive = (KiwiImageView) rootView.findViewById(id);
      if (iconFive == null) {
        break missingId;
      }

      id = 2131302784;
      KiwiImageView iconSix = (KiwiImageView) rootView.findViewById(id);
      if (iconSix == null) {
        break missingId;
      }

      id = 2131302785;
      KiwiText valueOne = (KiwiText) rootView.findViewById(id);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131302786;
      KiwiText valueTwo = (KiwiText) rootView.findViewById(id);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131302787;
      KiwiText valueThree = (KiwiText) rootView.findViewById(id);
      if (valueThree == null) {
        break missingId;
      }

      // Runs only after all 12 lookups succeed. The RelativeLayout cast of the root is checked
      // only here.
      return new DialogAvatarScoreBinding((RelativeLayout) rootView, firstLabel, secondLabel,
          iconOne, iconTwo, iconThree, scoreText, iconFour, iconFive, iconSix, valueOne, valueTwo,
          valueThree);
    }
    // id still holds the failing lookup. getResourceName gives its package:type/entry form, or
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces when the binding is created, as a NullPointerException whose
    // message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
