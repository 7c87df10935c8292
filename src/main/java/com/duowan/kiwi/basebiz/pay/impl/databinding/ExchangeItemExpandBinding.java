/*
 * Binds the exchange_item_expand layout, which has one required child: a KiwiText read from the
 * price_text id and exposed as expandText. inflate builds the tree and delegates to bind, which
 * returns the binding or throws a NullPointerException naming the missing id.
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
import com.dallevex.kiwiui.widget.KiwiText;

public final class ExchangeItemExpandBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final KiwiText expandText;

  public ExchangeItemExpandBinding(@NonNull FrameLayout root, @NonNull KiwiText expandText) {
    this.root = root;
    this.expandText = expandText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExchangeItemExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeItemExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.exchange_item_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeItemExpandBinding bind(@NonNull View rootView) {
    // On the first missing required view, id holds that view's id.
    int id;
    missingId: {
      id = R.id.price_text;
      KiwiText expandText = rootView.findViewById(id);
      if (expandText == null) {
        break missingId;
      }

      return new ExchangeItemExpandBinding((FrameLayout) rootView, expandText);
    }
    // This is reached only when price_text is absent, since it is the sole lookup, so the message
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
