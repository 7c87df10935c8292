/*
 * Holds the single message text view of a layout rooted at a LinearLayout. inflate inflates the
 * layout and calls bind, which finds the text view by id. If the text view is absent, bind throws
 * a NullPointerException naming that id's resource.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentProgressDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText messageText;

  public FragmentProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to the failed lookup, so the throw below can name it.
    missingId: {
      id = 2131302970;
      KiwiText messageText = (KiwiText) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with a
      // ClassCastException.
      return new FragmentProgressDialogBinding((LinearLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null here, since it is only passed to the inflater. With attachToParent true
    // it must be non-null for the addView below.
    View root = inflater.inflate(2131493772, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
