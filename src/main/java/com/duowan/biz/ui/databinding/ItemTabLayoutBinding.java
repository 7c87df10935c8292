/*
 * Binds the two text views of a tab item layout to typed fields, so callers reach them without
 * repeated lookups. `inflate` attaches the inflated layout to the given parent and then binds that
 * parent, so the parent itself becomes the root. `bind` alone can also wrap a view that already
 * holds both children.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemTabLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  public ItemTabLayoutBinding(@NonNull View rootView, @NonNull KiwiText firstText,
      @NonNull KiwiText secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves `id`
    // naming the first view that was not found, and the code after the block turns that id into
    // the error message.
    missingId: {
      id = 2131303368;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131303870;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      return new ItemTabLayoutBinding(rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires a real parent: a null parent throws at once with the message "parent", before any
   * inflation.
   */
  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to `parent`, so binding `parent` afterwards
    // finds the two views inside it.
    inflater.inflate(2131494668, parent);
    return bind(parent);
  }
}
