/*
 * Binds a RelativeLayout-rooted layout holding a title text, a list and a close icon. inflate
 * builds the tree and passes it to bind, which finds the three children in order and throws at the
 * first missing one.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NoScrollListView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PopupAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView closeIcon;

  @NonNull
  public final NoScrollListView listView;

  @NonNull
  public final KiwiText titleText;

  /**
   * Parameters follow bind's lookup order; the constructor itself checks nothing.
   */
  public PopupAccountBinding(@NonNull RelativeLayout rootView, @NonNull KiwiText titleText,
      @NonNull NoScrollListView listView, @NonNull KiwiImageView closeIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.listView = listView;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; attaching via addView needs
    // a non-null parent.
    View root = inflater.inflate(2131495260, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAccountBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups in order; a null breaks out with id still naming the child that failed, so
    // later ones are skipped.
    missingId: {
      id = 2131296440;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131300039;
      NoScrollListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = 2131300885;
      KiwiImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // Only reached with all three children found; the root cast requires a RelativeLayout.
      return new PopupAccountBinding((RelativeLayout) rootView, titleText, listView, closeIcon);
    }
    // The thrown message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
