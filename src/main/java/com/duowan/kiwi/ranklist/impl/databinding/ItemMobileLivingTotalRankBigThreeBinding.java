/*
 * Binds a LinearLayout-rooted tree and holds eleven required children: six KiwiImageView views, a
 * LinearLayout, a RelativeLayout and three KiwiText views. The inflate overloads create the tree
 * and defer to bind, which finds each child by ID in a fixed ascending order. If any child is
 * missing, bind throws a NullPointerException naming that resource, so a successful return means
 * every field is non-null. Five of the ID values also occur in ItemHeartRankBinding, where they
 * are bound to different view classes. Each binding therefore needs its own layout, matching its
 * own expected types.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemMobileLivingTotalRankBigThreeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * All eleven child fields are final and set only by the constructor, which bind calls once every
   * lookup has succeeded.
   */
  @NonNull
  public final KiwiImageView rankImageOne;

  @NonNull
  public final KiwiImageView rankImageTwo;

  @NonNull
  public final KiwiImageView rankImageThree;

  @NonNull
  public final KiwiImageView imageFour;

  @NonNull
  public final KiwiImageView imageFive;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final KiwiText textFirst;

  @NonNull
  public final KiwiText textSecond;

  @NonNull
  public final KiwiText textThird;

  @NonNull
  public final KiwiImageView iconImage;

  /**
   * Argument order matches bind's lookup order, and the constructor copies each reference without
   * checking it.
   */
  public ItemMobileLivingTotalRankBigThreeBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiImageView rankImageOne, @NonNull KiwiImageView rankImageTwo,
      @NonNull KiwiImageView rankImageThree, @NonNull KiwiImageView imageFour,
      @NonNull KiwiImageView imageFive, @NonNull LinearLayout infoLayout,
      @NonNull RelativeLayout rowLayout, @NonNull KiwiText textFirst,
      @NonNull KiwiText textSecond, @NonNull KiwiText textThird,
      @NonNull KiwiImageView iconImage) {
    this.rootView = rootView;
    this.rankImageOne = rankImageOne;
    this.rankImageTwo = rankImageTwo;
    this.rankImageThree = rankImageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.infoLayout = infoLayout;
    this.rowLayout = rowLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileLivingTotalRankBigThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileLivingTotalRankBigThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while inflation leaves the view detached. The addView call
    // then attaches it only if attachToParent is true, and needs parent to be non-null.
    View root = inflater.inflate(2131494609, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileLivingTotalRankBigThreeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction and carries the failed ID in id to the
    // exception below.
    missingId: {
      id = 2131299485;
      KiwiImageView rankImageOne = rootView.findViewById(id);
      if (rankImageOne == null) {
        break missingId;
      }

      id = 2131299550;
      KiwiImageView rankImageTwo = rootView.findViewById(id);
      if (rankImageTwo == null) {
        break missingId;
      }

      // 2131299751 is looked up as a KiwiImageView here, and ItemHeartRankBinding also looks it up
      // as a KiwiImageView.
      id = 2131299751;
      KiwiImageView rankImageThree = rootView.findViewById(id);
      if (rankImageThree == null) {
        break missingId;
      }

      id = 2131299765;
      KiwiImageView imageFour = rootView.findViewById(id);
      if (imageFour == null) {
        break missingId;
      }

      // Example: if the view for 2131299835 is missing, the four earlier lookups succeed, id is
      // left at 2131299835 and the later six are never tried.
      id = 2131299835;
      KiwiImageView imageFive = rootView.findViewById(id);
      if (imageFive == null) {
        break missingId;
      }

      id = 2131300194;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131302134;
      RelativeLayout rowLayout = rootView.findViewById(id);
      if (rowLayout == null) {
        break missingId;
      }

      // ItemHeartRankBinding types this same ID value as AlternateBoldTextView. Here the
      // assignment casts it to KiwiText, so a view of a different class throws ClassCastException.
      id = 2131303447;
      KiwiText textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131303631;
      KiwiText textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131303713;
      KiwiText textThird = rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131303754;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws. Only this line returns a binding.
      return new ItemMobileLivingTotalRankBigThreeBinding((LinearLayout) rootView, rankImageOne,
          rankImageTwo, rankImageThree, imageFour, imageFive, infoLayout, rowLayout, textFirst,
          textSecond, textThird, iconImage);
    }
    // Reached only through a break, so the message names the first ID in lookup order whose view
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
