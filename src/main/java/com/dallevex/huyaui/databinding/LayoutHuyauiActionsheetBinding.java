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
 * View binding for the action sheet; bottomSheetContainer is the inflated root itself, not a child
 * view.
 */
public final class LayoutHuyauiActionsheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView actionListView;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final HuyaImageView closeBtn;

  @NonNull
  public final HuyaImageView footerIcon;

  @NonNull
  public final HuyaImageView headerIcon;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final LinearLayout cover1;

  @NonNull
  public final LinearLayout cover2;

  @NonNull
  public final HuyaText subtitleText;

  @NonNull
  public final HuyaText titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final View bottomDivider;

  public LayoutHuyauiActionsheetBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView actionListView, @NonNull FrameLayout bottomSheetContainer,
      @NonNull HuyaImageView closeBtn, @NonNull HuyaImageView footerIcon,
      @NonNull HuyaImageView headerIcon, @NonNull FrameLayout footerLayout,
      @NonNull LinearLayout cover1, @NonNull LinearLayout cover2,
      @NonNull HuyaText subtitleText, @NonNull HuyaText titleText, @NonNull View divider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.actionListView = actionListView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.closeBtn = closeBtn;
    this.footerIcon = footerIcon;
    this.headerIcon = headerIcon;
    this.footerLayout = footerLayout;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHuyauiActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHuyauiActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind() sees the sheet root; attaching is a separate step.
    View root = inflater.inflate(2131494772, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHuyauiActionsheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a missing one can be reported by name
    int id;
    missingId: {
      id = 2131296466;
      RecyclerView actionListView = (RecyclerView) rootView.findViewById(id);
      if (actionListView == null) {
        break missingId;
      }

      // No lookup is done here: the root doubles as the container, so it has no ID check and fails
      // with ClassCastException if it is not a FrameLayout.
      FrameLayout bottomSheetContainer = (FrameLayout) rootView;

      id = 2131299488;
      HuyaImageView closeBtn = (HuyaImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = 2131299666;
      HuyaImageView footerIcon = (HuyaImageView) rootView.findViewById(id);
      if (footerIcon == null) {
        break missingId;
      }

      id = 2131299768;
      HuyaImageView headerIcon = (HuyaImageView) rootView.findViewById(id);
      if (headerIcon == null) {
        break missingId;
      }

      id = 2131300182;
      FrameLayout footerLayout = (FrameLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131300202;
      LinearLayout cover1 = (LinearLayout) rootView.findViewById(id);
      if (cover1 == null) {
        break missingId;
      }

      id = 2131300264;
      LinearLayout cover2 = (LinearLayout) rootView.findViewById(id);
      if (cover2 == null) {
        break missingId;
      }

      id = 2131303410;
      HuyaText subtitleText = (HuyaText) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131303915;
      HuyaText titleText = (HuyaText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131304365;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131304366;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // bottomSheetContainer is passed as both the rootView and the container, so the two fields
      // refer to the same view.
      return new LayoutHuyauiActionsheetBinding(bottomSheetContainer, actionListView,
          bottomSheetContainer, closeBtn, footerIcon, headerIcon, footerLayout, cover1, cover2,
          subtitleText, titleText, divider, bottomDivider);
    }
    // id holds the lookup that failed when control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
