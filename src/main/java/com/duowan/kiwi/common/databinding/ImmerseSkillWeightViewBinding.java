/*
 * Binds immerse_skill_weight_view, a LinearLayout root, to a skill icon and two KiwiText views for
 * name and weight. inflate builds the tree and calls bind, which finds the children by id and
 * throws a NullPointerException naming the first absent one. The container field needs no lookup
 * because it is the root itself.
 */
package com.duowan.kiwi.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.common.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ImmerseSkillWeightViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  /**
   * The same object as rootView, set from the root in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText weightText;

  public ImmerseSkillWeightViewBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiImageView icon, @NonNull LinearLayout container, @NonNull KiwiText nameText,
      @NonNull KiwiText weightText) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.nameText = nameText;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImmerseSkillWeightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImmerseSkillWeightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.immerse_skill_weight_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImmerseSkillWeightViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The icon field is filled from skill_icon, so that id, not icon, is what the layout must
      // define and what a failure message names.
      id = R.id.skill_icon;
      KiwiImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Taking the root as container cannot fail and leaves id unchanged, so a later failure still
      // reports the id of its own step.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.nameText;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.weightText;
      KiwiText weightText = rootView.findViewById(id);
      if (weightText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout already throws ClassCastException at the container cast
      // above, before nameText is looked up.
      return new ImmerseSkillWeightViewBinding((LinearLayout) rootView, icon, container, nameText,
          weightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
