/*
 * Binds the subscribe button views of subscribe_btn_layout, inflated directly into a parent given
 * by the caller. inflate attaches the layout to parent and binds parent, so rootView is that
 * parent. bind looks up the icon image and the name text beneath it and throws a
 * NullPointerException naming the first id not found.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class SubscribeBtnLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView ivSubIcon;

  @NonNull
  public final KiwiText tvSubName;

  public SubscribeBtnLayoutBinding(@NonNull View rootView, @NonNull KiwiImageView ivSubIcon,
      @NonNull KiwiText tvSubName) {
    this.rootView = rootView;
    this.ivSubIcon = ivSubIcon;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBtnLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_subscribe_icon;
      KiwiImageView ivSubIcon = rootView.findViewById(id);
      if (ivSubIcon == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_name;
      KiwiText tvSubName = rootView.findViewById(id);
      if (tvSubName == null) {
        break missingId;
      }

      // rootView is passed on uncast, so a root of any View class is accepted.
      return new SubscribeBtnLayoutBinding(rootView, ivSubIcon, tvSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SubscribeBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches at once because parent is non-null. The returned view is not kept, since bind
    // searches parent.
    inflater.inflate(R.layout.subscribe_btn_layout, parent);
    return bind(parent);
  }
}
