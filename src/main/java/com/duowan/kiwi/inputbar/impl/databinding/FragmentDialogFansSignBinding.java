/*
 * Binds a dialog layout with a ConstraintLayout root holding three icons and one text label, each
 * looked up by ID. Every inflation path ends in bind, which checks the four children in a fixed
 * order. It either returns a binding holding all of them or throws a NullPointerException naming
 * the first one absent.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentDialogFansSignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView firstIcon;

  @NonNull
  public final KiwiImageView secondIcon;

  @NonNull
  public final KiwiText textLabel;

  @NonNull
  public final KiwiImageView thirdIcon;

  public FragmentDialogFansSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView firstIcon, @NonNull KiwiImageView secondIcon,
      @NonNull KiwiText textLabel, @NonNull KiwiImageView thirdIcon) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.textLabel = textLabel;
    this.thirdIcon = thirdIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFansSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root receives no layout parameters
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFansSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493676, parent, false);
    // The root is always inflated detached. Attaching it here requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFansSignBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is firstIcon, secondIcon, textLabel, thirdIcon, which differs from the
    // field declaration order. If textLabel and thirdIcon are both missing, textLabel's ID is the
    // one reported.
    missingId: {
      KiwiImageView firstIcon = rootView.findViewById(2131298113);
      if (firstIcon == null) {
        id = 2131298113;
        break missingId;
      }

      KiwiImageView secondIcon = rootView.findViewById(2131298114);
      if (secondIcon == null) {
        id = 2131298114;
        break missingId;
      }

      // textLabel must be a KiwiText. A view of another class under this ID raises
      // ClassCastException at this assignment, not the missing-view error.
      KiwiText textLabel = rootView.findViewById(2131298115);
      if (textLabel == null) {
        id = 2131298115;
        break missingId;
      }

      KiwiImageView thirdIcon = rootView.findViewById(2131298116);
      if (thirdIcon == null) {
        id = 2131298116;
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups have passed.
      return new FragmentDialogFansSignBinding((ConstraintLayout) rootView, firstIcon, secondIcon,
          textLabel, thirdIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
