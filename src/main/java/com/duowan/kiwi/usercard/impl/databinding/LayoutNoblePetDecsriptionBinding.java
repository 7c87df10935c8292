/*
 * Holds typed references to the views of the layout_noble_pet_decsription layout, whose root is a
 * RelativeLayout containing a KiwiText and a KiwiImageView. inflate creates the tree and passes it
 * to bind. bind looks up the two children by id and throws, naming the missing id, if either is
 * absent.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.usercard.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutNoblePetDecsriptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiText text;

  /**
   * Refers to the same RelativeLayout as rootView; bind fills both fields from the root.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final KiwiImageView image;

  public LayoutNoblePetDecsriptionBinding(@NonNull RelativeLayout rootView, @NonNull KiwiText text,
      @NonNull RelativeLayout layout, @NonNull KiwiImageView image) {
    this.rootView = rootView;
    this.text = text;
    this.layout = layout;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoblePetDecsriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoblePetDecsriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_noble_pet_decsription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoblePetDecsriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.text;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root itself serves as layout, so no lookup or null check is needed, and it can never
      // be the id reported as missing.
      RelativeLayout layout = (RelativeLayout) rootView;

      // id is reassigned only here, so a missing image is reported by its own name; at any break
      // before this point id still holds R.id.text.
      id = R.id.image;
      KiwiImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new LayoutNoblePetDecsriptionBinding((RelativeLayout) rootView, text, layout, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
