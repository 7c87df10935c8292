/*
 * Binds a layout with a LinearLayout root to the same nine child IDs, with the same view types,
 * that FragmentPunchLineRechargeBinding uses. The only difference in behaviour is the layout
 * resource that inflate loads. Code that works with one binding can therefore read the same fields
 * from the other. bind finds each child by ID in ascending order, casts the root and builds the
 * object. The first absent child raises a NullPointerException that names its resource.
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

public final class FragmentPunchLineRechargeLandscapeBinding implements ViewBinding {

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
   * Argument positions, not field order, decide the assignment. The two grid views and the two
   * linear layouts share types, so swapped arguments still compile.
   */
  public FragmentPunchLineRechargeLandscapeBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPunchLineRechargeLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPunchLineRechargeLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID is one above the one the portrait-named binding inflates. parent is passed for
    // layout params only, and attaching happens separately when attachToParent is true.
    View root = inflater.inflate(2131493774, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPunchLineRechargeLandscapeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131296591;
      NoScrollGridView gridView = (NoScrollGridView) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131296857;
      // No cast is applied, so this child may be any View subclass.
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131297992;
      // Cast to the platform Button; a view under this ID that is not a Button throws
      // ClassCastException instead of returning null.
      Button button = (Button) rootView.findViewById(id);
      if (button == null) {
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

      // This ID comes after 2131300594 in the lookup order, so a missing scroll view is reported
      // before a missing second grid.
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
      // Only after this final check have all nine lookups succeeded, which makes the constructor's
      // @NonNull parameters hold.
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // Because the root cast comes last, a wrong root type shows up only once all children are
      // present.
      return new FragmentPunchLineRechargeLandscapeBinding((LinearLayout) rootView, gridView,
          separatorView, button, firstLinearLayout, secondLinearLayout, scrollView, secondGridView,
          textView, frameLayout);
    }
    // id is whatever the failing step assigned. If the button at 2131297992 is missing, the grid
    // and separator have already been found and the message names the button's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
