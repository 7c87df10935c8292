/*
 * Binds the exchange_item_common layout. inflate builds the tree and bind pulls out one text child
 * and one image child, throwing a NullPointerException that names the first id it cannot find. The
 * binding only holds references and sets no content.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.basebiz.pay.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ExchangeItemCommonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final KiwiText labelText;

  @NonNull
  public final KiwiImageView iconView;

  public ExchangeItemCommonBinding(@NonNull FrameLayout root, @NonNull KiwiText labelText,
      @NonNull KiwiImageView iconView) {
    this.root = root;
    this.labelText = labelText;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExchangeItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exchange_item_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeItemCommonBinding bind(@NonNull View rootView) {
    // On the first missing required view, id holds that view's id.
    int id;
    missingId: {
      // labelText is taken from the view with id price_text.
      id = R.id.price_text;
      KiwiText labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // This lookup uses a literal int id rather than an R.id constant. If that view is missing,
      // getResourceName turns the int into a name for the message.
      id = 2131302353;
      KiwiImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails here with
      // ClassCastException, after both lookups have succeeded.
      return new ExchangeItemCommonBinding((FrameLayout) rootView, labelText, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
