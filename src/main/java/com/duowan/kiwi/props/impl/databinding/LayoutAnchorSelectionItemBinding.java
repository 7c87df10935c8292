/*
 * Binds an item layout whose views are inflated straight into a parent the caller supplies, so
 * that parent becomes the root. inflate adds the layout's children to the parent and then runs
 * bind on the parent. bind finds one image view and two text views by id. getRoot returns the
 * container the caller already owns.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutAnchorSelectionItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final KiwiText titleText;

  public LayoutAnchorSelectionItemBinding(@NonNull View rootView,
      @NonNull KiwiImageView imageView, @NonNull KiwiText subtitleText,
      @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnchorSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be added into an existing parent, so a null parent fails here with a
    // message naming the argument rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, so bind searches all of parent's descendants,
    // not only the newly added ones.
    inflater.inflate(2131494698, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAnchorSelectionItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id holds the id being looked up when a break happens, so the error below names exactly the
    // first view that was not found.
    missingId: {
      id = 2131296615;
      KiwiImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296618;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296619;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutAnchorSelectionItemBinding(rootView, imageView, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
