/*
 * Binds the actionbar_confirm layout to typed fields: an icon, a title and a subtitle under a
 * RelativeLayout root. inflate creates the view and passes it to bind. bind requires each of the
 * three children by id and throws a NullPointerException naming the first one that is missing. The
 * root is kept under two fields, root and container.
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

public final class ActionbarConfirmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  /**
   * The root view again, held under a second name.
   */
  @NonNull
  public final RelativeLayout container;

  public ActionbarConfirmBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView icon,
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
  public static ActionbarConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to the parent by hand afterwards, so bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.actionbar_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarConfirmBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips construction and leaves id set to the resource that failed to resolve,
    // which the error message then uses.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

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

      // The root doubles as container, and the cast throws ClassCastException unless it is a
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ActionbarConfirmBinding((RelativeLayout) rootView, icon, titleText, subtitleText,
          container);
    }
    // Turns the failing numeric id into its resource name so the exception shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
