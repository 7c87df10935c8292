/*
 * Binds a corner-mark layout that is inflated straight into a caller-supplied parent rather than
 * into a root of its own. inflate requires a non-null parent, inflates into it and binds against
 * that parent, so rootView is the parent and getRoot returns it. bind then finds the corner image,
 * mark text and mark icon anywhere under that view.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.SimpleTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class CornerMarkLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView cornerImage;

  @NonNull
  public final SimpleTextView markText;

  @NonNull
  public final KiwiImageView markIcon;

  public CornerMarkLayoutBinding(@NonNull View rootView, @NonNull KiwiImageView cornerImage,
      @NonNull SimpleTextView markText, @NonNull KiwiImageView markIcon) {
    this.rootView = rootView;
    this.cornerImage = cornerImage;
    this.markText = markText;
    this.markIcon = markIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CornerMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check makes a null parent fail at once, with the message parent, before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than a separate inflated root.
    inflater.inflate(2131493356, parent);
    return bind(parent);
  }

  /**
   * findViewById searches the whole subtree of rootView. If the parent already held a view with
   * one of these ids, the search may return that view instead of the newly inflated one.
   */
  @NonNull
  public static CornerMarkLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = 2131299546;
      KiwiImageView cornerImage = (KiwiImageView) rootView.findViewById(id);
      if (cornerImage == null) {
        break missingId;
      }

      id = 2131303308;
      SimpleTextView markText = (SimpleTextView) rootView.findViewById(id);
      if (markText == null) {
        break missingId;
      }

      id = 2131304132;
      KiwiImageView markIcon = (KiwiImageView) rootView.findViewById(id);
      if (markIcon == null) {
        break missingId;
      }

      // No cast is made here: rootView stays a plain View, so any parent type is accepted.
      return new CornerMarkLayoutBinding(rootView, cornerImage, markText, markIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
