/*
 * Binds the my-visitors fragment layout, a ConstraintLayout root, to a divider image, a list, a
 * refresh layout, an empty-state container and a nested mask binding. inflate builds a detached
 * root, optionally adds it to the parent, and calls bind. bind looks up the children in order,
 * wraps the mask view with PitayaFragmentMyVisitorsLockMaskBinding.bind, and throws naming the
 * first id that finds nothing.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PitayaFragmentMyVisitorsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPitayaMyvisitorsdivider;

  @NonNull
  public final RecyclerView rvPitayaMyvisitorlist;

  /**
   * Holds a binding, not a view; the mask's own child views are reached through it.
   */
  @NonNull
  public final PitayaFragmentMyVisitorsLockMaskBinding viewPitayaMask;

  @NonNull
  public final SmartRefreshLayout srlPitayaRefreshlayout;

  @NonNull
  public final RelativeLayout viewPitayaNoordr;

  /**
   * The mask binding is kept in a field, so it is reachable from this binding.
   */
  public PitayaFragmentMyVisitorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPitayaMyvisitorsdivider, @NonNull RecyclerView rvPitayaMyvisitorlist,
      @NonNull PitayaFragmentMyVisitorsLockMaskBinding bindingViewPitayaMask,
      @NonNull SmartRefreshLayout srlPitayaRefreshlayout,
      @NonNull RelativeLayout viewPitayaNoordr) {
    this.rootView = rootView;
    this.ivPitayaMyvisitorsdivider = ivPitayaMyvisitorsdivider;
    this.rvPitayaMyvisitorlist = rvPitayaMyvisitorlist;
    this.viewPitayaMask = bindingViewPitayaMask;
    this.srlPitayaRefreshlayout = srlPitayaRefreshlayout;
    this.viewPitayaNoordr = viewPitayaNoordr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaFragmentMyVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaFragmentMyVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131495150, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaFragmentMyVisitorsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131296730;
      ImageView ivPitayaMyvisitorsdivider = (ImageView) rootView.findViewById(id);
      if (ivPitayaMyvisitorsdivider == null) {
        break missingId;
      }

      id = 2131304412;
      RecyclerView rvPitayaMyvisitorlist = (RecyclerView) rootView.findViewById(id);
      if (rvPitayaMyvisitorlist == null) {
        break missingId;
      }

      id = 2131304414;
      // Fetched as a plain View because the nested binding's bind, not this class, decides how the
      // mask root is typed.
      View viewPitayaMask = rootView.findViewById(id);
      if (viewPitayaMask == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing mask is reported by this method. Any
      // exception from the nested bind propagates and stops the remaining lookups.
      PitayaFragmentMyVisitorsLockMaskBinding bindingViewPitayaMask = PitayaFragmentMyVisitorsLockMaskBinding.bind(viewPitayaMask);

      id = 2131304417;
      SmartRefreshLayout srlPitayaRefreshlayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlPitayaRefreshlayout == null) {
        break missingId;
      }

      id = 2131304420;
      RelativeLayout viewPitayaNoordr = (RelativeLayout) rootView.findViewById(id);
      if (viewPitayaNoordr == null) {
        break missingId;
      }

      // Every field is filled here, so each @NonNull field of the returned binding holds a view
      // found under the root.
      return new PitayaFragmentMyVisitorsBinding((ConstraintLayout) rootView,
          ivPitayaMyvisitorsdivider, rvPitayaMyvisitorlist, bindingViewPitayaMask,
          srlPitayaRefreshlayout, viewPitayaNoordr);
    }
    // Example: if the refresh layout is missing, id holds 2131304417 when the block is left, and
    // that id's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
