/*
 * Binds the four children of a layout that is inflated straight into a caller-supplied parent, so
 * the parent itself is the binding's root. inflate adds the layout's views to the parent and then
 * runs bind on the parent, which looks up all four by ID and throws if any is absent.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCustomHeaderBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever view bind was given, which is the parent when
   * the binding comes from inflate.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final KiwiImageView userGiftTitleIv;

  @NonNull
  public final RecyclerView userGiftTitleLayout;

  @NonNull
  public final KiwiText userGiftTitleTv;

  public LayoutCustomHeaderBinding(@NonNull View rootView, @NonNull LinearLayout listContainer,
      @NonNull KiwiImageView userGiftTitleIv, @NonNull RecyclerView userGiftTitleLayout,
      @NonNull KiwiText userGiftTitleTv) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.userGiftTitleIv = userGiftTitleIv;
    this.userGiftTitleLayout = userGiftTitleLayout;
    this.userGiftTitleTv = userGiftTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached overload and no attach flag: a parent is required and the views are
   * always added to it.
   */
  @NonNull
  public static LayoutCustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced at runtime; a null parent fails here with
    // the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no flag, LayoutInflater attaches the inflated views to parent; the
    // returned view is ignored because bind searches parent's subtree.
    inflater.inflate(2131494729, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomHeaderBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups are required; the first null breaks out with id left at that view's ID, and
    // the later lookups are skipped.
    missingId: {
      id = 2131297492;
      LinearLayout listContainer = (LinearLayout) rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131299297;
      KiwiImageView userGiftTitleIv = (KiwiImageView) rootView.findViewById(id);
      if (userGiftTitleIv == null) {
        break missingId;
      }

      id = 2131301250;
      RecyclerView userGiftTitleLayout = (RecyclerView) rootView.findViewById(id);
      if (userGiftTitleLayout == null) {
        break missingId;
      }

      id = 2131303915;
      KiwiText userGiftTitleTv = (KiwiText) rootView.findViewById(id);
      if (userGiftTitleTv == null) {
        break missingId;
      }

      return new LayoutCustomHeaderBinding(rootView, listContainer, userGiftTitleIv,
          userGiftTitleLayout, userGiftTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
