/*
 * Binds the mobile_idol_list_fragment layout: a LinearLayout root with two text views and an
 * IdolTopContainer, all required. inflate creates the tree and calls bind. bind resolves the three
 * children by id in declaration order and builds the binding only when none is missing; otherwise
 * it throws a NullPointerException naming the first missing id.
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
import com.duowan.kiwi.ranklist.view.IdolTopContainer;
import com.dallevex.kiwiui.widget.KiwiText;

public final class MobileIdolListFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final IdolTopContainer topContainer;

  public MobileIdolListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText titleText, @NonNull KiwiText subtitleText,
      @NonNull IdolTopContainer topContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileIdolListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileIdolListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mobile_idol_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileIdolListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.top_container;
      // findViewById searches the root and all its descendants, so top_container may sit at any
      // depth. If the id belongs to a view that is not an IdolTopContainer, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      IdolTopContainer topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      return new MobileIdolListFragmentBinding((LinearLayout) rootView, titleText, subtitleText,
          topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
