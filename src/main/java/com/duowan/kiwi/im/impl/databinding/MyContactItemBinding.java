/*
 * Gives typed access to a contact row whose LinearLayout root holds an image, a Line divider and a
 * text view. inflate inflates the layout, optionally attaches it to a parent, then hands the root
 * to bind. bind resolves the three children in a fixed order and returns a holder with final
 * references to them. If a child is missing it throws an exception naming the first missing id.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.Line;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class MyContactItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView image;

  @NonNull
  public final Line line;

  @NonNull
  public final KiwiText text;

  public MyContactItemBinding(@NonNull LinearLayout rootView, @NonNull KiwiImageView image,
      @NonNull Line line, @NonNull KiwiText text) {
    this.rootView = rootView;
    this.image = image;
    this.line = line;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the root comes back; when attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(2131495052, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyContactItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id that was not found.
    int id;
    // Lookups run in the order image, line, text. The first null stops the rest, so only the
    // earliest missing view is reported even when several are absent.
    missingId: {
      // This id is read from the ConstraintLayout library's R class, not a literal. The lookup
      // succeeds only if the layout's image view carries that same id.
      id = R.id.image;
      KiwiImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131299995;
      Line line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = 2131301044;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast unchecked, so the layout's root must be a LinearLayout.
      return new MyContactItemBinding((LinearLayout) rootView, image, line, text);
    }
    // On failure, id still holds the last id tried, which is the one findViewById returned null
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
