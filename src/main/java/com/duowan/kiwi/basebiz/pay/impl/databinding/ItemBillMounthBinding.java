/*
 * Binds a RelativeLayout row that holds one required KiwiText. inflate loads the layout, attaches
 * it to the parent if asked, and delegates to bind. bind finds the text view by ID, or throws with
 * that view's resource name when it is absent.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemBillMounthBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiText text;

  public ItemBillMounthBinding(@NonNull RelativeLayout rootView, @NonNull KiwiText text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillMounthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillMounthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494518, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillMounthBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block and carries its ID to the shared throw
    // below. The success path returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      KiwiText text = rootView.findViewById(2131303596);
      if (text == null) {
        id = 2131303596;
        break missingId;
      }
      // The root is cast only once the child has been found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ItemBillMounthBinding((RelativeLayout) rootView, text);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
