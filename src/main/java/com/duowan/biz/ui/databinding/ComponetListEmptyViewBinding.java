/*
 * Binds a list empty-state layout made of a FrameLayout root with a loading indicator and a state
 * view. inflate creates the view tree, attaches it to the parent only on request and delegates to
 * bind. bind resolves both children by id and reports the first missing one through a
 * NullPointerException.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.LoadingView;
import com.dallevex.kiwiui.widget.KiwiStateView;

public final class ComponetListEmptyViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final KiwiStateView stateView;

  public ComponetListEmptyViewBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView loadingView, @NonNull KiwiStateView stateView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponetListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a convenience overload with no parent, so the inflated root carries no
    // parent-derived layout parameters and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponetListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493345, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponetListEmptyViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The loading view is looked up first, so if both children are absent the error names the
      // loading view's id.
      id = 2131297430;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131297432;
      KiwiStateView stateView = (KiwiStateView) rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // The root type is not checked until this cast. A layout with a different root type passes
      // both lookups and then fails with ClassCastException.
      return new ComponetListEmptyViewBinding((FrameLayout) rootView, loadingView, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
