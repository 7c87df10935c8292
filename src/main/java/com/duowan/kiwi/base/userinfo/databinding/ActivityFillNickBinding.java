/*
 * Holds typed references to a FrameLayout root and six child views of one layout, all set once in
 * the constructor. A caller can inflate the layout through inflate, which passes the new view to
 * bind, or call bind on a view it already has. bind looks up each child by id and stops at the
 * first one it cannot find, so a returned binding never holds a null view.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.userinfo.widget.ClearableEditText;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityFillNickBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText clearIcon;

  @NonNull
  public final KiwiText countIcon;

  @NonNull
  public final ClearableEditText nickEdit;

  @NonNull
  public final KiwiImageView nickImage;

  @NonNull
  public final KiwiText saveText;

  @NonNull
  public final KiwiText titleText;

  public ActivityFillNickBinding(@NonNull FrameLayout rootView, @NonNull KiwiText clearIcon,
      @NonNull KiwiText countIcon, @NonNull ClearableEditText nickEdit,
      @NonNull KiwiImageView nickImage, @NonNull KiwiText saveText,
      @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.countIcon = countIcon;
    this.nickEdit = nickEdit;
    this.nickImage = nickImage;
    this.saveText = saveText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillNickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the addView branch never runs on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and a
    // non-null parent still supplies its layout params. The view is then added by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131492972, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFillNickBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in this fixed order. For example, if clearIcon is found but countIcon is not, the error
    // names countIcon's id.
    missingId: {
      id = 2131300457;
      KiwiText clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131300460;
      KiwiText countIcon = rootView.findViewById(id);
      if (countIcon == null) {
        break missingId;
      }

      id = 2131300482;
      ClearableEditText nickEdit = rootView.findViewById(id);
      if (nickEdit == null) {
        break missingId;
      }

      id = 2131300498;
      KiwiImageView nickImage = rootView.findViewById(id);
      if (nickImage == null) {
        break missingId;
      }

      id = 2131300568;
      KiwiText saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = 2131300576;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a FrameLayout, even if all
      // six children were found.
      return new ActivityFillNickBinding((FrameLayout) rootView, clearIcon, countIcon, nickEdit,
          nickImage, saveText, titleText);
    }
    // getResourceName turns the failing id back into its resource name, so the exception message
    // shows a readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
