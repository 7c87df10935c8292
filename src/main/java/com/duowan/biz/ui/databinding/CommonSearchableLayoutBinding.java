/*
 * Wraps an inflated search-header layout whose root must be a RelativeLayout, keeping direct
 * references to its divider, title text and search field. Callers either use one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks up each child by resource id in a fixed order. It builds the binding only when all three
 * are found, and otherwise throws.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CustomEditText;
import com.dallevex.kiwiui.widget.KiwiText;

public final class CommonSearchableLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final CustomEditText searchEdit;

  public CommonSearchableLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerView, @NonNull KiwiText titleText, @NonNull CustomEditText searchEdit) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSearchableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes no parent and false, so the root gets no layout parameters
    // from a parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSearchableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout parameters
    // for the root without adding it. Adding happens only below when attachToParent is true, so
    // the returned root is the inflated view itself.
    View root = inflater.inflate(2131493302, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSearchableLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = 2131299995;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131302313;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131302337;
      CustomEditText searchEdit = (CustomEditText) rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type fails here with
      // ClassCastException, after all lookups have passed.
      return new CommonSearchableLayoutBinding((RelativeLayout) rootView, dividerView, titleText,
          searchEdit);
    }
    // id holds the first failed lookup in the order divider, title, search field. For example, a
    // layout missing both the title and the search field reports only the title's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
