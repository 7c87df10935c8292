/*
 * Binds a ConstraintLayout-rooted layout holding a KiwiText and a KiwiAvatar. inflate loads the
 * layout and delegates to bind, which finds both children by ID, name_text first, and throws a
 * NullPointerException naming the first one missing. The root is kept only as rootView.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.usercard.impl.R;
import com.dallevex.kiwiui.widget.KiwiAvatar;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutGuardianCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiAvatar avatarView;

  public LayoutGuardianCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiText nameText, @NonNull KiwiAvatar avatarView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarView = avatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root. Attaching is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guardian_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only after both lookups succeed, so a missing child is
   * reported before a wrong root type would raise ClassCastException.
   */
  @NonNull
  public static LayoutGuardianCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      KiwiText nameText = rootView.findViewById(R.id.name_text);
      if (nameText == null) {
        id = R.id.name_text;
        break missingId;
      }

      KiwiAvatar avatarView = rootView.findViewById(R.id.avatar_view);
      if (avatarView == null) {
        id = R.id.avatar_view;
        break missingId;
      }

      return new LayoutGuardianCardBinding((ConstraintLayout) rootView, nameText, avatarView);
    }
    // Reached only through a break; the ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
