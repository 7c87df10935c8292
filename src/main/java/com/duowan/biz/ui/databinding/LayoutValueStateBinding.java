/*
 * Binds a layout that is merged into a caller's parent, so the binding's root is that parent.
 * inflate rejects a null parent, inflates the layout into it, and binds the parent. bind finds the
 * KiwiImageView and then the SeekBar by id, and throws a NullPointerException naming the first one
 * absent.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class LayoutValueStateBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final SeekBar seekBar;

  public LayoutValueStateBinding(@NonNull View rootView, @NonNull KiwiImageView icon,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.icon = icon;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutValueStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the returned view is not needed
    // and the lookups run against parent.
    inflater.inflate(2131494881, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutValueStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131299449;
      KiwiImageView icon = (KiwiImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131302359;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // rootView keeps the View type as given, with no cast, since the root is whatever parent the
      // caller supplied.
      return new LayoutValueStateBinding(rootView, icon, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
