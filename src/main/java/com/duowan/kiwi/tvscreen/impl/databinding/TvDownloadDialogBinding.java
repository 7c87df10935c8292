/*
 * Binds a RelativeLayout-rooted dialog layout to four KiwiText fields. bind takes any inflated
 * view, searches it for the four text IDs in order and builds the binding with the root cast to
 * RelativeLayout. inflate is just inflation followed by bind.
 */
package com.duowan.kiwi.tvscreen.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class TvDownloadDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final KiwiText thirdText;

  @NonNull
  public final KiwiText fourthText;

  public TvDownloadDialogBinding(@NonNull RelativeLayout rootView, @NonNull KiwiText firstText,
      @NonNull KiwiText secondText, @NonNull KiwiText thirdText, @NonNull KiwiText fourthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater size the root with the parent's layout parameters,
    // even though attaching is left to addView below.
    View root = inflater.inflate(2131495514, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDownloadDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131303274;
      // findViewById searches the root and its whole subtree, so a matching ID nested at any depth
      // satisfies the lookup. The KiwiText type is not checked at compile time, and a view of
      // another class at that ID throws ClassCastException.
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131303299;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131303345;
      KiwiText thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131303348;
      KiwiText fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      return new TvDownloadDialogBinding((RelativeLayout) rootView, firstText, secondText,
          thirdText, fourthText);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message names
    // the view in readable terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
