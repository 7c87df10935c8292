/*
 * Binds the property_detail_panel views, which are inflated straight into a parent supplied by the
 * caller instead of under a root of their own. inflate adds the layout to parent and then runs
 * bind on parent, so rootView is that parent and the lookups search everything beneath it. bind
 * checks name, type, benefit, price, date, count, tip and description texts, an info container and
 * a tip image in a fixed order. It throws a NullPointerException naming the first of the twelve
 * ids not found.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PropertyDetailPanelBinding implements ViewBinding {
  /**
   * When created through inflate this is the parent passed in, so this layout does not fix its
   * class.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiText tvPropsName;

  @NonNull
  public final KiwiText tvBitu;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final KiwiText tvType;

  @NonNull
  public final KiwiText tvBenefit;

  @NonNull
  public final KiwiText tvFlowerPrice;

  @NonNull
  public final KiwiText tvExpiredDate;

  @NonNull
  public final KiwiText tvOwnedForDays;

  @NonNull
  public final KiwiText tvGiftCount;

  @NonNull
  public final KiwiImageView ivTips;

  @NonNull
  public final KiwiText tvTips;

  @NonNull
  public final KiwiText tvDesc;

  public PropertyDetailPanelBinding(@NonNull View rootView, @NonNull KiwiText tvPropsName,
      @NonNull KiwiText tvBitu, @NonNull LinearLayout infoContainer, @NonNull KiwiText tvType,
      @NonNull KiwiText tvBenefit, @NonNull KiwiText tvFlowerPrice, @NonNull KiwiText tvExpiredDate,
      @NonNull KiwiText tvOwnedForDays, @NonNull KiwiText tvGiftCount, @NonNull KiwiImageView ivTips,
      @NonNull KiwiText tvTips, @NonNull KiwiText tvDesc) {
    this.rootView = rootView;
    this.tvPropsName = tvPropsName;
    this.tvBitu = tvBitu;
    this.infoContainer = infoContainer;
    this.tvType = tvType;
    this.tvBenefit = tvBenefit;
    this.tvFlowerPrice = tvFlowerPrice;
    this.tvExpiredDate = tvExpiredDate;
    this.tvOwnedForDays = tvOwnedForDays;
    this.tvGiftCount = tvGiftCount;
    this.ivTips = ivTips;
    this.tvTips = tvTips;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyDetailPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The search covers the whole tree under rootView and findViewById returns the first match.
    // Another view there with one of these ids can therefore be picked up in place of the panel's
    // own.
    missingId: {
      id = R.id.tvPropsName;
      KiwiText tvPropsName = rootView.findViewById(id);
      if (tvPropsName == null) {
        break missingId;
      }

      id = R.id.tvBitu;
      KiwiText tvBitu = rootView.findViewById(id);
      if (tvBitu == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.tvType;
      KiwiText tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvBenefit;
      KiwiText tvBenefit = rootView.findViewById(id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tvFlowerPrice;
      KiwiText tvFlowerPrice = rootView.findViewById(id);
      if (tvFlowerPrice == null) {
        break missingId;
      }

      id = R.id.tvExpiredDate;
      KiwiText tvExpiredDate = rootView.findViewById(id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tvOwnedForDays;
      KiwiText tvOwnedForDays = rootView.findViewById(id);
      if (tvOwnedForDays == null) {
        break missingId;
      }

      id = R.id.tvGiftCount;
      KiwiText tvGiftCount = rootView.findViewById(id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      KiwiImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      KiwiText tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      KiwiText tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Unlike the detached bindings there is no cast here, so bind accepts a root of any View
      // class.
      return new PropertyDetailPanelBinding(rootView, tvPropsName, tvBitu, infoContainer, tvType, tvBenefit, tvFlowerPrice, tvExpiredDate, tvOwnedForDays, tvGiftCount, ivTips, tvTips, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PropertyDetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Backs up the @NonNull annotation at run time, failing with the message "parent" before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches whenever parent is non-null, so the panel's views become
    // parent's descendants and bind must be given parent. A second call on the same parent adds
    // another copy, and the lookups then return whichever match comes first.
    inflater.inflate(R.layout.property_detail_panel, parent);
    return bind(parent);
  }
}
