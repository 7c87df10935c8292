/*
 * Inflates the send-gift dialog layout and collects its cancel and send buttons, gift icon and
 * background, count and price labels, and title and description text. bind looks up the eight
 * views in a fixed order and throws a NullPointerException naming the first missing resource.
 * Otherwise it hands the views to the constructor, whose parameter order differs from the field
 * order. Nothing besides these view references is kept.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.accompany.api.view.BorderTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLTextView;

public final class DialogSendGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnSend;

  @NonNull
  public final KiwiImageView giftBackground;

  @NonNull
  public final KiwiImageView ivGiftIcon;

  @NonNull
  public final BorderTextView newGiftCount;

  @NonNull
  public final BorderTextView newGiftPrice;

  @NonNull
  public final KiwiText tvGiftDesc;

  @NonNull
  public final KiwiText tvGiftTitle;

  /**
   * btnCancel comes first here and btnSend last, and the count and price labels come before the
   * icon. Callers passing views by position must follow this order. The two buttons, the two
   * border labels and the two KiwiTexts share types, so a swap would still compile.
   */
  public DialogSendGiftBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnCancel,
      @NonNull KiwiImageView giftBackground, @NonNull BorderTextView newGiftCount,
      @NonNull BorderTextView newGiftPrice, @NonNull KiwiImageView ivGiftIcon,
      @NonNull KiwiText tvGiftDesc, @NonNull KiwiText tvGiftTitle,
      @NonNull BLTextView btnSend) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.giftBackground = giftBackground;
    this.ivGiftIcon = ivGiftIcon;
    this.newGiftCount = newGiftCount;
    this.newGiftPrice = newGiftPrice;
    this.tvGiftDesc = tvGiftDesc;
    this.tvGiftTitle = tvGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. Attaching happens in the addView
    // branch, which needs a non-null parent, and then the new root is bound.
    View root = inflater.inflate(2131493440, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendGiftBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = 2131302382;
      // Lookup order matches the constructor order and ends with btnSend, so a layout lacking both
      // buttons reports btnCancel.
      BLTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = 2131302385;
      KiwiImageView giftBackground = rootView.findViewById(id);
      if (giftBackground == null) {
        break missingId;
      }

      id = 2131302386;
      BorderTextView newGiftCount = rootView.findViewById(id);
      if (newGiftCount == null) {
        break missingId;
      }

      id = 2131302387;
      BorderTextView newGiftPrice = rootView.findViewById(id);
      if (newGiftPrice == null) {
        break missingId;
      }

      id = 2131302388;
      KiwiImageView ivGiftIcon = rootView.findViewById(id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = 2131302389;
      KiwiText tvGiftDesc = rootView.findViewById(id);
      if (tvGiftDesc == null) {
        break missingId;
      }

      id = 2131302390;
      KiwiText tvGiftTitle = rootView.findViewById(id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = 2131302391;
      BLTextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that root type; any other root raises
      // ClassCastException.
      return new DialogSendGiftBinding((ConstraintLayout) rootView, btnCancel, giftBackground,
          newGiftCount, newGiftPrice, ivGiftIcon, tvGiftDesc, tvGiftTitle, btnSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
