/*
 * Binds a layout that is merged straight into a caller-supplied parent, so the binding's root is
 * that parent rather than a view of the layout's own. inflate requires the parent, inflates the
 * layout into it, and binds the parent. bind then finds eight children by id in a fixed order, and
 * builds the binding only if every lookup succeeds. The first missing child ends the search with a
 * NullPointerException naming its resource.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiRedDot;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutTagItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView arrow;

  @NonNull
  public final KiwiImageView cover;

  @NonNull
  public final KiwiImageView corner;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final KiwiText label;

  @NonNull
  public final KiwiRedDot redDot;

  @NonNull
  public final Space spacer;

  @NonNull
  public final KiwiImageView image;

  public LayoutTagItemBinding(@NonNull View rootView, @NonNull KiwiImageView arrow,
      @NonNull KiwiImageView cover, @NonNull Space spacer, @NonNull KiwiRedDot redDot,
      @NonNull KiwiImageView corner, @NonNull LinearLayout content, @NonNull KiwiText label,
      @NonNull KiwiImageView image) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cover = cover;
    this.corner = corner;
    this.content = content;
    this.label = label;
    this.redDot = redDot;
    this.spacer = spacer;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the layout would have nothing to merge into and bind would be handed null,
    // so this check fails early with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. Its return value is ignored because
    // the children are then found through parent.
    inflater.inflate(2131494866, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTagItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296839;
      KiwiImageView arrow = (KiwiImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = 2131301147;
      KiwiImageView cover = (KiwiImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = 2131301551;
      Space spacer = (Space) rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131301993;
      KiwiRedDot redDot = (KiwiRedDot) rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = 2131302601;
      KiwiImageView corner = (KiwiImageView) rootView.findViewById(id);
      if (corner == null) {
        break missingId;
      }

      id = 2131302895;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = 2131302901;
      KiwiText label = (KiwiText) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = 2131304288;
      KiwiImageView image = (KiwiImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Constructor arguments follow lookup order, which differs from the field order; the
      // constructor assigns each argument to its field by name.
      return new LayoutTagItemBinding(rootView, arrow, cover, spacer, redDot, corner, content,
          label, image);
    }
    // Example: with arrow, cover and spacer present but redDot missing, id holds redDot's id and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
