/*
 * Binds the activity_base_fragment_pager layout, a ConstraintLayout holding a back image, an
 * action button, a title, a tab layout and a view pager, plus the barrier and guidelines that
 * position them. inflate builds the root and passes it to bind, which finds every child by id.
 * bind stops at the first missing child and otherwise builds a binding that does not change
 * afterwards. The root is stored both as rootView and as rootLayout.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.duowan.kiwi.ui.widget.ScrollCompatViewPager;
import com.dallevex.kiwiui.tablayout.KiwiTabLayout;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityBaseFragmentPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier actionBarBarrier;

  @NonNull
  public final KiwiImageView backImage;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final Guideline contentEnd;

  @NonNull
  public final Guideline contentStart;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final KiwiTabLayout tabLayout;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final View titleView;

  @NonNull
  public final ScrollCompatViewPager viewPager;

  /**
   * The argument order differs from the field order. contentEnd and contentStart share the
   * Guideline type, so swapping those two still compiles but binds each field to the other
   * guideline.
   */
  public ActivityBaseFragmentPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView backImage, @NonNull TextView btnAction, @NonNull Barrier actionBarBarrier,
      @NonNull KiwiText titleText, @NonNull View titleView, @NonNull Guideline contentEnd,
      @NonNull Guideline contentStart, @NonNull ConstraintLayout rootLayout,
      @NonNull KiwiTabLayout tabLayout, @NonNull ScrollCompatViewPager viewPager) {
    this.rootView = rootView;
    this.actionBarBarrier = actionBarBarrier;
    this.backImage = backImage;
    this.btnAction = btnAction;
    this.contentEnd = contentEnd;
    this.contentStart = contentStart;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseFragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseFragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; addView does any
    // attaching, so bind works on the inflated root itself.
    View root = inflater.inflate(R.layout.activity_base_fragment_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseFragmentPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is updated before every lookup, so when a break leaves the block it holds the id of the
    // first missing view. If back_image and btn_action are found but action_bar_barrier is not,
    // the message names action_bar_barrier.
    missingId: {
      id = R.id.back_image;
      KiwiImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TextView btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      // Barrier and Guideline are views in the hierarchy, so they are looked up and required just
      // like the visible widgets.
      id = R.id.action_bar_barrier;
      Barrier actionBarBarrier = rootView.findViewById(id);
      if (actionBarBarrier == null) {
        break missingId;
      }

      id = R.id.title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_view;
      // titleView is bound as a plain View, so only View methods can be called on it without a
      // cast.
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.content_end;
      Guideline contentEnd = rootView.findViewById(id);
      if (contentEnd == null) {
        break missingId;
      }

      id = R.id.content_start;
      Guideline contentStart = rootView.findViewById(id);
      if (contentStart == null) {
        break missingId;
      }

      // rootLayout is the root itself and needs no lookup; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      KiwiTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollCompatViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityBaseFragmentPagerBinding(rootLayout, backImage, btnAction, actionBarBarrier,
          titleText, titleView, contentEnd, contentStart, rootLayout, tabLayout, viewPager);
    }
    // The id is turned into its package:type/entry resource name so the thrown message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
