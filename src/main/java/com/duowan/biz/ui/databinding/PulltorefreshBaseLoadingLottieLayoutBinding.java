/*
 * Binds the pulltorefresh_base_loading_lottie_layout to a holder with the root LinearLayout, a
 * KiwiText and a ViewStub. The two inflate overloads load the layout without attaching it,
 * optionally add it to a parent, and then call bind. bind resolves the children by id and fails
 * with a NullPointerException that carries the resource name of the first id it cannot find.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PulltorefreshBaseLoadingLottieLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, not to a child view; bind takes both this field and
   * rootView from one cast.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final KiwiText text;

  /**
   * The reference is captured before any inflation of the stub. Once inflated, a ViewStub leaves
   * the hierarchy, so this handle is then only useful for what it did before.
   */
  @NonNull
  public final ViewStub viewStab;

  public PulltorefreshBaseLoadingLottieLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull KiwiText text, @NonNull ViewStub viewStab) {
    this.rootView = rootView;
    this.layout = layout;
    this.text = text;
    this.viewStab = viewStab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshBaseLoadingLottieLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshBaseLoadingLottieLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added here only on request, so the returned root is
    // the layout's own top view. Requesting attachment with a null parent fails in addView.
    View root = inflater.inflate(R.layout.pulltorefresh_base_loading_lottie_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshBaseLoadingLottieLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, carrying the id
    // that was just tried in id.
    missingId: {
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.text;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view_stab;
      ViewStub viewStab = rootView.findViewById(id);
      if (viewStab == null) {
        break missingId;
      }

      return new PulltorefreshBaseLoadingLottieLayoutBinding((LinearLayout) rootView, layout, text,
          viewStab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
