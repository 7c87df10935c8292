/*
 * Holds typed references to the views of the fragment_star_show_rank layout under a RelativeLayout
 * root. These are three CheckedTextView tabs, a FrameLayout container, an info LinearLayout and a
 * bottom RelativeLayout. The inflate overloads inflate the layout and then run bind, and bind
 * alone can wrap a root inflated elsewhere. bind looks up the six views in a fixed order and
 * builds the holder only when all are present. The first absent ID stops the lookups and is
 * reported by resource name in a NullPointerException.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ranklist.impl.R;

public final class FragmentStarShowRankBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckedTextView tabOne;

  @NonNull
  public final CheckedTextView tabTwo;

  @NonNull
  public final CheckedTextView tabThree;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  public FragmentStarShowRankBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView tabOne, @NonNull CheckedTextView tabTwo,
      @NonNull CheckedTextView tabThree, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout infoLayout, @NonNull RelativeLayout bottomLayout) {
    this.rootView = rootView;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.frameContainer = frameContainer;
    this.infoLayout = infoLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarShowRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarShowRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attachment follows, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_star_show_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarShowRankBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go tab_1, tab_2, tab_3, rank_list_container, info_layout, star_show_rank_menu;
      // only the first missing one is ever reported.
      id = R.id.tab_1;
      CheckedTextView tabOne = rootView.findViewById(id);
      if (tabOne == null) {
        break missingId;
      }
      id = R.id.tab_2;
      CheckedTextView tabTwo = rootView.findViewById(id);
      if (tabTwo == null) {
        break missingId;
      }
      id = R.id.tab_3;
      CheckedTextView tabThree = rootView.findViewById(id);
      if (tabThree == null) {
        break missingId;
      }
      id = R.id.rank_list_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }
      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.id.star_show_rank_menu;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The root is cast only after all six lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new FragmentStarShowRankBinding((RelativeLayout) rootView, tabOne, tabTwo, tabThree,
          frameContainer, infoLayout, bottomLayout);
    }
    // Only a break reaches this point, leaving id at the failed lookup; for example, info_layout
    // when the tabs and container were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
