/*
 * Binds a layout with a LinearLayout root to nine child views: two grids, a button, a separator,
 * two inner linear layouts, a scroll view, a text view and a frame layout. inflate builds the tree
 * from a fixed layout resource and delegates to bind. bind looks up the children by ID in
 * ascending order and passes them, with the root cast to LinearLayout, to the constructor. A
 * missing child stops the lookups at once with a NullPointerException that names its resource.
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

import com.duowan.kiwi.ui.widget.NoScrollGridView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentPunchLineRechargeBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final Button button;

  @NonNull
  public final NoScrollGridView secondGridView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final KiwiText textView;

  /**
   * The parameter order differs from the field order. Both NoScrollGridView parameters share a
   * type, and so do both LinearLayout ones, so swapping them at a call site still compiles and
   * assigns the wrong views.
   */
  public FragmentPunchLineRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridView, @NonNull View separatorView, @NonNull Button button,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull ScrollView scrollView, @NonNull NoScrollGridView secondGridView,
      @NonNull KiwiText textView, @NonNull FrameLayout frameLayout) {
    this.root = rootView;
    this.gridView = gridView;
    this.button = button;
    this.secondGridView = secondGridView;
    this.frameLayout = frameLayout;
    this.separatorView = separatorView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPunchLineRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPunchLineRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to give the new root its layout params; the view is added below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(2131493773, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPunchLineRechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131296591;
      NoScrollGridView gridView = (NoScrollGridView) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131296857;
      // Left as a plain View with no cast, so a view of any type under this ID is accepted.
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131297992;
      Button button = (Button) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The two inner linear layouts use adjacent IDs checked in ascending order, so if both are
      // missing the message names 2131300305.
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

      id = 2131301373;
      NoScrollGridView secondGridView = (NoScrollGridView) rootView.findViewById(id);
      if (secondGridView == null) {
        break missingId;
      }

      id = 2131301725;
      KiwiText textView = (KiwiText) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131301923;
      // Last lookup; only when it succeeds are all nine children known to be non-null, which the
      // @NonNull fields rely on.
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type throws ClassCastException here rather than the missing-view exception.
      return new FragmentPunchLineRechargeBinding((LinearLayout) rootView, gridView, separatorView,
          button, firstLinearLayout, secondLinearLayout, scrollView, secondGridView, textView,
          frameLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
