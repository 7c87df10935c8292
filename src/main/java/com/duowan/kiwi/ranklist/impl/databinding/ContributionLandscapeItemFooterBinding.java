/*
 * Wraps the root of the contribution_landscape_item_footer layout, a LinearLayout with no child
 * views bound, so bind only checks and casts the root. inflate creates the layout and passes it to
 * bind, and getRoot returns that same view.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ranklist.impl.R;

public final class ContributionLandscapeItemFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContributionLandscapeItemFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributionLandscapeItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributionLandscapeItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent; addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.contribution_landscape_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributionLandscapeItemFooterBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored; it fails
    // here instead with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContributionLandscapeItemFooterBinding((LinearLayout) rootView);
  }
}
