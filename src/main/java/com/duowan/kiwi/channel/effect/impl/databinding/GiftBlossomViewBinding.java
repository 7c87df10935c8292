/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent itself
 * becomes the binding's root and a single image view is looked up inside it.
 */
package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class GiftBlossomViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView kiwiImageView;

  public GiftBlossomViewBinding(@NonNull View rootView, @NonNull KiwiImageView kiwiImageView) {
    this.rootView = rootView;
    this.kiwiImageView = kiwiImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftBlossomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated content is attached to it and the parent, not the
    // inflated view, is what gets bound; the explicit check names the argument in the exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent and returns parent, so bind searches
    // parent and getRoot later returns that container.
    inflater.inflate(2131493832, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftBlossomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no view with this id exists under rootView, the break skips construction and the
      // exception below names this id.
      id = 2131302946;
      KiwiImageView kiwiImageView = rootView.findViewById(2131302946);
      if (kiwiImageView == null) {
        break missingId;
      }

      return new GiftBlossomViewBinding(rootView, kiwiImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
