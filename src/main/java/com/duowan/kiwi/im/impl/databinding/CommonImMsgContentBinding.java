/*
 * Binds a layout with two text views that is inflated straight into an existing parent, so the
 * parent itself serves as the binding's root. The inflate method adds the layout's views to that
 * parent and then runs bind on the parent. bind finds both text views by id or throws a
 * NullPointerException naming the first one that is missing.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class CommonImMsgContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  public CommonImMsgContentBinding(@NonNull View rootView, @NonNull KiwiText firstText,
      @NonNull KiwiText secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImMsgContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because the layout has to be placed into a container; this
    // class has no overload that inflates without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is given parent
    // rather than the inflated result.
    inflater.inflate(2131493288, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonImMsgContentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131299247;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131299250;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      return new CommonImMsgContentBinding(rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
