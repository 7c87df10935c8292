/*
 * Binds a smaller ConstraintLayout-rooted layout with four required children: three image views
 * and the prop name text. inflate creates the layout and optionally attaches it. bind then checks
 * each child in order and throws on the first one absent. For customHeaderLeftTick,
 * customHeaderPropName and shengdiUser it looks up the same IDs that
 * LayoutCustomHeadernewCloseBinding uses for its fields of those names.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCustomHeadernewNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView customHeaderLeftTick;

  @NonNull
  public final KiwiText customHeaderPropName;

  @NonNull
  public final KiwiImageView customHeaderRightTick;

  @NonNull
  public final KiwiImageView shengdiUser;

  /**
   * No checks here; bind is the path that guarantees these four are non-null.
   */
  public LayoutCustomHeadernewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView customHeaderLeftTick, @NonNull KiwiText customHeaderPropName,
      @NonNull KiwiImageView customHeaderRightTick, @NonNull KiwiImageView shengdiUser) {
    this.rootView = rootView;
    this.customHeaderLeftTick = customHeaderLeftTick;
    this.customHeaderPropName = customHeaderPropName;
    this.customHeaderRightTick = customHeaderRightTick;
    this.shengdiUser = shengdiUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomHeadernewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomHeadernewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached from parent; attaching, if any, is the next step.
    View root = inflater.inflate(2131494737, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomHeadernewNewBinding bind(@NonNull View rootView) {
    int id;
    // Four checked lookups, where a null at any step stops the rest and leaves id on the missing
    // view. For example, if shengdiUser is absent, the first three lookups succeed and the message
    // names shengdiUser's resource.
    missingId: {
      id = 2131297565;
      KiwiImageView customHeaderLeftTick = (KiwiImageView) rootView.findViewById(id);
      if (customHeaderLeftTick == null) {
        break missingId;
      }

      id = 2131297570;
      KiwiText customHeaderPropName = (KiwiText) rootView.findViewById(id);
      if (customHeaderPropName == null) {
        break missingId;
      }

      id = 2131297572;
      KiwiImageView customHeaderRightTick = (KiwiImageView) rootView.findViewById(id);
      if (customHeaderRightTick == null) {
        break missingId;
      }

      id = 2131297581;
      KiwiImageView shengdiUser = (KiwiImageView) rootView.findViewById(id);
      if (shengdiUser == null) {
        break missingId;
      }

      // All four children were found; the root cast still fails for a root that is not a
      // ConstraintLayout.
      return new LayoutCustomHeadernewNewBinding((ConstraintLayout) rootView, customHeaderLeftTick,
          customHeaderPropName, customHeaderRightTick, shengdiUser);
    }
    // Builds the same message as the other bindings here: a fixed prefix followed by the resource
    // name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
