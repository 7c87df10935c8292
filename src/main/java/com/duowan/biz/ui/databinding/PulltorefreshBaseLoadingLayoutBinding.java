/*
 * Holds the views of pulltorefresh_base_loading_layout: the root LinearLayout, a KiwiText and a
 * ViewStub. inflate loads the layout detached, adds it to the parent when asked, and passes it to
 * bind. bind finds the two children by id and throws a NullPointerException naming the first one
 * that is absent.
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

public final class PulltorefreshBaseLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root view for both fields.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final KiwiText text;

  /**
   * This keeps the stub as it was found at bind time. Inflating a ViewStub removes it from its
   * parent, so after that this field no longer points at a view on screen.
   */
  @NonNull
  public final ViewStub viewStab;

  public PulltorefreshBaseLoadingLayoutBinding(@NonNull LinearLayout rootView,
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
  public static PulltorefreshBaseLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshBaseLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.pulltorefresh_base_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshBaseLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is missing: text is
    // checked first, then view_stab.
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

      return new PulltorefreshBaseLoadingLayoutBinding((LinearLayout) rootView, layout, text,
          viewStab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
