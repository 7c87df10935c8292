/*
 * Binds a LinearLayout root and one EditText, signEdit. inflate creates the view tree and passes
 * it to bind. bind returns a binding only if signEdit is found under the root, and otherwise
 * throws a NullPointerException that carries the id's resource name.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityModifySignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText signEdit;

  public ActivityModifySignBinding(@NonNull LinearLayout rootView, @NonNull EditText signEdit) {
    this.rootView = rootView;
    this.signEdit = signEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is false, so inflate returns the layout root itself, which bind
    // needs. A true attachToParent requires a non-null parent for the manual addView.
    View root = inflater.inflate(2131492994, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifySignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297980;
      EditText signEdit = rootView.findViewById(id);
      if (signEdit == null) {
        break missingId;
      }

      // The given view is cast to LinearLayout, so binding any other root type fails here.
      return new ActivityModifySignBinding((LinearLayout) rootView, signEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
