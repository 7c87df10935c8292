/*
 * Binds the dialog_pick_media_option layout: a RelativeLayout root with two KiwiText views and a
 * LinearLayout. bind looks up the three children by id, throws on the first one missing, and casts
 * the root last. inflate builds the tree from the layout resource and hands the root to bind.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.userinfo.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class DialogPickMediaOptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final LinearLayout optionsLayout;

  public DialogPickMediaOptionBinding(@NonNull RelativeLayout rootLayout,
      @NonNull KiwiText firstText, @NonNull KiwiText secondText,
      @NonNull LinearLayout optionsLayout) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.optionsLayout = optionsLayout;
  }

  @NonNull
  public static DialogPickMediaOptionBinding bind(@NonNull View rootView) {
    // After a break, id holds the lookup that returned null, because every lookup sets id just
    // before running.
    int id;
    missingId: {
      id = R.id.pick_first_text;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.pick_second_text;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = rootView.findViewById(id);
      if (optionsLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new DialogPickMediaOptionBinding((RelativeLayout) rootView, firstText, secondText,
          optionsLayout);
    }
    // Builds the message from the missing id's resource name; for example, when only the last
    // lookup fails, the name ends in id/options_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPickMediaOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickMediaOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is left to addView, so bind
    // always gets the inflated root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pick_media_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
