/*
 * Binds two button text views that a layout places straight into a caller-supplied parent. inflate
 * adds the layout's views to that parent and then binds the parent, so the binding's root is the
 * caller's own view rather than a newly created one. bind can also be given any view that already
 * contains both buttons.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PrivacyWindowButtonContainerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView secondButton;

  public PrivacyWindowButtonContainerBinding(@NonNull View rootView,
      @NonNull TextView firstButton, @NonNull TextView secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyWindowButtonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message "parent" before any inflation, since this
    // class offers no overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131495287, parent);
    return bind(parent);
  }

  @NonNull
  public static PrivacyWindowButtonContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = 2131297187;
      TextView firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131297189;
      TextView secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new PrivacyWindowButtonContainerBinding(rootView, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
