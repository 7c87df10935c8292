/*
 * Holds typed references to a LinearLayout menu and the seven KiwiText entries inside it, so
 * callers avoid repeated findViewById calls. Both inflate overloads inflate one layout resource
 * and pass the result to bind. bind looks each entry up by id and builds the binding only when all
 * of them are present. The fields are final and set once in the constructor, so a binding reflects
 * the view tree as it was when bind ran.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class FmRoomAdminMenuViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * bind fills item1 through item7 in that order and fails before construction if any of them is
   * absent.
   */
  @NonNull
  public final KiwiText item1;

  @NonNull
  public final KiwiText item2;

  @NonNull
  public final KiwiText item3;

  @NonNull
  public final KiwiText item4;

  @NonNull
  public final KiwiText item5;

  @NonNull
  public final KiwiText item6;

  @NonNull
  public final KiwiText item7;

  public FmRoomAdminMenuViewBinding(@NonNull LinearLayout root, @NonNull KiwiText item1,
      @NonNull KiwiText item2, @NonNull KiwiText item3, @NonNull KiwiText item4,
      @NonNull KiwiText item5, @NonNull KiwiText item6, @NonNull KiwiText item7) {
    this.root = root;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmRoomAdminMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomAdminMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards lets the parent supply
    // layout params while attaching only when attachToParent asks for it. A true attachToParent
    // therefore needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(2131493578, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomAdminMenuViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the most recent lookup. When a lookup returns null, the break
    // leaves the labelled block with that view's id still in id for the exception below.
    missingId: {
      id = 2131298360;
      KiwiText item1 = (KiwiText) rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = 2131298361;
      KiwiText item2 = (KiwiText) rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = 2131298362;
      KiwiText item3 = (KiwiText) rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = 2131298363;
      KiwiText item4 = (KiwiText) rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = 2131298364;
      KiwiText item5 = (KiwiText) rootView.findViewById(id);
      if (item5 == null) {
        break missingId;
      }

      id = 2131298365;
      KiwiText item6 = (KiwiText) rootView.findViewById(id);
      if (item6 == null) {
        break missingId;
      }

      id = 2131298366;
      KiwiText item7 = (KiwiText) rootView.findViewById(id);
      if (item7 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FmRoomAdminMenuViewBinding((LinearLayout) rootView, item1, item2, item3, item4,
          item5, item6, item7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
