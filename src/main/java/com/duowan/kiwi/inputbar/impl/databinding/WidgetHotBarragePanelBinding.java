/*
 * Binds a panel layout with a ConstraintLayout root holding a close icon, a Group, a title text
 * and a RecyclerView. inflate inflates the layout and hands the root to bind, which looks up the
 * four children in order and either builds the binding or throws with the name of the first
 * missing id. The binding stores references only; filling the RecyclerView and wiring the close
 * icon are left to the caller.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class WidgetHotBarragePanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView closeIcon;

  /**
   * A ConstraintLayout Group is a helper that sets visibility for the views it references, but
   * here it is bound like any other view and must exist under the root.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final RecyclerView recyclerView;

  public WidgetHotBarragePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView closeIcon, @NonNull Group group, @NonNull KiwiText titleText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.group = group;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHotBarragePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHotBarragePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495817, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHotBarragePanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296738;
      KiwiImageView closeIcon = rootView.findViewById(2131296738);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131298931;
      Group group = rootView.findViewById(2131298931);
      if (group == null) {
        break missingId;
      }

      id = 2131298932;
      KiwiText titleText = rootView.findViewById(2131298932);
      if (titleText == null) {
        break missingId;
      }

      id = 2131301982;
      RecyclerView recyclerView = rootView.findViewById(2131301982);
      if (recyclerView == null) {
        break missingId;
      }

      return new WidgetHotBarragePanelBinding((ConstraintLayout) rootView, closeIcon, group,
          titleText, recyclerView);
    }
    // Maps the id recorded before the failed lookup to its name for the message; for example, a
    // null title lookup reports the title's id, not the group's, because id was reassigned just
    // before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
