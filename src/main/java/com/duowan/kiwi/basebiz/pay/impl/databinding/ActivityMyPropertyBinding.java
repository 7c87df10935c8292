/*
 * Wraps the views of an inflated account and property screen so callers reach each required child
 * through a typed final field instead of repeated lookups. The inflate overloads create the view
 * tree and hand it to bind, which finds every child by ID and builds the binding only when all of
 * them exist. bind is the single place where views are checked, so the constructor trusts its
 * arguments. If any lookup fails, no binding is made, and the exception names the first missing
 * view's resource.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.UserInfoCell;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * Holds one reference per required child view; none is optional, so a layout missing any of them
 * cannot produce an instance.
 */
public final class ActivityMyPropertyBinding implements ViewBinding {
  @NonNull
  public final UserInfoCell accountCell;

  @NonNull
  public final KiwiImageView avatarImage;

  @NonNull
  public final UserInfoCell balanceCell;

  @NonNull
  public final KiwiText balanceText;

  @NonNull
  public final KiwiImageView bannerImage;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final KiwiText footerText;

  @NonNull
  public final UserInfoCell helpCell;

  @NonNull
  public final UserInfoCell historyCell;

  @NonNull
  public final KiwiText hintText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final KiwiText nicknameText;

  @NonNull
  public final UserInfoCell rechargeCell;

  @NonNull
  public final KiwiText rechargeText;

  @NonNull
  public final RelativeLayout rechargeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final UserInfoCell settingCell;

  @NonNull
  public final UserInfoCell withdrawCell;

  @NonNull
  public final KiwiText withdrawText;

  @NonNull
  public final RelativeLayout withdrawLayout;

  @NonNull
  public final KiwiImageView vipImage;

  public ActivityMyPropertyBinding(@NonNull ScrollView scrollView,
      @NonNull RelativeLayout containerLayout, @NonNull UserInfoCell accountCell,
      @NonNull KiwiImageView avatarImage, @NonNull KiwiImageView vipImage,
      @NonNull KiwiText nicknameText, @NonNull UserInfoCell balanceCell,
      @NonNull UserInfoCell rechargeCell, @NonNull UserInfoCell withdrawCell,
      @NonNull UserInfoCell historyCell, @NonNull KiwiImageView bannerImage,
      @NonNull UserInfoCell settingCell, @NonNull View dividerView,
      @NonNull UserInfoCell helpCell, @NonNull LinearLayout infoLayout,
      @NonNull KiwiText balanceText, @NonNull KiwiText rechargeText,
      @NonNull KiwiText withdrawText, @NonNull RelativeLayout rechargeLayout,
      @NonNull RelativeLayout withdrawLayout, @NonNull KiwiText hintText,
      @NonNull KiwiText footerText) {
    this.scrollView = scrollView;
    this.containerLayout = containerLayout;
    this.accountCell = accountCell;
    this.avatarImage = avatarImage;
    this.vipImage = vipImage;
    this.nicknameText = nicknameText;
    this.balanceCell = balanceCell;
    this.rechargeCell = rechargeCell;
    this.withdrawCell = withdrawCell;
    this.historyCell = historyCell;
    this.bannerImage = bannerImage;
    this.settingCell = settingCell;
    this.dividerView = dividerView;
    this.helpCell = helpCell;
    this.infoLayout = infoLayout;
    this.balanceText = balanceText;
    this.rechargeText = rechargeText;
    this.withdrawText = withdrawText;
    this.rechargeLayout = rechargeLayout;
    this.withdrawLayout = withdrawLayout;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind cast from the view it was given, which is the top of the
    // inflated tree.
    return scrollView;
  }

  @NonNull
  public static ActivityMyPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, leaving attaching to the explicit step below.
    View root = inflater.inflate(2131492998, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPropertyBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still identifies the view that
    // was not found.
    int id;
    // Each failed lookup leaves the labeled block early and skips every later lookup. For example,
    // if the container is found but the account cell is not, id still holds the account cell's ID
    // and the message names that view.
    missingId: {
      id = 2131296842;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131296957;
      UserInfoCell accountCell = rootView.findViewById(id);
      if (accountCell == null) {
        break missingId;
      }

      id = 2131297337;
      KiwiImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297338;
      KiwiImageView vipImage = rootView.findViewById(id);
      if (vipImage == null) {
        break missingId;
      }

      id = 2131298774;
      KiwiText nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = 2131298775;
      UserInfoCell balanceCell = rootView.findViewById(id);
      if (balanceCell == null) {
        break missingId;
      }

      id = 2131298959;
      UserInfoCell rechargeCell = rootView.findViewById(id);
      if (rechargeCell == null) {
        break missingId;
      }

      id = 2131298962;
      UserInfoCell withdrawCell = rootView.findViewById(id);
      if (withdrawCell == null) {
        break missingId;
      }

      id = 2131298972;
      UserInfoCell historyCell = rootView.findViewById(id);
      if (historyCell == null) {
        break missingId;
      }

      id = 2131299319;
      KiwiImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = 2131301020;
      UserInfoCell settingCell = rootView.findViewById(id);
      if (settingCell == null) {
        break missingId;
      }

      id = 2131301644;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131304173;
      UserInfoCell helpCell = rootView.findViewById(id);
      if (helpCell == null) {
        break missingId;
      }

      id = 2131304174;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131304601;
      KiwiText balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = 2131304632;
      KiwiText rechargeText = rootView.findViewById(id);
      if (rechargeText == null) {
        break missingId;
      }

      id = 2131304633;
      KiwiText withdrawText = rootView.findViewById(id);
      if (withdrawText == null) {
        break missingId;
      }

      id = 2131304634;
      RelativeLayout rechargeLayout = rootView.findViewById(id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = 2131304635;
      RelativeLayout withdrawLayout = rootView.findViewById(id);
      if (withdrawLayout == null) {
        break missingId;
      }

      id = 2131304636;
      KiwiText hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131304637;
      KiwiText footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned views. The cast requires the root itself to be a
      // ScrollView, otherwise it throws ClassCastException.
      return new ActivityMyPropertyBinding((ScrollView) rootView, containerLayout, accountCell,
          avatarImage, vipImage, nicknameText, balanceCell, rechargeCell, withdrawCell, historyCell,
          bannerImage, settingCell, dividerView, helpCell, infoLayout, balanceText, rechargeText,
          withdrawText, rechargeLayout, withdrawLayout, hintText, footerText);
    }
    // The block label and this local share a name, which Java allows because labels live in a
    // separate namespace. getResourceName turns the numeric ID into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
