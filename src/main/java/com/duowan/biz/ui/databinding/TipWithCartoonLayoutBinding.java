/*
 * Binds the tip_with_cartoon_layout layout, whose views are inflated straight into a caller-given
 * parent. The binding's root is therefore that parent, and its one bound child is a KiwiBubble
 * that bind finds by id.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiBubble;

public final class TipWithCartoonLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiBubble bubble;

  public TipWithCartoonLayoutBinding(@NonNull View rootView, @NonNull KiwiBubble bubble) {
    this.rootView = rootView;
    this.bubble = bubble;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipWithCartoonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so bind must search parent itself.
    inflater.inflate(R.layout.tip_with_cartoon_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static TipWithCartoonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bubble;
      KiwiBubble bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View works as long as its tree holds a bubble with this
      // id.
      return new TipWithCartoonLayoutBinding(rootView, bubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
