/*
 * Binds the item_mobile_living_week_two_three_rank layout, whose LinearLayout root holds
 * twenty-four required child views: ten rank images, two item layouts, four slot layouts, six
 * value texts and two badge images. inflate builds the view tree and passes its root to bind. bind
 * looks each child up by id in a fixed order and builds the binding through the constructor only
 * once all of them are found. The fields are public and final, so images and text can be set on
 * each slot directly. The first id not found ends binding with a NullPointerException naming that
 * id, so no partly filled binding is returned.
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

import com.duowan.kiwi.ranklist.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemMobileLivingWeekTwoThreeRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView rankImage1;

  @NonNull
  public final KiwiImageView rankImage2;

  @NonNull
  public final KiwiImageView rankImage3;

  @NonNull
  public final KiwiImageView rankImage4;

  @NonNull
  public final KiwiImageView rankImage5;

  @NonNull
  public final KiwiImageView rankImage6;

  @NonNull
  public final KiwiImageView rankImage7;

  @NonNull
  public final KiwiImageView rankImage8;

  @NonNull
  public final KiwiImageView rankImage9;

  @NonNull
  public final KiwiImageView rankImage10;

  @NonNull
  public final LinearLayout itemLayout1;

  @NonNull
  public final LinearLayout itemLayout2;

  @NonNull
  public final RelativeLayout slotLayout1;

  @NonNull
  public final RelativeLayout slotLayout2;

  @NonNull
  public final RelativeLayout slotLayout3;

  @NonNull
  public final RelativeLayout slotLayout4;

  @NonNull
  public final KiwiText valueText1;

  @NonNull
  public final KiwiText valueText2;

  @NonNull
  public final KiwiText valueText3;

  @NonNull
  public final KiwiText valueText4;

  @NonNull
  public final KiwiText valueText5;

  @NonNull
  public final KiwiText valueText6;

  @NonNull
  public final KiwiImageView badgeImage1;

  @NonNull
  public final KiwiImageView badgeImage2;

  /**
   * Takes views that are already resolved and does no lookups or checks of its own. A caller using
   * it directly, rather than through bind, must pass views from the same tree in the matching
   * parameter order. Because many parameters share a type, swapping two of them still compiles but
   * wires the wrong views.
   */
  public ItemMobileLivingWeekTwoThreeRankBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiImageView rankImage1, @NonNull KiwiImageView rankImage2,
      @NonNull KiwiImageView rankImage3, @NonNull KiwiImageView rankImage4,
      @NonNull KiwiImageView rankImage5, @NonNull KiwiImageView rankImage6,
      @NonNull KiwiImageView rankImage7, @NonNull KiwiImageView rankImage8,
      @NonNull KiwiImageView rankImage9, @NonNull KiwiImageView rankImage10,
      @NonNull LinearLayout itemLayout1, @NonNull LinearLayout itemLayout2,
      @NonNull RelativeLayout slotLayout1, @NonNull RelativeLayout slotLayout2,
      @NonNull RelativeLayout slotLayout3, @NonNull RelativeLayout slotLayout4,
      @NonNull KiwiText valueText1, @NonNull KiwiText valueText2, @NonNull KiwiText valueText3,
      @NonNull KiwiText valueText4, @NonNull KiwiText valueText5, @NonNull KiwiText valueText6,
      @NonNull KiwiImageView badgeImage1, @NonNull KiwiImageView badgeImage2) {
    this.rootView = rootView;
    this.rankImage1 = rankImage1;
    this.rankImage2 = rankImage2;
    this.rankImage3 = rankImage3;
    this.rankImage4 = rankImage4;
    this.rankImage5 = rankImage5;
    this.rankImage6 = rankImage6;
    this.rankImage7 = rankImage7;
    this.rankImage8 = rankImage8;
    this.rankImage9 = rankImage9;
    this.rankImage10 = rankImage10;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.slotLayout1 = slotLayout1;
    this.slotLayout2 = slotLayout2;
    this.slotLayout3 = slotLayout3;
    this.slotLayout4 = slotLayout4;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.badgeImage1 = badgeImage1;
    this.badgeImage2 = badgeImage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileLivingWeekTwoThreeRankBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileLivingWeekTwoThreeRankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for LayoutParams, since this call passes false for attaching. The
    // explicit addView below does the attaching, and it requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mobile_living_week_two_three_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout lacking a required id throws here even though the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMobileLivingWeekTwoThreeRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are tried in the order the fields are declared. If several views are absent, only the
    // first in this order is named, for example rank_image3 before value_text1, because the break
    // leaves the block at once.
    missingId: {
      id = R.id.rank_image1;
      KiwiImageView rankImage1 = rootView.findViewById(id);
      if (rankImage1 == null) {
        break missingId;
      }

      id = R.id.rank_image2;
      KiwiImageView rankImage2 = rootView.findViewById(id);
      if (rankImage2 == null) {
        break missingId;
      }

      id = R.id.rank_image3;
      KiwiImageView rankImage3 = rootView.findViewById(id);
      if (rankImage3 == null) {
        break missingId;
      }

      id = R.id.rank_image4;
      KiwiImageView rankImage4 = rootView.findViewById(id);
      if (rankImage4 == null) {
        break missingId;
      }

      id = R.id.rank_image5;
      KiwiImageView rankImage5 = rootView.findViewById(id);
      if (rankImage5 == null) {
        break missingId;
      }

      id = R.id.rank_image6;
      KiwiImageView rankImage6 = rootView.findViewById(id);
      if (rankImage6 == null) {
        break missingId;
      }

      id = R.id.rank_image7;
      KiwiImageView rankImage7 = rootView.findViewById(id);
      if (rankImage7 == null) {
        break missingId;
      }

      id = R.id.rank_image8;
      KiwiImageView rankImage8 = rootView.findViewById(id);
      if (rankImage8 == null) {
        break missingId;
      }

      id = R.id.rank_image9;
      KiwiImageView rankImage9 = rootView.findViewById(id);
      if (rankImage9 == null) {
        break missingId;
      }

      id = R.id.rank_image10;
      KiwiImageView rankImage10 = rootView.findViewById(id);
      if (rankImage10 == null) {
        break missingId;
      }

      // The lookups switch here from images to layout containers. findViewById returns the view as
      // the declared local type, so an id used by a view of another class fails with
      // ClassCastException rather than being treated as missing.
      id = R.id.item_layout1;
      LinearLayout itemLayout1 = rootView.findViewById(id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.item_layout2;
      LinearLayout itemLayout2 = rootView.findViewById(id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.slot_layout1;
      RelativeLayout slotLayout1 = rootView.findViewById(id);
      if (slotLayout1 == null) {
        break missingId;
      }

      id = R.id.slot_layout2;
      RelativeLayout slotLayout2 = rootView.findViewById(id);
      if (slotLayout2 == null) {
        break missingId;
      }

      id = R.id.slot_layout3;
      RelativeLayout slotLayout3 = rootView.findViewById(id);
      if (slotLayout3 == null) {
        break missingId;
      }

      id = R.id.slot_layout4;
      RelativeLayout slotLayout4 = rootView.findViewById(id);
      if (slotLayout4 == null) {
        break missingId;
      }

      // The six value_text ids are each a separate required lookup, just like the ten rank images
      // and the four slots.
      id = R.id.value_text1;
      KiwiText valueText1 = rootView.findViewById(id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.value_text2;
      KiwiText valueText2 = rootView.findViewById(id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.value_text3;
      KiwiText valueText3 = rootView.findViewById(id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.value_text4;
      KiwiText valueText4 = rootView.findViewById(id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.value_text5;
      KiwiText valueText5 = rootView.findViewById(id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.value_text6;
      KiwiText valueText6 = rootView.findViewById(id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.badge_image1;
      KiwiImageView badgeImage1 = rootView.findViewById(id);
      if (badgeImage1 == null) {
        break missingId;
      }

      id = R.id.badge_image2;
      KiwiImageView badgeImage2 = rootView.findViewById(id);
      if (badgeImage2 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null; the root must be a
      // LinearLayout for the cast to succeed.
      return new ItemMobileLivingWeekTwoThreeRankBinding((LinearLayout) rootView, rankImage1,
          rankImage2, rankImage3, rankImage4, rankImage5, rankImage6, rankImage7, rankImage8,
          rankImage9, rankImage10, itemLayout1, itemLayout2, slotLayout1, slotLayout2, slotLayout3,
          slotLayout4, valueText1, valueText2, valueText3, valueText4, valueText5, valueText6,
          badgeImage1, badgeImage2);
    }
    // id still holds the last value assigned before the break, which is the id whose view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
