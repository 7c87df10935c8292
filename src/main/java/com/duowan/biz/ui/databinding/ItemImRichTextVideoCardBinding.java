/*
 * Binds the rich-text video card layout to typed references for its image, its title and its root
 * ConstraintLayout. Both inflate overloads inflate the layout and then hand the root to bind. Code
 * that already holds an inflated view can call bind directly. bind looks up each required child by
 * ID and builds the binding. If a child is missing, bind throws an exception naming that resource,
 * so a layout edit that drops or renames a view fails at bind time rather than at first use.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImRichTextVideoCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView image;

  /**
   * This is the same object as rootView, not a child: bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final KiwiText title;

  public ItemImRichTextVideoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView image, @NonNull KiwiText title,
      @NonNull ConstraintLayout layoutContent) {
    this.rootView = rootView;
    this.image = image;
    this.layoutContent = layoutContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRichTextVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRichTextVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The view is attached by hand below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(2131494580, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRichTextVideoCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so a break carries exactly the missing ID
    // to the error message; image is checked before title.
    missingId: {
      id = 2131299549;
      KiwiImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131303915;
      KiwiText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      return new ItemImRichTextVideoCardBinding(layoutContent, image, title, layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
