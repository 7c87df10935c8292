/*
 * Binds the action-sheet layout: a list, close, avatar and logo images, a footer, two rows, title
 * and message texts, and two dividers. Both inflate overloads end in bind, which resolves every
 * child by ID in order and throws a NullPointerException naming the first ID it cannot find. The
 * root FrameLayout is not looked up; it serves as both rootView and containerLayout.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.widget.HuyaImageView;
import com.dallevex.huyaui.widget.HuyaText;

/**
 * View binding for the action sheet; containerLayout is the inflated root itself, not a child
 * view.
 */
public final class LayoutHuyauiActionsheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The list that holds the sheet's items; this binding only references it and does not set an
   * adapter.
   */
  @NonNull
  public final RecyclerView actionSheetRv;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final HuyaImageView closeImage;

  @NonNull
  public final HuyaImageView ivAvatar;

  @NonNull
  public final HuyaImageView logoImage;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final HuyaText messageText;

  @NonNull
  public final HuyaText titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Assigns the views without checks; containerLayout and rootView come from the same object only
   * when the instance is built by bind.
   */
  public LayoutHuyauiActionsheetBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView actionSheetRv, @NonNull FrameLayout containerLayout,
      @NonNull HuyaImageView closeImage, @NonNull HuyaImageView ivAvatar,
      @NonNull HuyaImageView logoImage, @NonNull FrameLayout footerLayout,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull HuyaText messageText, @NonNull HuyaText titleText, @NonNull View topDivider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.actionSheetRv = actionSheetRv;
    this.containerLayout = containerLayout;
    this.closeImage = closeImage;
    this.ivAvatar = ivAvatar;
    this.logoImage = logoImage;
    this.footerLayout = footerLayout;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.messageText = messageText;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHuyauiActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the sheet unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHuyauiActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is done below when asked.
    View root = inflater.inflate(2131494772, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHuyauiActionsheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a missing one can be reported by name
    int id;
    // A break from this block lands on the error path with id holding the missing view's ID.
    missingId: {
      id = 2131296466;
      RecyclerView actionSheetRv = (RecyclerView) rootView.findViewById(id);
      if (actionSheetRv == null) {
        break missingId;
      }

      // Needs no null check since it is the root itself; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = 2131299488;
      HuyaImageView closeImage = (HuyaImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131299666;
      HuyaImageView ivAvatar = (HuyaImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = 2131299768;
      HuyaImageView logoImage = (HuyaImageView) rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131300182;
      FrameLayout footerLayout = (FrameLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131300202;
      LinearLayout firstRow = (LinearLayout) rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131300264;
      LinearLayout secondRow = (LinearLayout) rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131303410;
      HuyaText messageText = (HuyaText) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131303915;
      HuyaText titleText = (HuyaText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The two dividers have adjacent IDs and are checked in that order, so if both are missing,
      // only topDivider is reported.
      id = 2131304365;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131304366;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // containerLayout is passed as both the rootView and the container, so the two fields
      // refer to the same view.
      return new LayoutHuyauiActionsheetBinding(containerLayout, actionSheetRv,
          containerLayout, closeImage, ivAvatar, logoImage, footerLayout, firstRow, secondRow,
          messageText, titleText, topDivider, bottomDivider);
    }
    // For example, if footerLayout is missing, id is still 2131300182 and that resource name ends
    // up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
