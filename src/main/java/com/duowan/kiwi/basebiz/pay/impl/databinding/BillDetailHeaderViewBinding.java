/*
 * Binds a header whose root RelativeLayout holds a back button and a title text. inflate creates
 * the tree, optionally adds it to a parent, and calls bind. bind looks up the two children by ID
 * and reuses the root as the header layout. A missing child stops the lookup and raises a
 * NullPointerException with its resource name.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

/**
 * rootLayout and headerLayout always refer to the same object, because bind passes the root for
 * both.
 */
public final class BillDetailHeaderViewBinding implements ViewBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final KiwiText titleText;

  public BillDetailHeaderViewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageButton backButton, @NonNull RelativeLayout headerLayout,
      @NonNull KiwiText titleText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BillDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params here. The view is attached by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493107, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillDetailHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297061;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // No lookup and no change to id here, so this step cannot fail. A root that is not a
      // RelativeLayout throws ClassCastException instead.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = 2131303238;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when both the back button and the title were found.
      return new BillDetailHeaderViewBinding((RelativeLayout) rootView, backButton, headerLayout,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
