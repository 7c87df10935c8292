/*
 * Binds the views that layout_user_card_presenter puts directly into a caller-supplied parent.
 * inflate adds the layout's children to parent and binds on parent itself, so rootView is the
 * parent. bind looks up the title, current level, progress and next level views in that order and
 * throws, naming the first absent id. The constructor only stores what bind found.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.PresenterLevelProgressView;
import com.duowan.kiwi.ui.widget.PresenterLevelView;
import com.duowan.kiwi.usercard.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutUserCardPresenterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PresenterLevelView nextPresenterLevelView;

  @NonNull
  public final PresenterLevelView presenterLevelView;

  @NonNull
  public final PresenterLevelProgressView presenterProgressView;

  @NonNull
  public final KiwiText titleText;

  /**
   * Parameters follow lookup order rather than field order. The two PresenterLevelView arguments
   * share a type, so swapping them compiles but shows the current and next levels in each other's
   * places.
   */
  public LayoutUserCardPresenterBinding(@NonNull View rootView, @NonNull KiwiText titleText,
      @NonNull PresenterLevelView presenterLevelView,
      @NonNull PresenterLevelProgressView presenterProgressView,
      @NonNull PresenterLevelView nextPresenterLevelView) {
    this.rootView = rootView;
    this.nextPresenterLevelView = nextPresenterLevelView;
    this.presenterLevelView = presenterLevelView;
    this.presenterProgressView = presenterProgressView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCardPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop null at run time, so it is rejected here before inflate
    // uses parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, and bind then searches all of parent, so a child already
    // holding one of these ids can be returned in place of the new one.
    inflater.inflate(R.layout.layout_user_card_presenter, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserCardPresenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // level_view and next_level_view must be PresenterLevelView here.
      // LayoutUserCardMasterBinding reads the same ids as MasterLevelView, so each bind works only
      // on its own layout.
      id = R.id.level_view;
      PresenterLevelView presenterLevelView = rootView.findViewById(id);
      if (presenterLevelView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      PresenterLevelProgressView presenterProgressView = rootView.findViewById(id);
      if (presenterProgressView == null) {
        break missingId;
      }

      id = R.id.next_level_view;
      PresenterLevelView nextPresenterLevelView = rootView.findViewById(id);
      if (nextPresenterLevelView == null) {
        break missingId;
      }

      return new LayoutUserCardPresenterBinding(rootView, titleText, presenterLevelView,
          presenterProgressView, nextPresenterLevelView);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
