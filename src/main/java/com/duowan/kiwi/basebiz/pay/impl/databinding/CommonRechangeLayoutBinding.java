/*
 * Binds fifteen children of a FrameLayout-rooted layout and exposes them as final fields. The
 * children are nested frame and linear containers, a scroll view, a button, an agree-check view, a
 * non-scrolling list and four text views. inflate creates the tree and passes its root to bind.
 * bind looks up each child by ID in the order written and stops at, and reports, the first one
 * missing. Only when all fifteen are found does it cast the root and call the constructor.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.view.PayAgreeCheckView;
import com.duowan.kiwi.ui.widget.NoScrollListView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class CommonRechangeLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout; it is the view handed to bind, not one found by ID.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout agreeLayout1;

  @NonNull
  public final FrameLayout agreeLayout2;

  @NonNull
  public final KiwiText agreeTv1;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final ScrollView rightScrollView;

  @NonNull
  public final PayAgreeCheckView rightSelectAgree;

  @NonNull
  public final KiwiText rightSelectRule;

  /**
   * Bound like any other child; nothing here sets an adapter on it, so callers must supply one.
   */
  @NonNull
  public final NoScrollListView rightSelectTreasureItemList;

  @NonNull
  public final FrameLayout rightTips1Layout;

  @NonNull
  public final FrameLayout rightTips2Layout;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final KiwiText tv1;

  @NonNull
  public final KiwiText tv2;

  /**
   * Stores references only. The argument order must match the call at the end of bind, and several
   * arguments share a type, so two swapped FrameLayouts or KiwiTexts would still compile.
   */
  public CommonRechangeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout agreeLayout1, @NonNull FrameLayout agreeLayout2,
      @NonNull KiwiText agreeTv1, @NonNull Button button, @NonNull LinearLayout leftColumn,
      @NonNull LinearLayout rightColumn, @NonNull ScrollView rightScrollView,
      @NonNull PayAgreeCheckView rightSelectAgree, @NonNull KiwiText rightSelectRule,
      @NonNull NoScrollListView rightSelectTreasureItemList,
      @NonNull FrameLayout rightTips1Layout, @NonNull FrameLayout rightTips2Layout,
      @NonNull LinearLayout rl, @NonNull KiwiText tv1, @NonNull KiwiText tv2) {
    this.rootView = rootView;
    this.agreeLayout1 = agreeLayout1;
    this.agreeLayout2 = agreeLayout2;
    this.agreeTv1 = agreeTv1;
    this.button = button;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.rightScrollView = rightScrollView;
    this.rightSelectAgree = rightSelectAgree;
    this.rightSelectRule = rightSelectRule;
    this.rightSelectTreasureItemList = rightSelectTreasureItemList;
    this.rightTips1Layout = rightTips1Layout;
    this.rightTips2Layout = rightTips2Layout;
    this.rl = rl;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRechangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRechangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's own root; a non-null parent
    // supplies layout params only.
    View root = inflater.inflate(2131493296, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a FrameLayout root whose subtree contains all fifteen IDs; it either returns a binding
   * with every field filled or throws.
   */
  @NonNull
  public static CommonRechangeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which ID gets reported. If agreeLayout1 and tv2 are both missing,
      // the message names agreeLayout1's ID, because the first break skips every later check.
      id = 2131296438;
      FrameLayout agreeLayout1 = rootView.findViewById(id);
      if (agreeLayout1 == null) {
        break missingId;
      }

      id = 2131296439;
      FrameLayout agreeLayout2 = rootView.findViewById(id);
      if (agreeLayout2 == null) {
        break missingId;
      }

      id = 2131297514;
      KiwiText agreeTv1 = rootView.findViewById(id);
      if (agreeTv1 == null) {
        break missingId;
      }

      id = 2131297992;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131300305;
      LinearLayout leftColumn = rootView.findViewById(id);
      if (leftColumn == null) {
        break missingId;
      }

      id = 2131300306;
      LinearLayout rightColumn = rootView.findViewById(id);
      if (rightColumn == null) {
        break missingId;
      }

      id = 2131300594;
      ScrollView rightScrollView = rootView.findViewById(id);
      if (rightScrollView == null) {
        break missingId;
      }

      id = 2131301344;
      // findViewById's generic result is cast on assignment, so a view of another class under this
      // ID throws ClassCastException here rather than reaching the null check.
      PayAgreeCheckView rightSelectAgree = rootView.findViewById(id);
      if (rightSelectAgree == null) {
        break missingId;
      }

      id = 2131301372;
      KiwiText rightSelectRule = rootView.findViewById(id);
      if (rightSelectRule == null) {
        break missingId;
      }

      id = 2131301373;
      NoScrollListView rightSelectTreasureItemList = rootView.findViewById(id);
      if (rightSelectTreasureItemList == null) {
        break missingId;
      }

      id = 2131301922;
      FrameLayout rightTips1Layout = rootView.findViewById(id);
      if (rightTips1Layout == null) {
        break missingId;
      }

      id = 2131301924;
      FrameLayout rightTips2Layout = rootView.findViewById(id);
      if (rightTips2Layout == null) {
        break missingId;
      }

      id = 2131301929;
      LinearLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = 2131301933;
      KiwiText tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = 2131302992;
      KiwiText tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast is the last check that can
      // fail.
      return new CommonRechangeLayoutBinding((FrameLayout) rootView, agreeLayout1, agreeLayout2,
          agreeTv1, button, leftColumn, rightColumn, rightScrollView, rightSelectAgree,
          rightSelectRule, rightSelectTreasureItemList, rightTips1Layout, rightTips2Layout, rl, tv1,
          tv2);
    }
    // id still holds the ID of the lookup that broke out. getResourceName makes it readable for
    // the message, or throws Resources.NotFoundException if the ID is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
