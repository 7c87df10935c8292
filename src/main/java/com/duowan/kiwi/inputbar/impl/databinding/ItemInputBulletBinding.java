/*
 * Binds item_input_bullet: a ConstraintLayout root exposed as both rootView and containerLayout,
 * plus one MessageStyleView child. bind casts the root first, then finds the child by the same ID
 * that ItemHotBarrageBinding uses for its content style view. It throws a NullPointerException
 * naming that ID if the child is missing. The inflate overloads inflate the layout, attach it only
 * when asked, and delegate to bind.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.MessageStyleView;

public final class ItemInputBulletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  //实际为 ConstraintLayout
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MessageStyleView messageStyleView;

  /**
   * bind passes the same view as both rootView and containerLayout, so the two fields are always
   * the same object.
   */
  public ItemInputBulletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull MessageStyleView messageStyleView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.messageStyleView = messageStyleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; adding the view to it afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_input_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputBulletBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // The cast runs before any id is set. A root of another type throws ClassCastException here
      // instead of a missing-view error.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = 2131296676;
      MessageStyleView messageStyleView = rootView.findViewById(id);
      if (messageStyleView == null) {
        break missingId;
      }

      // rootView is cast again, and the result is the same object already held in containerLayout.
      return new ItemInputBulletBinding((ConstraintLayout) rootView, containerLayout,
          messageStyleView);
    }
    // Only the messageStyleView lookup can break out of the block, so this message always names
    // that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
