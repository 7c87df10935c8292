/*
 * Wraps the channelpage_dialog_bind_phone layout: a LinearLayout root holding an icon image, a
 * button and a text view, exposed as final fields. The inflate overloads produce the tree and pass
 * it to bind. bind resolves each child by id in a fixed order and either returns a fully populated
 * binding or throws.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpageDialogBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final Button mBindPhoneBtn;

  @NonNull
  public final KiwiText mContentTxt;

  public ChannelpageDialogBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiImageView icon, @NonNull Button mBindPhoneBtn,
      @NonNull KiwiText mContentTxt) {
    this.rootView = rootView;
    this.icon = icon;
    this.mBindPhoneBtn = mBindPhoneBtn;
    this.mContentTxt = mContentTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageDialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelpageDialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached afterwards only when
    // asked, so asking to attach with a null parent throws.
    View root = inflater.inflate(R.layout.channelpage_dialog_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelpageDialogBindPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run icon, button, then text; if several ids are absent, only the first in this
      // order is named in the exception, and a view found under an id but of another type fails
      // the assignment with a ClassCastException.
      KiwiImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }
      Button mBindPhoneBtn = rootView.findViewById(R.id.mBindPhoneBtn);
      if (mBindPhoneBtn == null) {
        id = R.id.mBindPhoneBtn;
        break missingId;
      }
      KiwiText mContentTxt = rootView.findViewById(R.id.mContentTxt);
      if (mContentTxt == null) {
        id = R.id.mContentTxt;
        break missingId;
      }
      return new ChannelpageDialogBindPhoneBinding((LinearLayout) rootView, icon, mBindPhoneBtn,
          mContentTxt);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
