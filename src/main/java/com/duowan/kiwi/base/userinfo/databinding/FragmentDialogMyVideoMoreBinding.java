/*
 * Binds the fragment_dialog_my_video_more layout: a RelativeLayout root holding a plain View, a
 * Button and a PopupCustomView. containerLayout is not looked up; it is the root itself, so it and
 * rootLayout are one object. bind checks the three child ids in order and throws naming the first
 * one missing. inflate creates the tree and calls bind.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.userinfo.R;
import com.duowan.kiwi.ui.widget.PopupCustomView;

public final class FragmentDialogMyVideoMoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final PopupCustomView popupView;

  @NonNull
  public final RelativeLayout containerLayout;

  public FragmentDialogMyVideoMoreBinding(@NonNull RelativeLayout rootLayout,
      @NonNull View divider, @NonNull Button firstButton, @NonNull PopupCustomView popupView,
      @NonNull RelativeLayout containerLayout) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.firstButton = firstButton;
    this.popupView = popupView;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static FragmentDialogMyVideoMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // This is looked up as a plain View, so any view class with this id passes. The other two
      // lookups need their declared types.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_button;
      Button firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.popup_view;
      PopupCustomView popupView = rootView.findViewById(id);
      if (popupView == null) {
        break missingId;
      }

      // The casts happen only after all lookups, so missing children are reported before a wrong
      // root type.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      return new FragmentDialogMyVideoMoreBinding((RelativeLayout) rootView, divider, firstButton,
          popupView, containerLayout);
    }
    // For example, with divider and first_button present but popup_view absent, id holds
    // R.id.popup_view when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDialogMyVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMyVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. Attachment happens through addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_my_video_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root, the same object held in containerLayout.
    return rootLayout;
  }
}
