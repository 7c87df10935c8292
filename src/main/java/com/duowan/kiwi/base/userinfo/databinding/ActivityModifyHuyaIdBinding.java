/*
 * Wraps a LinearLayout root and seven child views: an EditText, a FrameLayout, a tip row, a tab
 * strip, two KiwiText views and a BaseViewPager. Fields are final and set only by the constructor,
 * so a binding always refers to one inflated tree. The views are reached either through inflate,
 * which creates the tree and delegates to bind, or through bind on an existing view. bind looks up
 * each child by id and throws a NullPointerException that names the first id it cannot find.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityModifyHuyaIdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText huyaIdEdit;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final KiwiText tipText;

  @NonNull
  public final PagerSlidingTabStrip tlTab;

  @NonNull
  public final KiwiText descText;

  @NonNull
  public final BaseViewPager viewPager;

  public ActivityModifyHuyaIdBinding(@NonNull LinearLayout rootView, @NonNull EditText huyaIdEdit,
      @NonNull FrameLayout container, @NonNull LinearLayout tipLayout, @NonNull KiwiText tipText,
      @NonNull PagerSlidingTabStrip tlTab, @NonNull KiwiText descText,
      @NonNull BaseViewPager viewPager) {
    this.rootView = rootView;
    this.huyaIdEdit = huyaIdEdit;
    this.container = container;
    this.tipLayout = tipLayout;
    this.tipText = tipText;
    this.tlTab = tlTab;
    this.descText = descText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyHuyaIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyHuyaIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the new root and not the parent, and bind
    // receives the layout's top view. The parent, if any, only lends layout params until the
    // explicit addView.
    View root = inflater.inflate(2131492992, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyHuyaIdBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the whole subtree, so these views may sit at any depth under rootView.
    // Setting id before each call keeps it pointing at the lookup that failed when a break jumps
    // out.
    missingId: {
      id = 2131297980;
      EditText huyaIdEdit = rootView.findViewById(id);
      if (huyaIdEdit == null) {
        break missingId;
      }

      id = 2131298206;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131300168;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = 2131300416;
      KiwiText tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = 2131302888;
      // The tab strip and the pager are found separately here; this binding only exposes them and
      // does not connect one to the other.
      PagerSlidingTabStrip tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      id = 2131303510;
      KiwiText descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = 2131304379;
      BaseViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast still requires that the root view
      // be a LinearLayout.
      return new ActivityModifyHuyaIdBinding((LinearLayout) rootView, huyaIdEdit, container,
          tipLayout, tipText, tlTab, descText, viewPager);
    }
    // id holds the last value assigned before the break, so the message names exactly the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
