/*
 * Binds a layout with a LinearLayout root to twenty-one child views, among them a grid, a list, an
 * agreement check view, a red dot, a button, two frame layouts, two inner linear layouts, a scroll
 * view and eight text views. inflate builds the tree from a fixed layout resource and passes it to
 * bind. bind resolves every child by ID in ascending order and stops with a NullPointerException
 * naming the first absent one. Only when all twenty-one are found does it cast the root and call
 * the constructor, so a returned binding never holds a null field.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.view.PayAgreeCheckView;
import com.duowan.kiwi.ui.widget.NoScrollGridView;
import com.duowan.kiwi.ui.widget.NoScrollListView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiRedDot;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * Several of its IDs match those in the punch-line bindings, but here 2131297992 is cast to
 * KiwiButton and 2131301373 to NoScrollListView, so a layout built for one class cannot be bound
 * by the other without a ClassCastException.
 */
public final class FragmentQuickRechargeBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiButton button;

  @NonNull
  public final KiwiText textView1;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final PayAgreeCheckView agreeCheckView;

  @NonNull
  public final NoScrollListView listView;

  @NonNull
  public final KiwiText textView2;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final KiwiText textView3;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final KiwiText textView4;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final KiwiRedDot redDot;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final KiwiText textView5;

  @NonNull
  public final KiwiText textView6;

  /**
   * Twenty-two parameters, ten of them KiwiText, in an order that follows the lookups in bind
   * rather than the field declarations. Swapping any two same-typed arguments compiles without
   * complaint and silently points fields at the wrong views.
   */
  public FragmentQuickRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridView, @NonNull View separatorView, @NonNull KiwiText titleText,
      @NonNull KiwiText subtitleText, @NonNull KiwiButton button,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull ScrollView scrollView,
      @NonNull PayAgreeCheckView agreeCheckView, @NonNull NoScrollListView listView,
      @NonNull KiwiRedDot redDot, @NonNull FrameLayout frameLayout, @NonNull KiwiText textView1,
      @NonNull KiwiText textView2, @NonNull KiwiImageView imageView, @NonNull KiwiText textView3,
      @NonNull KiwiText textView4, @NonNull KiwiText textView5, @NonNull KiwiText textView6,
      @NonNull FrameLayout secondFrameLayout) {
    this.root = rootView;
    this.gridView = gridView;
    this.titleText = titleText;
    this.button = button;
    this.textView1 = textView1;
    this.subtitleText = subtitleText;
    this.relativeLayout = relativeLayout;
    this.agreeCheckView = agreeCheckView;
    this.listView = listView;
    this.textView2 = textView2;
    this.secondFrameLayout = secondFrameLayout;
    this.separatorView = separatorView;
    this.imageView = imageView;
    this.textView3 = textView3;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.textView4 = textView4;
    this.frameLayout = frameLayout;
    this.redDot = redDot;
    this.scrollView = scrollView;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentQuickRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the new root; the view is attached below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131493775, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickRechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131296591;
      NoScrollGridView gridView = (NoScrollGridView) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131296857;
      // Bound as a plain View with no cast, so any view type is accepted under this ID.
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131297096;
      // titleText and subtitleText are both KiwiText, so a wrong ID here would not fail the cast.
      // Only the null check catches an absent view.
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297524;
      KiwiText subtitleText = (KiwiText) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297992;
      // Cast to KiwiButton, not the platform Button; a plain Button under this ID throws
      // ClassCastException.
      KiwiButton button = (KiwiButton) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131298853;
      RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131300305;
      LinearLayout firstLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = 2131300306;
      LinearLayout secondLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = 2131300594;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The agreement check view is required like every other child. A layout without it fails
      // here, even if everything after it is present.
      id = 2131301344;
      PayAgreeCheckView agreeCheckView = (PayAgreeCheckView) rootView.findViewById(id);
      if (agreeCheckView == null) {
        break missingId;
      }

      id = 2131301373;
      // This ID is cast to NoScrollListView, so the view under it must be that type or a subclass.
      NoScrollListView listView = (NoScrollListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The red dot and the frame layout use IDs only three apart and are checked in that order.
      // If both are missing, the message names 2131301920.
      id = 2131301920;
      KiwiRedDot redDot = (KiwiRedDot) rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = 2131301923;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131301933;
      KiwiText textView1 = (KiwiText) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131301952;
      KiwiText textView2 = (KiwiText) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131302304;
      KiwiImageView imageView = (KiwiImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // textView1 to textView6 are looked up in ascending ID order, not by their numeric suffix.
      // For example, textView3 uses 2131302908 and is checked after imageView at 2131302304.
      id = 2131302908;
      KiwiText textView3 = (KiwiText) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131303332;
      KiwiText textView4 = (KiwiText) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131303467;
      KiwiText textView5 = (KiwiText) rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131303649;
      KiwiText textView6 = (KiwiText) rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // Last of twenty-one lookups. If titleText and this view were both missing, the message
      // would name 2131297096, because the lookups stop at the first gap.
      id = 2131303727;
      FrameLayout secondFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now. A root of another type passes all the child
      // lookups and then throws ClassCastException here.
      return new FragmentQuickRechargeBinding((LinearLayout) rootView, gridView, separatorView,
          titleText, subtitleText, button, relativeLayout, firstLinearLayout, secondLinearLayout,
          scrollView, agreeCheckView, listView, redDot, frameLayout, textView1, textView2,
          imageView, textView3, textView4, textView5, textView6, secondFrameLayout);
    }
    // The message gives the resource name of the failing id rather than the raw number, so a
    // layout mismatch can be traced to its entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
