/*
 * Binds a LinearLayout-rooted layout with two option rows, three texts, two divider views and a
 * RecyclerView. Both inflate overloads inflate the layout and pass the root to bind. bind finds
 * seven children by id, then uses the root itself as contentLayout, then finds the list. The
 * instance therefore exposes the same LinearLayout through both rootView and contentLayout.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImReportMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstOption;

  @NonNull
  public final LinearLayout secondOption;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final KiwiText thirdText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView reasonList;

  /**
   * rootView and contentLayout arrive as the same object when built by bind, so changes made
   * through one field show through the other.
   */
  public ItemImReportMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstOption, @NonNull LinearLayout secondOption,
      @NonNull KiwiText firstText, @NonNull KiwiText secondText, @NonNull KiwiText thirdText,
      @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView reasonList) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.contentLayout = contentLayout;
    this.reasonList = reasonList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImReportMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImReportMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, and bind below looks up children
    // relative to it.
    View root = inflater.inflate(2131494578, parent, false);
    // A true flag with a null parent would fail here, since parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImReportMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that view so the
    // error message can name it.
    missingId: {
      id = 2131298928;
      LinearLayout firstOption = rootView.findViewById(id);
      if (firstOption == null) {
        break missingId;
      }

      id = 2131299237;
      LinearLayout secondOption = rootView.findViewById(id);
      if (secondOption == null) {
        break missingId;
      }

      id = 2131299420;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131299421;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131299422;
      KiwiText thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131299423;
      // The dividers are bound as plain View, so any view type carrying these ids is accepted.
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131299424;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child lookup, so no id is set for it and it cannot
      // take the missing-view path. The cast throws ClassCastException before the list is looked
      // up if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131302249;
      // If the list is missing, id holds the list's id here, not the root's, so the error names
      // the RecyclerView.
      RecyclerView reasonList = rootView.findViewById(id);
      if (reasonList == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it already passed the same cast above,
      // so this one does not fail.
      return new ItemImReportMessageBinding((LinearLayout) rootView, firstOption, secondOption,
          firstText, secondText, thirdText, firstDivider, secondDivider, contentLayout, reasonList);
    }
    // Reached only through a break, so id always names a view that findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
