/*
 * Binds a popup layout with a LinearLayout root containing a barrage view, a divider, a content
 * container and three text views. inflate creates the layout and forwards the root to bind. bind
 * resolves all six children by id in declaration order, stopping at the first one it cannot find.
 * The binding is created only when every lookup succeeds; otherwise a NullPointerException with
 * the missing resource's name is thrown. Callers then use the public final fields directly.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.punchline.PunchLinePopupBarrageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PunchLinePopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Custom view type; bind casts the found view to it, so the id must belong to a view of this
   * class.
   */
  @NonNull
  public final PunchLinePopupBarrageView barragesView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final KiwiText punchTitle;

  @NonNull
  public final KiwiText punchDes;

  @NonNull
  public final KiwiText punchBtn;

  public PunchLinePopupBinding(@NonNull LinearLayout rootView,
      @NonNull PunchLinePopupBarrageView barragesView, @NonNull View divider,
      @NonNull RelativeLayout contentView, @NonNull KiwiText punchTitle,
      @NonNull KiwiText punchDes, @NonNull KiwiText punchBtn) {
    this.rootView = rootView;
    this.barragesView = barragesView;
    this.divider = divider;
    this.contentView = contentView;
    this.punchTitle = punchTitle;
    this.punchDes = punchDes;
    this.punchBtn = punchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PunchLinePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PunchLinePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the popup's root for bind. A given parent
    // still determines the generated layout params.
    View root = inflater.inflate(2131495334, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PunchLinePopupBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296797;
      // The first lookup: if it fails, none of the other five ids are searched and the message
      // names this one.
      PunchLinePopupBarrageView barragesView = (PunchLinePopupBarrageView) rootView.findViewById(id);
      if (barragesView == null) {
        break missingId;
      }

      id = 2131296857;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297495;
      // The content view must be a RelativeLayout; a view of another class with this id throws
      // ClassCastException.
      RelativeLayout contentView = (RelativeLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = 2131298727;
      KiwiText punchTitle = (KiwiText) rootView.findViewById(id);
      if (punchTitle == null) {
        break missingId;
      }

      id = 2131303513;
      KiwiText punchDes = (KiwiText) rootView.findViewById(id);
      if (punchDes == null) {
        break missingId;
      }

      id = 2131303725;
      KiwiText punchBtn = (KiwiText) rootView.findViewById(id);
      if (punchBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children were found, so a wrong root
      // class surfaces at this step.
      return new PunchLinePopupBinding((LinearLayout) rootView, barragesView, divider, contentView,
          punchTitle, punchDes, punchBtn);
    }
    // The reported name is that of the first id in lookup order that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
