/*
 * Holds the single date text view of a layout rooted at a LinearLayout. bind finds that view by id
 * or throws a NullPointerException naming the missing resource. The inflate overloads inflate the
 * layout and return bind's result.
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

public final class HistoryWatchDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText dateText;

  public HistoryWatchDateBinding(@NonNull LinearLayout rootView, @NonNull KiwiText dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryWatchDateBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id at the failed lookup so the throw can report its resource name.
    missingId: {
      id = 2131303478;
      KiwiText dateText = (KiwiText) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws a ClassCastException.
      return new HistoryWatchDateBinding((LinearLayout) rootView, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HistoryWatchDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryWatchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind receives the root; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(2131493896, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
