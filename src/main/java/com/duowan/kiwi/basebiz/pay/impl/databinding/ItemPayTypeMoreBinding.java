/*
 * Binds a LinearLayout row containing one required KiwiText. inflate loads the layout unattached,
 * adds it to the parent if asked, and delegates to bind. bind finds the text view by ID and throws
 * with its resource name if it is absent.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemPayTypeMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText text;

  public ItemPayTypeMoreBinding(@NonNull LinearLayout rootView, @NonNull KiwiText text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row itself, and the parent, if any, only
    // provides layout parameters.
    View root = inflater.inflate(2131494623, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeMoreBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a missing view one exit to the throw below. A successful lookup
    // returns from inside the block.
    missingId: {
      KiwiText text = rootView.findViewById(2131301374);
      if (text == null) {
        id = 2131301374;
        break missingId;
      }
      // The root is cast to LinearLayout only after the child is found. A root of another type
      // throws ClassCastException.
      return new ItemPayTypeMoreBinding((LinearLayout) rootView, text);
    }
    // getResourceName maps the recorded ID to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
