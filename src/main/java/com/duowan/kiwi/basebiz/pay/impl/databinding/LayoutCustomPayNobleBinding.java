/*
 * Binds a LinearLayout that contains a NoScrollGridView and a KiwiText title. The inflate
 * overloads load the layout without attaching it, add it to the parent if asked, and then call
 * bind. bind looks up the grid before the title and throws on the first one that is missing,
 * naming its resource.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NoScrollGridView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCustomPayNobleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final KiwiText titleText;

  /**
   * Stores the views without checks, so direct construction skips bind's lookups.
   */
  public LayoutCustomPayNobleBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridView, @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPayNobleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPayNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated LinearLayout itself, and a non-null parent only
    // lends layout parameters.
    View root = inflater.inflate(2131494741, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPayNobleBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the grid is present but the title is not, id becomes the title's ID and the
    // throw below reports it.
    missingId: {
      NoScrollGridView gridView = rootView.findViewById(2131301365);
      if (gridView == null) {
        id = 2131301365;
        break missingId;
      }
      KiwiText titleText = rootView.findViewById(2131303673);
      if (titleText == null) {
        id = 2131303673;
        break missingId;
      }
      // The root is cast to LinearLayout only after both children are found, so a mismatched root
      // type fails here.
      return new LayoutCustomPayNobleBinding((LinearLayout) rootView, gridView, titleText);
    }
    // Resolves the missing view's ID to a resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
