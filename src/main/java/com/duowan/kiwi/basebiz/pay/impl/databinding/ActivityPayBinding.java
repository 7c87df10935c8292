/*
 * Wraps a tabbed screen whose root LinearLayout holds an account view, a pager, a red dot, a
 * title, an icon and a tab strip, all required. The inflate overloads build the tree, optionally
 * add it to a parent, and delegate to bind. bind resolves the six children in a fixed order and
 * constructs the binding only if every lookup succeeds. Otherwise it reports the first absent view
 * by resource name through a NullPointerException.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.kiwi.base.view.CommonAccountView;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiRedDot;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  public final CommonAccountView accountView;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiRedDot redDot;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BaseViewPager viewPager;

  /**
   * The parameter order differs from the field declaration order; bind passes the arguments in the
   * order listed here.
   */
  public ActivityPayBinding(@NonNull LinearLayout rootLayout,
      @NonNull CommonAccountView accountView, @NonNull BaseViewPager viewPager,
      @NonNull KiwiRedDot redDot, @NonNull KiwiText titleText, @NonNull KiwiImageView iconImage,
      @NonNull PagerSlidingTabStrip tabStrip) {
    this.rootLayout = rootLayout;
    this.accountView = accountView;
    this.viewPager = viewPager;
    this.redDot = redDot;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.tabStrip = tabStrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(2131493010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the same ID the new-pay binding looks up. Here the found view is assigned to a
      // CommonAccountView, so the view at that ID must be of that type.
      id = 2131296443;
      CommonAccountView accountView = rootView.findViewById(id);
      if (accountView == null) {
        break missingId;
      }

      id = 2131301375;
      BaseViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        // A missing pager ends the block before the red dot, title, icon and tab strip are
        // searched, so only the first missing view is ever reported.
        break missingId;
      }

      id = 2131301937;
      KiwiRedDot redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = 2131301952;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131302304;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131302882;
      PagerSlidingTabStrip tabStrip = rootView.findViewById(id);
      if (tabStrip == null) {
        break missingId;
      }

      // Runs only after all six views are found; the root must be a LinearLayout for the cast to
      // pass.
      return new ActivityPayBinding((LinearLayout) rootView, accountView, viewPager, redDot,
          titleText, iconImage, tabStrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
