/*
 * Binds a LinearLayout root holding a grid, an editable text field and two text views, and exposes
 * the root a second time as gridViewLayout. inflate builds the tree and passes it to bind. bind
 * looks up the children by ID in order and throws on the first one missing.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NoScrollGridView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class CommonRechargeComboLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound without an adapter; nothing in this class fills the grid.
   */
  @NonNull
  public final NoScrollGridView gridView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * view.
   */
  @NonNull
  public final LinearLayout gridViewLayout;

  @NonNull
  public final KiwiText tv1;

  @NonNull
  public final EditText userInputEt;

  @NonNull
  public final KiwiText userInputTv;

  /**
   * bind passes the same instance for rootView and gridViewLayout, but a direct caller of this
   * constructor could pass different ones.
   */
  public CommonRechargeComboLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridView, @NonNull LinearLayout gridViewLayout,
      @NonNull KiwiText tv1, @NonNull EditText userInputEt, @NonNull KiwiText userInputTv) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.gridViewLayout = gridViewLayout;
    this.tv1 = tv1;
    this.userInputEt = userInputEt;
    this.userInputTv = userInputTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRechargeComboLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRechargeComboLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind sees this layout's own root; attaching with a null
    // parent would fail at addView.
    View root = inflater.inflate(2131493299, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRechargeComboLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296591;
      NoScrollGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // The root itself serves as the grid's layout.
      LinearLayout gridViewLayout = (LinearLayout) rootView;

      // The root was already cast above, so unlike the other bindings a non-LinearLayout root
      // fails right after the grid lookup, before tv1 is looked up.
      id = 2131297524;
      KiwiText tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // The result is cast to EditText on assignment, so a different view class under this ID
      // throws ClassCastException before the null check.
      id = 2131301296;
      EditText userInputEt = rootView.findViewById(id);
      if (userInputEt == null) {
        break missingId;
      }

      id = 2131301934;
      KiwiText userInputTv = rootView.findViewById(id);
      if (userInputTv == null) {
        break missingId;
      }

      return new CommonRechargeComboLayoutBinding((LinearLayout) rootView, gridView, gridViewLayout,
          tv1, userInputEt, userInputTv);
    }
    // Reached only through break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
