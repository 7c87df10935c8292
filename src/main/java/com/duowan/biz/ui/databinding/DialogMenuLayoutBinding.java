/*
 * Binds a menu dialog layout whose root is a BLLinearLayout holding a title text. inflate builds
 * the tree, attaches it to the parent only when asked, and calls bind. bind finds the title by id
 * and uses the root itself as the menu container, so menuLayout and rootView are one object.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLLinearLayout;

public final class DialogMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final BLLinearLayout menuLayout;

  public DialogMenuLayoutBinding(@NonNull BLLinearLayout rootView, @NonNull KiwiText titleText,
      @NonNull BLLinearLayout menuLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.menuLayout = menuLayout;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; the root joins it solely through
    // the addView below.
    View root = inflater.inflate(2131493423, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = 2131300720;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The menu container is the root, so anything added to menuLayout goes into the same layout
      // that contains the title.
      BLLinearLayout menuLayout = (BLLinearLayout) rootView;

      // Both casts require the root to be a BLLinearLayout; a successful title lookup does not
      // guarantee that.
      return new DialogMenuLayoutBinding((BLLinearLayout) rootView, titleText, menuLayout);
    }
    // Only the title lookup can break out, so this message always names the title's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
