/*
 * Binds an item footer layout rooted at a LinearLayout that holds a KiwiText and an included
 * sub-layout. bind finds the text, then finds the included view and binds it with
 * RecordRankPopupBinding.bind. It throws with the name of the first required view it cannot find.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.databinding.RecordRankPopupBinding;
import com.dallevex.kiwiui.widget.KiwiText;

public final class RecordRankItemFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText footerText;

  public RecordRankItemFooterBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText footerText, @NonNull RecordRankPopupBinding popupLayout) {
    this.rootView = rootView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordRankItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordRankItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(2131495368, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordRankItemFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // A break leaves id at the failed lookup and skips to the throw.
    missingId: {
      id = 2131301801;
      KiwiText footerText = (KiwiText) rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131303035;
      View popupLayout = rootView.findViewById(id);
      if (popupLayout == null) {
        break missingId;
      }
      // The included view is passed to its own binding class, which receives only this sub-tree
      // rather than the whole footer.
      RecordRankPopupBinding binding_popupLayout = RecordRankPopupBinding.bind(popupLayout);

      return new RecordRankItemFooterBinding((LinearLayout) rootView, footerText,
          binding_popupLayout);
    }
    // The numeric id becomes a resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
