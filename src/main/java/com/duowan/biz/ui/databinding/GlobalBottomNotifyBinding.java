/*
 * Exposes the single floating notify view of a layout rooted at a RelativeLayout. bind finds that
 * view by id or throws a NullPointerException naming the missing resource. Both inflate overloads
 * go through bind.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiFloatNotify;

public final class GlobalBottomNotifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiFloatNotify notifyView;

  public GlobalBottomNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiFloatNotify notifyView) {
    this.rootView = rootView;
    this.notifyView = notifyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalBottomNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id at the failed lookup so the throw below can report it by resource
    // name.
    missingId: {
      id = 2131298677;
      KiwiFloatNotify notifyView = (KiwiFloatNotify) rootView.findViewById(id);
      if (notifyView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root fails with a
      // ClassCastException.
      return new GlobalBottomNotifyBinding((RelativeLayout) rootView, notifyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GlobalBottomNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalBottomNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView only when asked; that path needs a
    // non-null parent.
    View root = inflater.inflate(2131493844, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
