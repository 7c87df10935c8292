/*
 * Gives typed access to a RelativeLayout root and seven children of one layout: a Button, an
 * AutoAdjustImageView, two LinearLayouts, two EditTexts and a KiwiText. Every field is final and
 * non-null once the constructor runs. Callers reach a binding through inflate, which creates the
 * tree and calls bind, or through bind on a view they already inflated. bind resolves the children
 * one by one in a fixed order and throws a NullPointerException naming the first id that has no
 * matching view.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityMyVideoEditorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field name is kept as sumbitBtn, and any code that reads this binding must use that
   * spelling.
   */
  @NonNull
  public final Button sumbitBtn;

  @NonNull
  public final AutoAdjustImageView bgImg;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final EditText contentText;

  @NonNull
  public final EditText titleText;

  @NonNull
  public final KiwiText charText;

  public ActivityMyVideoEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button sumbitBtn, @NonNull AutoAdjustImageView bgImg,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout titleLayout,
      @NonNull EditText contentText, @NonNull EditText titleText, @NonNull KiwiText charText) {
    this.rootView = rootView;
    this.sumbitBtn = sumbitBtn;
    this.bgImg = bgImg;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.contentText = contentText;
    this.titleText = titleText;
    this.charText = charText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVideoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVideoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the layout's own root for bind,
    // with layout params taken from the parent when one is given. The addView that follows needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131492999, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVideoEditorBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the id of the lookup that failed.
    missingId: {
      id = 2131297066;
      Button sumbitBtn = rootView.findViewById(id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = 2131297541;
      AutoAdjustImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = 2131300231;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131300232;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = 2131303618;
      EditText contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131303619;
      EditText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // charText is the last lookup, so the error reports it only when all six earlier views were
      // found.
      id = 2131303620;
      KiwiText charText = rootView.findViewById(id);
      if (charText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so passing a view of another type throws
      // ClassCastException even when every child exists.
      return new ActivityMyVideoEditorBinding((RelativeLayout) rootView, sumbitBtn, bgImg,
          contentLayout, titleLayout, contentText, titleText, charText);
    }
    // The missing id is resolved to its resource name, which is then appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
