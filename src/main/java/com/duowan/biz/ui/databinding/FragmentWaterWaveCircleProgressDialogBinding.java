/*
 * Collects a button, a circular progress bar and two text views from a dialog layout rooted at a
 * LinearLayout. bind resolves them in the order button, progress bar, content text, secondary
 * text. It keeps the current id in one variable, so a missing view is reported by resource name in
 * a NullPointerException. inflate inflates the layout and returns whatever bind produces.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.widget.HuyaCircleProgressBar;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentWaterWaveCircleProgressDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiButton actionButton;

  @NonNull
  public final KiwiText contentText;

  @NonNull
  public final HuyaCircleProgressBar progressBar;

  @NonNull
  public final KiwiText secondaryText;

  /**
   * Parameters follow lookup order (button, progress bar, content, secondary), not field
   * declaration order. Positional callers must keep that order, or the two text views would be
   * swapped.
   */
  public FragmentWaterWaveCircleProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiButton actionButton, @NonNull HuyaCircleProgressBar progressBar,
      @NonNull KiwiText contentText, @NonNull KiwiText secondaryText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.contentText = contentText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterWaveCircleProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id unchanged, so the message names the first missing
    // view. For example, a missing progress bar is reported even if the secondary text is also
    // missing.
    missingId: {
      id = 2131297177;
      KiwiButton actionButton = (KiwiButton) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131297292;
      HuyaCircleProgressBar progressBar = (HuyaCircleProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This id comes from the imported library R class rather than a literal; the lookup and the
      // failure report work the same way as for the other ids.
      id = R.id.content;
      KiwiText contentText = (KiwiText) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131303705;
      KiwiText secondaryText = (KiwiText) rootView.findViewById(id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type fails with a ClassCastException
      // rather than the missing-view error.
      return new FragmentWaterWaveCircleProgressDialogBinding((LinearLayout) rootView, actionButton,
          progressBar, contentText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentWaterWaveCircleProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterWaveCircleProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind sees the layout root; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(2131493809, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
