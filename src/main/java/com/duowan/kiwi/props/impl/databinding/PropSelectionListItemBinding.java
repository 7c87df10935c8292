/*
 * Binds a list row built from prop_selection_list_item: a LinearLayout root holding a bold title
 * text and a content text. The inflate overloads create the row and call bind. bind requires both
 * ids and throws a NullPointerException naming the first one missing.
 * PropSelectionListItemOtherBinding also calls bind on a nested container view.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PropSelectionListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlternateBoldTextView tvTitle;

  @NonNull
  public final KiwiText tvContent;

  public PropSelectionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AlternateBoldTextView tvTitle, @NonNull KiwiText tvContent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropSelectionListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A missing tvTitle ends the search before tvContent is tried, so the message names tvTitle
    // even if both are absent.
    missingId: {
      id = R.id.tvTitle;
      AlternateBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      KiwiText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout. When reached through PropSelectionListItemOtherBinding,
      // the root is the view with id container.
      return new PropSelectionListItemBinding((LinearLayout) rootView, tvTitle, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PropSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row gets layout params from parent but stays detached unless attachToParent requests
    // addView, so the returned binding is always rooted at the row.
    View root = inflater.inflate(R.layout.prop_selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
