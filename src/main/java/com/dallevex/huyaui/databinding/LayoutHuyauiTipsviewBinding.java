/*
 * Binds the tips view layout, inflated into a caller's parent, to fields for an ImageView icon, a
 * HuyaText tip and two ViewStubs. The parent becomes the root, and bind looks up all four children
 * by id in it. It throws on the first one absent.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.R;
import com.dallevex.huyaui.widget.HuyaText;

public final class LayoutHuyauiTipsviewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final HuyaText tipText;

  /**
   * Holds the ViewStub itself. Inflating a stub replaces it in the hierarchy, so this field keeps
   * pointing at the stub, not at the content it produced.
   */
  @NonNull
  public final ViewStub loadingStub;

  @NonNull
  public final ViewStub emptyStub;

  public LayoutHuyauiTipsviewBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull HuyaText tipText, @NonNull ViewStub loadingStub, @NonNull ViewStub emptyStub) {
    this.rootView = rootView;
    this.icon = icon;
    this.tipText = tipText;
    this.loadingStub = loadingStub;
    this.emptyStub = emptyStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHuyauiTipsviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is added into it and bound from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this attaches the inflated views to parent; bind then searches
    // parent.
    inflater.inflate(R.layout.layout_huyaui_tipsview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHuyauiTipsviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the first absent child, in field order.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tipText;
      HuyaText tipText = (HuyaText) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.loadingStub;
      // The lookup only finds the stub while it is still in the tree. Once a stub is inflated it
      // is removed from its parent, so a later bind on the same parent no longer finds it under
      // this id.
      ViewStub loadingStub = (ViewStub) rootView.findViewById(id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.emptyStub;
      ViewStub emptyStub = (ViewStub) rootView.findViewById(id);
      if (emptyStub == null) {
        break missingId;
      }

      return new LayoutHuyauiTipsviewBinding(rootView, icon, tipText, loadingStub, emptyStub);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
