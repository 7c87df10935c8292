/*
 * Binds a layout whose root is a LinearLayout and whose only required child is an InputViewTopBar.
 * inflate produces the root and passes it to bind; bind finds the top bar by id and throws
 * NullPointerException naming that id if it is absent.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.view.inputtopbar.InputViewTopBar;

public final class WidgetColorSelectionPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the same id as in the landscape variant of this binding and as topBar in
   * ViewLanscapePcInputBinding, so the one id serves in all three layouts.
   */
  @NonNull
  public final InputViewTopBar topBar;

  public WidgetColorSelectionPanelBinding(@NonNull LinearLayout rootView,
      @NonNull InputViewTopBar topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetColorSelectionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetColorSelectionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495802, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; bind
    // then runs on the already attached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetColorSelectionPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297352;
      InputViewTopBar topBar = rootView.findViewById(2131297352);
      if (topBar == null) {
        break missingId;
      }

      return new WidgetColorSelectionPanelBinding((LinearLayout) rootView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
