/*
 * Gives typed access to the status_view_empty layout, a LinearLayout root with a KiwiImageView and
 * a KiwiText. inflate builds it detached, attaches it if asked, and calls bind. bind looks up both
 * children by numeric resource id and throws with the id's resource name if either is missing.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class StatusViewEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView iconView;

  @NonNull
  public final KiwiText textView;

  public StatusViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull KiwiImageView iconView,
      @NonNull KiwiText textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. An attachToParent of true needs it non-null.
    View root = inflater.inflate(R.layout.status_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, icon before text. Breaking out of the block therefore
    // leaves id at the view that was missing.
    missingId: {
      id = 2131299798;
      KiwiImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131303831;
      KiwiText textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new StatusViewEmptyBinding((LinearLayout) rootView, iconView, textView);
    }
    // getResourceName turns the raw id into a readable name for the message. It throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
