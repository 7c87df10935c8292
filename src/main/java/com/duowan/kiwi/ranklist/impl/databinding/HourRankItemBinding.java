/*
 * Binds a view tree with a RelativeLayout root and five required children: a CircleImageView, two
 * KiwiText views, a KiwiImageView and an AlternateBoldTextView. The inflate overloads produce the
 * tree and hand it to bind, which resolves the children in order and builds the holder only if all
 * are present. It uses the same five ID values as HourRankAnchorItemBinding, but the fifth is
 * typed as AlternateBoldTextView here rather than KiwiText.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class HourRankItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final KiwiText textFirst;

  @NonNull
  public final KiwiText textSecond;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final AlternateBoldTextView boldText;

  /**
   * Stores the references as given; bind is what guarantees each argument was found.
   */
  public HourRankItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull KiwiText textFirst,
      @NonNull KiwiText textSecond, @NonNull KiwiImageView iconImage,
      @NonNull AlternateBoldTextView boldText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.iconImage = iconImage;
    this.boldText = boldText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. addView runs just when attachToParent is
    // true, and on a null parent that call throws.
    View root = inflater.inflate(2131493909, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourRankItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set, skipping construction and reaching the
    // exception.
    missingId: {
      id = 2131298950;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131298951;
      KiwiText textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131298952;
      KiwiText textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131298953;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // The result is cast to AlternateBoldTextView on assignment, so a view of another class
      // under this ID throws ClassCastException rather than breaking out.
      id = 2131298954;
      AlternateBoldTextView boldText = rootView.findViewById(id);
      if (boldText == null) {
        break missingId;
      }

      return new HourRankItemBinding((RelativeLayout) rootView, avatarImage, textFirst, textSecond,
          iconImage, boldText);
    }
    // Builds the message from the resource name of the last ID tried, which is the one whose view
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
