/*
 * Wraps one inflated view tree whose root is a ConstraintLayout and exposes its title, icon and
 * description views as final fields. The inflate overloads build the tree from a layout resource
 * and pass it to bind. bind resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. bind can also be called on a tree
 * inflated elsewhere, because it checks only ids and the root type.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmOpenGuardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiText guardTitle;

  @NonNull
  public final KiwiImageView guardIcon;

  @NonNull
  public final KiwiText guardDescription;

  public FmOpenGuardBinding(@NonNull ConstraintLayout rootView, @NonNull KiwiText guardTitle,
      @NonNull KiwiImageView guardIcon, @NonNull KiwiText guardDescription) {
    this.rootView = rootView;
    this.guardTitle = guardTitle;
    this.guardIcon = guardIcon;
    this.guardDescription = guardDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmOpenGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no parent to build layout params from,
    // so the container it later joins decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmOpenGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // without attaching the view yet.
    View root = inflater.inflate(2131493567, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmOpenGuardBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the single error path below; id still holds the id last tried,
    // so the message names the first view that is missing.
    missingId: {
      id = 2131298821;
      KiwiText guardTitle = rootView.findViewById(id);
      if (guardTitle == null) {
        break missingId;
      }

      id = 2131299632;
      KiwiImageView guardIcon = rootView.findViewById(id);
      if (guardIcon == null) {
        break missingId;
      }

      id = 2131303463;
      KiwiText guardDescription = rootView.findViewById(id);
      if (guardDescription == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      return new FmOpenGuardBinding((ConstraintLayout) rootView, guardTitle, guardIcon,
          guardDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
