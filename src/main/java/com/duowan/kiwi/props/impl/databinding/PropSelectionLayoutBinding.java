/*
 * Holds typed references to every view of prop_selection_layout, whose root is a
 * RecordPositionMotionLayout. The views are two full-screen mask and shadow views, a confirm text,
 * close and seat images, two guidelines, a RecyclerView, title and content texts and a shadow
 * view. Inflating goes through inflate, which delegates to bind. bind checks eleven ids in a fixed
 * order and throws a NullPointerException naming the first id not found, so it returns a binding
 * only when every field is set. The root is cast to RecordPositionMotionLayout and kept as both
 * rootView and motionLayout.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.duowan.kiwi.props.impl.view.propselect.view.RecordPositionMotionLayout;
import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PropSelectionLayoutBinding implements ViewBinding {
  @NonNull
  public final RecordPositionMotionLayout rootView;

  @NonNull
  public final View allScreenMask;

  @NonNull
  public final View allScreenShadow;

  @NonNull
  public final KiwiText btnOk;

  @NonNull
  public final KiwiImageView kiClose;

  @NonNull
  public final Guideline payListGuideLeft;

  @NonNull
  public final Guideline payListGuideRight;

  @NonNull
  public final KiwiImageView kiPopSeat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AlternateBoldTextView tvTitle;

  @NonNull
  public final KiwiText tvContent;

  @NonNull
  public final View viewShadow;

  /**
   * Refers to the root itself, not a descendant, so rootView and motionLayout hold the same
   * object.
   */
  @NonNull
  public final RecordPositionMotionLayout motionLayout;

  public PropSelectionLayoutBinding(@NonNull RecordPositionMotionLayout rootView,
      @NonNull View allScreenMask, @NonNull View allScreenShadow, @NonNull KiwiText btnOk, @NonNull KiwiImageView kiClose,
      @NonNull Guideline payListGuideLeft, @NonNull Guideline payListGuideRight, @NonNull KiwiImageView kiPopSeat,
      @NonNull RecyclerView recyclerView, @NonNull AlternateBoldTextView tvTitle, @NonNull KiwiText tvContent,
      @NonNull View viewShadow, @NonNull RecordPositionMotionLayout motionLayout) {
    this.rootView = rootView;
    this.allScreenMask = allScreenMask;
    this.allScreenShadow = allScreenShadow;
    this.btnOk = btnOk;
    this.kiClose = kiClose;
    this.payListGuideLeft = payListGuideLeft;
    this.payListGuideRight = payListGuideRight;
    this.kiPopSeat = kiPopSeat;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.viewShadow = viewShadow;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public RecordPositionMotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropSelectionLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup jumps straight past the return. Reordering the lookups changes which id
    // is reported when several are absent.
    missingId: {
      id = R.id.all_screen_mask;
      View allScreenMask = rootView.findViewById(id);
      if (allScreenMask == null) {
        break missingId;
      }

      id = R.id.all_screen_shadow;
      View allScreenShadow = rootView.findViewById(id);
      if (allScreenShadow == null) {
        break missingId;
      }

      // The same id names a Button in PropDiyLayoutBinding. Here the result is cast to KiwiText,
      // so a view of another class under this id in this layout fails with ClassCastException.
      id = R.id.btn_ok;
      KiwiText btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ki_close;
      KiwiImageView kiClose = rootView.findViewById(id);
      if (kiClose == null) {
        break missingId;
      }

      id = R.id.pay_list_guide_left;
      Guideline payListGuideLeft = rootView.findViewById(id);
      if (payListGuideLeft == null) {
        break missingId;
      }

      id = R.id.pay_list_guide_right;
      Guideline payListGuideRight = rootView.findViewById(id);
      if (payListGuideRight == null) {
        break missingId;
      }

      id = R.id.ki_pop_seat;
      KiwiImageView kiPopSeat = rootView.findViewById(id);
      if (kiPopSeat == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AlternateBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      KiwiText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other class throws
      // ClassCastException here.
      RecordPositionMotionLayout motionLayout = (RecordPositionMotionLayout) rootView;

      return new PropSelectionLayoutBinding((RecordPositionMotionLayout) rootView, allScreenMask, allScreenShadow, btnOk, kiClose, payListGuideLeft, payListGuideRight, kiPopSeat, recyclerView, tvTitle, tvContent, viewShadow, motionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PropSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params and attaching happens below. That way bind always
    // gets the inflated root, never the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.prop_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
