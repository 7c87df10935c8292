/*
 * Binds the actionbar_modify layout's icon, title and subtitle to typed fields, with the
 * RelativeLayout root held as both root and container. inflate always creates the view unattached,
 * optionally adds it to the parent, and then calls bind. bind checks the children one at a time
 * and throws a NullPointerException with the resource name of the first id it cannot find.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActionbarModifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  /**
   * The same view object as root, stored under another name.
   */
  @NonNull
  public final RelativeLayout container;

  public ActionbarModifyBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView icon,
      @NonNull KiwiText titleText, @NonNull KiwiText subtitleText,
      @NonNull RelativeLayout container) {
    this.root = root;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActionbarModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the returned view as
    // the layout root, which bind needs.
    View root = inflater.inflate(R.layout.actionbar_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarModifyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, so id names the missing view when the exception
    // is built below.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleText;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // This requires the inflated root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException before any binding is returned.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ActionbarModifyBinding((RelativeLayout) rootView, icon, titleText, subtitleText,
          container);
    }
    // The numeric id is resolved to its package:type/name form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
