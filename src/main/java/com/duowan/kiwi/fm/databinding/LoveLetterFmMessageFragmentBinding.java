/*
 * Gives typed access to the love_letter_fm_message_fragment layout: a ConstraintLayout root, a
 * BaseViewPager, a PagerSlidingTabStrip, the ConstraintLayout holding the tab strip, and a Space
 * gap. The inflate overloads create the view and hand it to bind. bind resolves each child by ID
 * in a fixed order. The first absent view ends the search with an exception that names it, so a
 * returned binding always has every field filled.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.ui.widget.BaseViewPager;

public final class LoveLetterFmMessageFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final BaseViewPager vpPager;

  @NonNull
  public final PagerSlidingTabStrip vpPagerStrip;

  @NonNull
  public final ConstraintLayout vpPagerTabLayout;

  @NonNull
  public final Space topGap;

  public LoveLetterFmMessageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull BaseViewPager vpPager,
      @NonNull PagerSlidingTabStrip vpPagerStrip, @NonNull ConstraintLayout vpPagerTabLayout,
      @NonNull Space topGap) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.vpPager = vpPager;
    this.vpPagerStrip = vpPagerStrip;
    this.vpPagerTabLayout = vpPagerTabLayout;
    this.topGap = topGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoveLetterFmMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoveLetterFmMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. The parent here only provides layout params, and
    // attaching is done below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.love_letter_fm_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoveLetterFmMessageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID about to be searched. A break therefore leaves the
    // failing ID in id for the error path after the block. The order is vp_pager, vp_pager_strip,
    // vp_pager_tab_layout, top_gap, and the earliest missing one is the one reported.
    missingId: {
      // contentLayout is not looked up: it is the root cast to ConstraintLayout. A root of another
      // class throws ClassCastException before any child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.vp_pager;
      BaseViewPager vpPager = rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      id = R.id.vp_pager_strip;
      PagerSlidingTabStrip vpPagerStrip = rootView.findViewById(id);
      if (vpPagerStrip == null) {
        break missingId;
      }

      id = R.id.vp_pager_tab_layout;
      ConstraintLayout vpPagerTabLayout = rootView.findViewById(id);
      if (vpPagerTabLayout == null) {
        break missingId;
      }

      id = R.id.top_gap;
      Space topGap = rootView.findViewById(id);
      if (topGap == null) {
        break missingId;
      }

      // rootView and contentLayout are the same object, passed under two names.
      return new LoveLetterFmMessageFragmentBinding((ConstraintLayout) rootView, contentLayout,
          vpPager, vpPagerStrip, vpPagerTabLayout, topGap);
    }
    // Produces the full resource name of the missing ID for the message. A missing tab container,
    // for example, is reported with a name ending in id/vp_pager_tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
