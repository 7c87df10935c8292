/*
 * Binds a layout that is inflated straight into a parent supplied by the caller rather than under
 * a root view of its own. The single inflate overload requires a parent, inflates the resource
 * into it and then binds the parent itself. As a result the root field is the parent, and the four
 * children are found beneath it. bind resolves a background, a label, a button and an
 * AnchorSelectionView, and throws naming the first one it cannot find.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.view.props.AnchorSelectionView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class FmRoomAnchorSelectionOrderLayoutBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final BLView orderBackground;

  @NonNull
  public final KiwiText orderText;

  @NonNull
  public final BLTextView orderButton;

  @NonNull
  public final AnchorSelectionView selectionView;

  public FmRoomAnchorSelectionOrderLayoutBinding(@NonNull View root,
      @NonNull BLView orderBackground, @NonNull KiwiText orderText,
      @NonNull BLTextView orderButton, @NonNull AnchorSelectionView selectionView) {
    this.root = root;
    this.orderBackground = orderBackground;
    this.orderText = orderText;
    this.orderButton = orderButton;
    this.selectionView = selectionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FmRoomAnchorSelectionOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached inflate form here, because the children are added directly into parent,
    // so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent because parent is non-null. Its
    // return value is not needed, since bind searches parent directly.
    inflater.inflate(2131493583, parent);
    return bind(parent);
  }

  @NonNull
  public static FmRoomAnchorSelectionOrderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131301284;
      BLView orderBackground = (BLView) rootView.findViewById(id);
      if (orderBackground == null) {
        break missingId;
      }

      id = 2131301285;
      KiwiText orderText = (KiwiText) rootView.findViewById(id);
      if (orderText == null) {
        break missingId;
      }

      id = 2131301286;
      BLTextView orderButton = (BLTextView) rootView.findViewById(id);
      if (orderButton == null) {
        break missingId;
      }

      id = 2131302377;
      AnchorSelectionView selectionView = (AnchorSelectionView) rootView.findViewById(id);
      if (selectionView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type can serve as the root of this binding.
      return new FmRoomAnchorSelectionOrderLayoutBinding(rootView, orderBackground, orderText,
          orderButton, selectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
