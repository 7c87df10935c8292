/*
 * Binds one order receipt row layout, with a ConstraintLayout root, to an avatar image and five
 * text views. The single-argument inflate is shorthand for a null parent and no attaching. Every
 * path ends in bind, which resolves the six children one by one and throws a NullPointerException
 * naming the first id with no matching view.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.RoundCornerImageView;

public final class ItemPitayaOrderReceiptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Its type is fixed by the cast in bind, so a view of another class under that id throws
   * ClassCastException there instead of the missing-view exception.
   */
  @NonNull
  public final RoundCornerImageView rivPitayaOrderavatar;

  @NonNull
  public final TextView tvPitayaOrdercolorlabel;

  @NonNull
  public final TextView tvPitayaOrderprice;

  @NonNull
  public final TextView tvPitayaOrderstatus;

  @NonNull
  public final TextView tvPitayaOrdersub;

  @NonNull
  public final TextView tvPitayaOrdertitle;

  public ItemPitayaOrderReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView rivPitayaOrderavatar,
      @NonNull TextView tvPitayaOrdercolorlabel, @NonNull TextView tvPitayaOrderprice,
      @NonNull TextView tvPitayaOrderstatus, @NonNull TextView tvPitayaOrdersub,
      @NonNull TextView tvPitayaOrdertitle) {
    this.rootView = rootView;
    this.rivPitayaOrderavatar = rivPitayaOrderavatar;
    this.tvPitayaOrdercolorlabel = tvPitayaOrdercolorlabel;
    this.tvPitayaOrderprice = tvPitayaOrderprice;
    this.tvPitayaOrderstatus = tvPitayaOrderstatus;
    this.tvPitayaOrdersub = tvPitayaOrdersub;
    this.tvPitayaOrdertitle = tvPitayaOrdertitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPitayaOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no ViewGroup to build layout params from. The root's
    // own layout attributes are therefore not applied until a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPitayaOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494628, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPitayaOrderReceiptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Trace: if the status text view is absent, the avatar, color label and price lookups have
    // already passed. id then holds 2131301883, and the exception message ends with that id's
    // resource name.
    missingId: {
      id = 2131301880;
      RoundCornerImageView rivPitayaOrderavatar = (RoundCornerImageView) rootView.findViewById(id);
      if (rivPitayaOrderavatar == null) {
        break missingId;
      }

      id = 2131301881;
      TextView tvPitayaOrdercolorlabel = (TextView) rootView.findViewById(id);
      if (tvPitayaOrdercolorlabel == null) {
        break missingId;
      }

      id = 2131301882;
      TextView tvPitayaOrderprice = (TextView) rootView.findViewById(id);
      if (tvPitayaOrderprice == null) {
        break missingId;
      }

      id = 2131301883;
      TextView tvPitayaOrderstatus = (TextView) rootView.findViewById(id);
      if (tvPitayaOrderstatus == null) {
        break missingId;
      }

      id = 2131301884;
      TextView tvPitayaOrdersub = (TextView) rootView.findViewById(id);
      if (tvPitayaOrdersub == null) {
        break missingId;
      }

      id = 2131301885;
      TextView tvPitayaOrdertitle = (TextView) rootView.findViewById(id);
      if (tvPitayaOrdertitle == null) {
        break missingId;
      }

      // Reaching this point means all six lookups returned non-null, which is what the @NonNull
      // annotations on the fields rely on.
      return new ItemPitayaOrderReceiptBinding((ConstraintLayout) rootView, rivPitayaOrderavatar,
          tvPitayaOrdercolorlabel, tvPitayaOrderprice, tvPitayaOrderstatus, tvPitayaOrdersub,
          tvPitayaOrdertitle);
    }
    // getResourceName resolves the id held at the break. It throws its own exception if the id is
    // not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
