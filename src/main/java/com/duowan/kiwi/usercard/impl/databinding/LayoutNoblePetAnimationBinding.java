/*
 * Holds typed references to the views of the layout_noble_pet_animation layout: a FrameLayout
 * root, two RelativeLayouts and a KiwiText. inflate builds the tree from the resource and hands it
 * to bind. bind looks up the three children by id in a fixed order and either returns a complete
 * binding or throws on the first one that is absent.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.usercard.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutNoblePetAnimationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout secondaryLayout;

  @NonNull
  public final KiwiText text;

  public LayoutNoblePetAnimationBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout secondaryLayout,
      @NonNull KiwiText text) {
    this.rootView = rootView;
    this.layout = layout;
    this.secondaryLayout = secondaryLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoblePetAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoblePetAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take its layout params from
    // that parent, while attaching happens only through the addView call.
    View root = inflater.inflate(R.layout.layout_noble_pet_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoblePetAnimationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout;
      // findViewById also checks rootView itself, so a root carrying this id would satisfy the
      // lookup.
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.secondaryLayout;
      RelativeLayout secondaryLayout = rootView.findViewById(id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.text;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class throws ClassCastException
      // here.
      return new LayoutNoblePetAnimationBinding((FrameLayout) rootView, layout, secondaryLayout,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
