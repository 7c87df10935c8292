/*
 * Binds the love-letter layout, whose views are inflated straight into a parent the caller
 * supplies rather than under a root of their own. inflate needs that parent, attaches the inflated
 * views to it, and then binds against the parent. As a result getRoot returns the caller's parent.
 * Only the two-argument inflate exists, so there is no way to inflate the layout unattached.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiRedDot;

public final class FmLoveLetterLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final KiwiRedDot redDot;

  public FmLoveLetterLayoutBinding(@NonNull View rootView, @NonNull KiwiImageView imageView,
      @NonNull KiwiRedDot redDot) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FmLoveLetterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the parent. The inflated view returned on the next line is
    // discarded, so the parent is the only handle on the new views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate call attaches the inflated views to parent.
    inflater.inflate(R.layout.fm_love_letter_layout, parent);
    // Binding against parent means the lookups search everything under it, not just the views
    // inflated by this call.
    return bind(parent);
  }

  @NonNull
  public static FmLoveLetterLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup so the exception after the block names the view that was
      // missing.
      id = 2131300405;
      KiwiImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.red_dot;
      KiwiRedDot redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      // No cast is made, so rootView keeps whatever View type was passed in.
      return new FmLoveLetterLayoutBinding(rootView, imageView, redDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
