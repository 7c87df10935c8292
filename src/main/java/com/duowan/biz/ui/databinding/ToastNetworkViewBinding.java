/*
 * Binds the toast_network_view layout, whose views are inflated directly into a required parent.
 * The parent becomes the binding's root. bind then finds the title and message KiwiText views by
 * id and throws naming the first one missing.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ToastNetworkViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText messageText;

  public ToastNetworkViewBinding(@NonNull View rootView, @NonNull KiwiText titleText,
      @NonNull KiwiText messageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so bind runs on parent rather than
    // on a new root.
    inflater.inflate(R.layout.toast_network_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ToastNetworkViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, title before message. A missing message after a found title is
    // reported by the message id.
    missingId: {
      id = R.id.title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      KiwiText messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // No cast is made, so the root can be any View whose tree contains both text ids.
      return new ToastNetworkViewBinding(rootView, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
