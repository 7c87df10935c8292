/*
 * Binds the mobile_idol_list_top_three layout, a RelativeLayout root holding a container, a title,
 * a list layout and three IdolTopItemView entries. bind resolves the six children by id, in order,
 * and passes them with the root to the constructor. The first id not found ends bind with a
 * NullPointerException that names it.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ranklist.impl.R;
import com.duowan.kiwi.ranklist.view.IdolTopItemView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class MobileIdolListTopThreeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final IdolTopItemView firstItem;

  @NonNull
  public final IdolTopItemView secondItem;

  @NonNull
  public final IdolTopItemView thirdItem;

  public MobileIdolListTopThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull KiwiText titleText,
      @NonNull LinearLayout listLayout, @NonNull IdolTopItemView firstItem,
      @NonNull IdolTopItemView secondItem, @NonNull IdolTopItemView thirdItem) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.listLayout = listLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileIdolListTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileIdolListTopThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for LayoutParams. If attachToParent is true the
    // root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.mobile_idol_list_top_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileIdolListTopThreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      // The field is titleText but the id looked up is container_title_text, so the layout must
      // keep that id name for this lookup to succeed.
      id = R.id.container_title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.first_item;
      IdolTopItemView firstItem = rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.second_item;
      IdolTopItemView secondItem = rootView.findViewById(id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.third_item;
      IdolTopItemView thirdItem = rootView.findViewById(id);
      if (thirdItem == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new MobileIdolListTopThreeBinding((RelativeLayout) rootView, containerLayout,
          titleText, listLayout, firstItem, secondItem, thirdItem);
    }
    // On arrival here, id holds the last id assigned before the break. If second_item is missing,
    // for example, the first four lookups pass and the message names second_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
