/*
 * Binds the item_activity_web_vp layout: a ConstraintLayout root containing an OakPortraitWebView
 * and a plain View named as a touch blocker over it. The static inflate methods create the view
 * tree and delegate to bind. bind requires both children to be present and fails with the missing
 * ID's resource name otherwise.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.livead.api.adh5activity.view.OakPortraitWebView;

public final class ItemActivityWebVpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OakPortraitWebView webView;

  @NonNull
  public final View webViewTouchBlockerView;

  public ItemActivityWebVpBinding(@NonNull ConstraintLayout rootView,
      @NonNull OakPortraitWebView webView, @NonNull View webViewTouchBlockerView) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewTouchBlockerView = webViewTouchBlockerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityWebVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityWebVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. The parent passed here only shapes layout
    // params, and it is dereferenced only when attachment is requested.
    View root = inflater.inflate(R.layout.item_activity_web_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityWebVpBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in order, web_view first. If both children are missing, the message names
    // web_view, because the first break leaves id set to that ID.
    missingId: {
      id = R.id.web_view;
      OakPortraitWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_touch_blocker_view;
      // The blocker is bound as a bare View. Any view class with this ID is accepted, and no cast
      // can fail here.
      View webViewTouchBlockerView = rootView.findViewById(id);
      if (webViewTouchBlockerView == null) {
        break missingId;
      }

      // The root cast comes last, so it is reached only when both children were found.
      return new ItemActivityWebVpBinding((ConstraintLayout) rootView, webView,
          webViewTouchBlockerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
