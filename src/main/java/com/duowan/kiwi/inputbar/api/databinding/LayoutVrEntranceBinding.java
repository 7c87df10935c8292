/*
 * View binding for the VR entrance layout, holding the root view and two KiwiImageView children:
 * the entrance button and its loading image. inflate adds the layout into a given parent and binds
 * that parent. bind looks up both ids in order and throws a NullPointerException naming the first
 * one that is absent, so a view is never built with a null child.
 */
package com.duowan.kiwi.inputbar.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.api.R;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class LayoutVrEntranceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView btnVirtualMatchEntrance;

  @NonNull
  public final KiwiImageView btnVirtualMatchEntranceLoading;

  public LayoutVrEntranceBinding(@NonNull View rootView,
      @NonNull KiwiImageView btnVirtualMatchEntrance,
      @NonNull KiwiImageView btnVirtualMatchEntranceLoading) {
    this.rootView = rootView;
    this.btnVirtualMatchEntrance = btnVirtualMatchEntrance;
    this.btnVirtualMatchEntranceLoading = btnVirtualMatchEntranceLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because the layout is attached to parent and parent is what gets bound, getRoot later returns
   * the caller's own ViewGroup, not a freshly inflated view.
   */
  @NonNull
  public static LayoutVrEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_vr_entrance, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVrEntranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable is set before each findViewById call, so if the loading image alone is
    // missing, the break leaves its id for the message below.
    missingId: {
      id = R.id.btn_virtual_match_entrance;
      KiwiImageView btnVirtualMatchEntrance = rootView.findViewById(id);
      if (btnVirtualMatchEntrance == null) {
        break missingId;
      }

      id = R.id.btn_virtual_match_entrance_loading;
      KiwiImageView btnVirtualMatchEntranceLoading = rootView.findViewById(id);
      if (btnVirtualMatchEntranceLoading == null) {
        break missingId;
      }

      return new LayoutVrEntranceBinding(rootView, btnVirtualMatchEntrance,
          btnVirtualMatchEntranceLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
