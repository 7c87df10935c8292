/*
 * Exposes the views of the channelpage_input_bullet layout as typed fields. Both inflate overloads
 * create the root and pass it to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpageInputBulletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiText text;

  /**
   * Same object as rootView, since bind casts the root instead of finding a child.
   */
  @NonNull
  public final ConstraintLayout textGroup;

  @NonNull
  public final RecyclerView textList;

  @NonNull
  public final View textSpace;

  public ChannelpageInputBulletBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiText text, @NonNull ConstraintLayout textGroup,
      @NonNull RecyclerView textList, @NonNull View textSpace) {
    this.rootView = rootView;
    this.text = text;
    this.textGroup = textGroup;
    this.textList = textList;
    this.textSpace = textSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageInputBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelpageInputBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root that bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.channelpage_input_bullet, parent, false);
    // If attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelpageInputBulletBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.text;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout textGroup = (ConstraintLayout) rootView;

      id = R.id.text_list;
      RecyclerView textList = rootView.findViewById(id);
      if (textList == null) {
        break missingId;
      }

      id = R.id.text_space;
      View textSpace = rootView.findViewById(id);
      if (textSpace == null) {
        break missingId;
      }

      return new ChannelpageInputBulletBinding((ConstraintLayout) rootView, text, textGroup,
          textList, textSpace);
    }
    // Reached only via a break, so id names the lookup that failed; a missing text_list, for
    // example, puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
