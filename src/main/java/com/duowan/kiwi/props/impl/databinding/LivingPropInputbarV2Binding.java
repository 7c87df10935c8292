/*
 * Binds the views of living_prop_inputbar_v2, which inflate attaches into the caller's parent
 * before binding against that parent. Eight views are required and are checked in a fixed order; a
 * missing one fails with a NullPointerException naming its id. overlay_view and
 * selection_root_view are also looked up, but they may come back null and are stored in nullable
 * fields. Several fields are found under ids named differently from the field, such as
 * contentLayout under bottom_layout, so the layout's ids, not the field names, decide what is
 * bound.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.duowan.kiwi.props.impl.impl.PropertyMoneyViewV2;
import com.duowan.kiwi.props.impl.view.GiftTopItemBar;
import com.duowan.kiwi.props.impl.view.GiftTopItemBar2;
import com.duowan.kiwi.props.impl.view.PropSelectedView;
import com.duowan.kiwi.props.impl.view.PropertyTipsView;
import com.duowan.kiwi.props.impl.view.PropsViewPager;
import com.duowan.kiwi.props.impl.view.selection.PropertySelectionRootView;
import com.google.android.material.tabs.TabLayout;

public final class LivingPropInputbarV2Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Null when the bound subtree has no overlay_view, so callers must check it before use.
   */
  @Nullable
  public final View overlayView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Null when the subtree has no selection_root_view; unlike the required views, its absence never
   * raises an error.
   */
  @Nullable
  public final PropertySelectionRootView selectionRootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PropertyMoneyViewV2 moneyView;

  @NonNull
  public final PropSelectedView selectedView;

  @NonNull
  public final GiftTopItemBar topItemBar;

  @NonNull
  public final GiftTopItemBar2 topItemBar2;

  @NonNull
  public final PropertyTipsView tipsView;

  @NonNull
  public final PropsViewPager viewPager;

  /**
   * The nullable parameters sit third and fifth, matching where bind looks them up; both are
   * passed through as found, possibly null.
   */
  public LivingPropInputbarV2Binding(@NonNull View rootView, @NonNull GiftTopItemBar2 topItemBar2,
      @NonNull PropSelectedView selectedView, @Nullable View overlayView,
      @NonNull LinearLayout contentLayout, @Nullable PropertySelectionRootView selectionRootView,
      @NonNull PropertyTipsView tipsView, @NonNull PropertyMoneyViewV2 moneyView,
      @NonNull PropsViewPager viewPager, @NonNull TabLayout tabLayout,
      @NonNull GiftTopItemBar topItemBar) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.contentLayout = contentLayout;
    this.selectionRootView = selectionRootView;
    this.tabLayout = tabLayout;
    this.moneyView = moneyView;
    this.selectedView = selectedView;
    this.topItemBar = topItemBar;
    this.topItemBar2 = topItemBar2;
    this.tipsView = tipsView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingPropInputbarV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before any inflation, with the message "parent", since both inflating
    // and binding go through parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.living_prop_inputbar_v2, parent);
    // Binding starts from parent, so views parent already contained are searched as well, and the
    // first matching id found wins.
    return bind(parent);
  }

  @NonNull
  public static LivingPropInputbarV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.top_item_bar2;
      GiftTopItemBar2 topItemBar2 = rootView.findViewById(id);
      if (topItemBar2 == null) {
        break missingId;
      }

      id = R.id.selected_view;
      PropSelectedView selectedView = rootView.findViewById(id);
      if (selectedView == null) {
        break missingId;
      }

      // Optional: may be absent from some layout variants.
      View overlayView = rootView.findViewById(R.id.overlay_view);

      // id is not updated for the two optional lookups, so neither can ever appear in the error
      // message.
      id = R.id.bottom_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Optional: may be absent from some layout variants.
      PropertySelectionRootView selectionRootView = rootView.findViewById(R.id.selection_root_view);

      id = R.id.tips_view;
      PropertyTipsView tipsView = rootView.findViewById(id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.money_view;
      PropertyMoneyViewV2 moneyView = rootView.findViewById(id);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.tab_container;
      // The view under tab_container must be a PropsViewPager. Any other class under that id fails
      // here with ClassCastException rather than the missing-view error.
      PropsViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_new_view;
      // Likewise, tab_new_view must resolve to a TabLayout for this lookup to succeed.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_item_bar;
      GiftTopItemBar topItemBar = rootView.findViewById(id);
      if (topItemBar == null) {
        break missingId;
      }

      return new LivingPropInputbarV2Binding(rootView, topItemBar2, selectedView, overlayView,
          contentLayout, selectionRootView, tipsView, moneyView, viewPager, tabLayout, topItemBar);
    }
    // If, for example, tips_view is absent, id still holds R.id.tips_view, and its
    // package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
