/*
 * Gives typed access to the intimacy-tips dialog layout: a RelativeLayout root with a
 * KiwiImageView, a BLConstraintLayout, a KiwiText and a KiwiWebView. The inflate overloads build
 * the tree and delegate to bind. bind checks the four children in order and stops at the first one
 * it cannot find. Callers then use the fields directly; the binding does no other work on the
 * views.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.oakweb.KiwiWebView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLConstraintLayout;

public final class FmDialogIntimacyTipsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final BLConstraintLayout constraintLayout;

  @NonNull
  public final KiwiText text;

  @NonNull
  public final KiwiWebView webView;

  public FmDialogIntimacyTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiImageView imageView, @NonNull BLConstraintLayout constraintLayout,
      @NonNull KiwiText text, @NonNull KiwiWebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.text = text;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmDialogIntimacyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmDialogIntimacyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand when attachToParent is true, so a
    // true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fm_dialog_intimacy_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmDialogIntimacyTipsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a failure at any step reports that
      // step's id.
      id = 2131299398;
      KiwiImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131299399;
      BLConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131303038;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // web_view is looked up last, so a layout missing both the text and the web view reports the
      // text.
      id = R.id.web_view;
      KiwiWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a root that is not a RelativeLayout
      // gives ClassCastException rather than the missing-view message.
      return new FmDialogIntimacyTipsBinding((RelativeLayout) rootView, imageView, layout, text,
          webView);
    }
    // The message is built from the resource name, so it reads as a view id name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
