/*
 * Binds a FrameLayout root that holds an image view, a linear layout, a ViewStub and a text view.
 * Both inflate overloads go through bind. bind requires all four children under the root and fails
 * with the resource name of the first one missing.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LoadingViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView loadingIcon;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds the stub itself. Once the stub is inflated it removes itself from the hierarchy, so this
   * reference no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub errorStub;

  @NonNull
  public final KiwiText loadingText;

  public LoadingViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiImageView loadingIcon, @NonNull LinearLayout contentLayout,
      @NonNull ViewStub errorStub, @NonNull KiwiText loadingText) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.contentLayout = contentLayout;
    this.errorStub = errorStub;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true it must be non-null for the
    // addView call below.
    View root = inflater.inflate(2131494942, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups always run in the order icon, content layout, stub, text. When an earlier child
    // is missing, the later ones are never searched and the error names the earlier id.
    missingId: {
      id = 2131298056;
      KiwiImageView loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = 2131298057;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131300310;
      ViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }

      id = 2131300315;
      KiwiText loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, and the exception is not
      // caught.
      return new LoadingViewLayoutBinding((FrameLayout) rootView, loadingIcon, contentLayout,
          errorStub, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
