/*
 * Gives typed access to the status_view_net_error layout, a LinearLayout root with a KiwiImageView
 * and a KiwiText. inflate builds the layout detached, adds it to the parent if asked, and hands it
 * to bind. bind finds both children by numeric id and throws naming the first one it cannot find.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class StatusViewNetErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView iconView;

  @NonNull
  public final KiwiText textView;

  public StatusViewNetErrorBinding(@NonNull LinearLayout rootView, @NonNull KiwiImageView iconView,
      @NonNull KiwiText textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusViewNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusViewNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. An attachToParent of true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.status_view_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusViewNetErrorBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its lookup means a break reports exactly the absent view, either the
    // icon or, after the icon is found, the text.
    missingId: {
      id = 2131299799;
      KiwiImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131303834;
      KiwiText textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new StatusViewNetErrorBinding((LinearLayout) rootView, iconView, textView);
    }
    // The resource name makes the message readable, and getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
