/*
 * Binds the fans_support_list_empty_view layout: a LinearLayout root holding two required text
 * views, emptyTitle and emptyText. inflate builds the layout and passes its root to bind, which
 * looks up both text views by id, reuses the root as containeer, and calls the constructor only if
 * both are found. A missing text view makes bind throw a NullPointerException that names its id.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ranklist.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FansSupportListEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout containeer;

  @NonNull
  public final KiwiText emptyText;

  @NonNull
  public final KiwiText emptyTitle;

  /**
   * The parameter order is rootView, emptyText, containeer, emptyTitle, which differs from the
   * field order; callers must follow this order.
   */
  public FansSupportListEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText emptyText, @NonNull LinearLayout containeer,
      @NonNull KiwiText emptyTitle) {
    this.rootView = rootView;
    this.containeer = containeer;
    this.emptyText = emptyText;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansSupportListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansSupportListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the LinearLayout root that bind casts; the parent is only
    // attached below through addView.
    View root = inflater.inflate(R.layout.fans_support_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansSupportListEmptyViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Only empty_text and empty_title are looked up, so a break always leaves id at one of those
    // two.
    missingId: {
      id = R.id.empty_text;
      KiwiText emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // containeer is the root cast directly rather than found by id, so it can never be missing
      // and does not change id.
      LinearLayout containeer = (LinearLayout) rootView;

      id = R.id.empty_title;
      KiwiText emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      return new FansSupportListEmptyViewBinding((LinearLayout) rootView, emptyText, containeer,
          emptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
