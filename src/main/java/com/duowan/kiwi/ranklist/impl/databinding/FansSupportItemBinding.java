/*
 * Binds the fans_support_item layout: a ConstraintLayout root and seven required child views.
 * inflate builds the layout and passes its root to bind, which looks up the children one by one
 * and builds the binding only when all are found. On the first failed lookup, bind throws a
 * NullPointerException naming the missing id. Several fields take views whose ids use other names,
 * so the id in bind, not the field name, decides which view a field holds.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.ranklist.impl.R;
import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FansSupportItemBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the incoming view to ConstraintLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FansLabelView fansLabel;

  @NonNull
  public final KiwiText fansSupportGiftName;

  @NonNull
  public final KiwiImageView fansSupportImg;

  @NonNull
  public final AlternateBoldTextView fansSupportRank;

  @NonNull
  public final KiwiText fansSupportValue;

  @NonNull
  public final KiwiText textCount;

  /**
   * Stores the views unchecked; bind supplies them only after every lookup has succeeded.
   */
  public FansSupportItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content,
      @NonNull FansLabelView fansLabel, @NonNull KiwiText fansSupportGiftName,
      @NonNull KiwiImageView fansSupportImg, @NonNull AlternateBoldTextView fansSupportRank,
      @NonNull KiwiText fansSupportValue, @NonNull KiwiText textCount) {
    this.rootView = rootView;
    this.content = content;
    this.fansLabel = fansLabel;
    this.fansSupportGiftName = fansSupportGiftName;
    this.fansSupportImg = fansSupportImg;
    this.fansSupportRank = fansSupportRank;
    this.fansSupportValue = fansSupportValue;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansSupportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansSupportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the root view that bind expects; addView attaches it below
    // when asked.
    View root = inflater.inflate(R.layout.fans_support_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansSupportItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Lookups run in the order listed, so when several views are missing the message names the
    // earliest; if both rank and text_count are absent, id holds R.id.rank at the break.
    missingId: {
      // content is found under R.id.container.
      id = R.id.container;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fans_label;
      FansLabelView fansLabel = rootView.findViewById(id);
      if (fansLabel == null) {
        break missingId;
      }

      // fansSupportGiftName is bound to the view with id heart_value.
      id = R.id.heart_value;
      KiwiText fansSupportGiftName = rootView.findViewById(id);
      if (fansSupportGiftName == null) {
        break missingId;
      }

      // fansSupportImg is bound to item_avatar, and below fansSupportRank to rank, so renaming a
      // field leaves the view it receives unchanged.
      id = R.id.item_avatar;
      KiwiImageView fansSupportImg = rootView.findViewById(id);
      if (fansSupportImg == null) {
        break missingId;
      }

      id = R.id.rank;
      AlternateBoldTextView fansSupportRank = rootView.findViewById(id);
      if (fansSupportRank == null) {
        break missingId;
      }

      id = R.id.fans_support_value;
      KiwiText fansSupportValue = rootView.findViewById(id);
      if (fansSupportValue == null) {
        break missingId;
      }

      id = R.id.text_count;
      KiwiText textCount = rootView.findViewById(id);
      if (textCount == null) {
        break missingId;
      }

      // Reached only once all seven lookups returned non-null views.
      return new FansSupportItemBinding((ConstraintLayout) rootView, content, fansLabel,
          fansSupportGiftName, fansSupportImg, fansSupportRank, fansSupportValue, textCount);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
