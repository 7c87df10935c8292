/*
 * Binds the fans_item_header layout, whose FrameLayout root holds a single required text view,
 * fansTitle. inflate builds the layout and passes the root to bind, which looks up fansTitle by id
 * and builds the binding only if it is found. If the lookup fails, bind throws a
 * NullPointerException naming the missing resource rather than returning a binding with a null
 * field.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ranklist.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FansItemHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to FrameLayout, so a different root type
   * fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText fansTitle;

  public FansItemHeaderBinding(@NonNull FrameLayout rootView, @NonNull KiwiText fansTitle) {
    this.rootView = rootView;
    this.fansTitle = fansTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false hands bind the layout root itself; attaching to the parent is done
    // separately below.
    View root = inflater.inflate(R.layout.fans_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansItemHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // With only one lookup, a break always leaves id at R.id.fans_title, so the message can only
    // name that view.
    missingId: {
      id = R.id.fans_title;
      KiwiText fansTitle = rootView.findViewById(id);
      if (fansTitle == null) {
        break missingId;
      }

      return new FansItemHeaderBinding((FrameLayout) rootView, fansTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
