/*
 * Binds an order-card item layout whose root is a RelativeLayout, exposing nine required children
 * including a progress bar and several text views. inflate creates the view detached, optionally
 * adds it to a parent, and then delegates to bind. bind resolves children in a fixed order and
 * builds the binding only if all of them are present. Otherwise it throws a NullPointerException
 * naming the first id that was missing. One child id comes from the imported ConstraintLayout R
 * class instead of a numeric literal.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * This class contains references to views which have assigned IDs in the layout file.
 */
public final class ImItemRushForOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as NobleAvatarWithBadgeView here, although the same id literal binds a CircleImageView
   * in the chat and user-card bindings; each layout decides the actual widget.
   */
  @NonNull
  public final NobleAvatarWithBadgeView avatarLayout;

  @NonNull
  public final ConstraintLayout cardItem;

  @NonNull
  public final KiwiText contentTitleTv;

  @NonNull
  public final View indicator;

  @NonNull
  public final ProgressBar leftTimeProgressBar;

  @NonNull
  public final LinearLayout llUserBottomLayout;

  @NonNull
  public final KiwiText priceTv;

  @NonNull
  public final LinearLayout rushForOrderCardLayout;

  /**
   * Looked up through R.id.title from the imported ConstraintLayout R class, not through a literal
   * like the other children.
   */
  @NonNull
  public final KiwiText titleText;

  /**
   * Parameters must line up with bind's argument order, because several share a type (two
   * LinearLayouts, three KiwiTexts).
   */
  public ImItemRushForOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull NobleAvatarWithBadgeView avatarLayout, @NonNull ConstraintLayout cardItem,
      @NonNull KiwiText contentTitleTv, @NonNull View indicator,
      @NonNull ProgressBar leftTimeProgressBar, @NonNull LinearLayout llUserBottomLayout,
      @NonNull KiwiText priceTv, @NonNull LinearLayout rushForOrderCardLayout,
      @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.cardItem = cardItem;
    this.contentTitleTv = contentTitleTv;
    this.indicator = indicator;
    this.leftTimeProgressBar = leftTimeProgressBar;
    this.llUserBottomLayout = llUserBottomLayout;
    this.priceTv = priceTv;
    this.rushForOrderCardLayout = rushForOrderCardLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemRushForOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemRushForOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind receives the layout's root.
    View root = inflater.inflate(2131494480, parent, false);
    // A null parent with attachToParent true fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemRushForOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a missing one, id holds its resource id.
    int id;
    // Each lookup overwrites id before searching, so a break always leaves id set to the child
    // that was not found.
    missingId: {
      id = 2131296715;
      NobleAvatarWithBadgeView avatarLayout = (NobleAvatarWithBadgeView) rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = 2131297492;
      ConstraintLayout cardItem = (ConstraintLayout) rootView.findViewById(id);
      if (cardItem == null) {
        break missingId;
      }

      id = 2131299191;
      KiwiText contentTitleTv = (KiwiText) rootView.findViewById(id);
      if (contentTitleTv == null) {
        break missingId;
      }

      id = 2131299995;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131300307;
      ProgressBar leftTimeProgressBar = (ProgressBar) rootView.findViewById(id);
      if (leftTimeProgressBar == null) {
        break missingId;
      }

      id = 2131302050;
      LinearLayout llUserBottomLayout = (LinearLayout) rootView.findViewById(id);
      if (llUserBottomLayout == null) {
        break missingId;
      }

      id = 2131302381;
      KiwiText priceTv = (KiwiText) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = 2131302396;
      LinearLayout rushForOrderCardLayout = (LinearLayout) rootView.findViewById(id);
      if (rushForOrderCardLayout == null) {
        break missingId;
      }

      // Any view in this layout that carries the imported R.id.title id is found here; it must be
      // a KiwiText for the cast to succeed.
      id = R.id.title;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, after all children are found, so a
      // wrong root type surfaces as ClassCastException instead of a missing-id error.
      return new ImItemRushForOrderBinding((RelativeLayout) rootView, avatarLayout, cardItem,
          contentTitleTv, indicator, leftTimeProgressBar, llUserBottomLayout, priceTv,
          rushForOrderCardLayout, titleText);
    }
    // getResourceName turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
