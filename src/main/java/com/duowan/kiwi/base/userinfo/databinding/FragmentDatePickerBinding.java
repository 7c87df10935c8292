/*
 * Binds the fragment_date_picker layout: a LinearLayout root that holds an IndieDatePickerView.
 * bind finds the picker by id and throws with its resource name if it is absent. inflate builds
 * the tree and passes the root to bind.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.userinfo.R;
import com.duowan.kiwi.ui.widget.timepicker.IndieDatePickerView;

public final class FragmentDatePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final IndieDatePickerView datePicker;

  public FragmentDatePickerBinding(@NonNull LinearLayout rootLayout,
      @NonNull IndieDatePickerView datePicker) {
    this.rootLayout = rootLayout;
    this.datePicker = datePicker;
  }

  @NonNull
  public static FragmentDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing-view exception from bind always names date_picker.
      id = R.id.date_picker;
      IndieDatePickerView datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException and not the missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new FragmentDatePickerBinding(rootLayout, datePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the root of the inflated layout. Attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
