/*
 * Binds the views that layout_user_card_master puts straight into a caller's parent. inflate adds
 * the layout's children to parent and then binds on parent, so rootView is that parent rather than
 * a separate root. bind also works on any view that already contains these children. A missing
 * child ends in a NullPointerException naming the first absent id.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.PresenterLevelProgressView;
import com.duowan.kiwi.ui.widget.view.MasterLevelView;
import com.duowan.kiwi.usercard.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutUserCardMasterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MasterLevelView masterLevelView;

  @NonNull
  public final MasterLevelView nextLevelView;

  @NonNull
  public final PresenterLevelProgressView progressView;

  @NonNull
  public final KiwiText titleText;

  public LayoutUserCardMasterBinding(@NonNull View rootView, @NonNull KiwiText titleText,
      @NonNull MasterLevelView masterLevelView, @NonNull PresenterLevelProgressView progressView,
      @NonNull MasterLevelView nextLevelView) {
    this.rootView = rootView;
    this.masterLevelView = masterLevelView;
    this.nextLevelView = nextLevelView;
    this.progressView = progressView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCardMasterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so a null parent is rejected here with a
    // clear message before inflate is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches all of parent.
    // An earlier child of parent that already carries one of these ids is found instead of the
    // newly inflated view.
    inflater.inflate(R.layout.layout_user_card_master, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserCardMasterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // title_text, level_view, progress_view and next_level_view are also read by
      // LayoutUserCardPresenterBinding with other view classes. Binding the wrong tree therefore
      // throws ClassCastException at an assignment rather than the missing-view exception.
      id = R.id.title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.level_view;
      MasterLevelView masterLevelView = rootView.findViewById(id);
      if (masterLevelView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      PresenterLevelProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.next_level_view;
      MasterLevelView nextLevelView = rootView.findViewById(id);
      if (nextLevelView == null) {
        break missingId;
      }

      return new LayoutUserCardMasterBinding(rootView, titleText, masterLevelView, progressView,
          nextLevelView);
    }
    // Reports the failing id by resource name, not number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
