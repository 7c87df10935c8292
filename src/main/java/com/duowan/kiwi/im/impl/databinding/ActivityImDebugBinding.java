/*
 * Binds a NestedScrollView-rooted tree that holds text, button, input and list views, giving each
 * view a typed final field. Callers either use one of the two inflate overloads or pass an
 * existing tree straight to bind. Both paths end in bind, which resolves the twelve children in a
 * fixed order before the constructor runs. A binding is created only after every lookup has
 * succeeded, so the fields of a returned instance are non-null.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityImDebugBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiButton firstButton;

  @NonNull
  public final KiwiButton secondButton;

  @NonNull
  public final KiwiButton thirdButton;

  @NonNull
  public final EditText inputField1;

  @NonNull
  public final EditText inputField2;

  @NonNull
  public final EditText inputField3;

  @NonNull
  public final EditText inputField4;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final KiwiText footerText;

  /**
   * Stores the views as given, without checks. The non-null guarantee comes from bind, so code
   * that calls this constructor directly must supply non-null views itself.
   */
  public ActivityImDebugBinding(@NonNull NestedScrollView rootView,
      @NonNull KiwiText titleText,
      @NonNull KiwiButton firstButton, @NonNull KiwiButton secondButton,
      @NonNull KiwiButton thirdButton, @NonNull EditText inputField1,
      @NonNull EditText inputField2, @NonNull EditText inputField3, @NonNull EditText inputField4,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView3, @NonNull KiwiText footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputField3 = inputField3;
    this.inputField4 = inputField4;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent. The caller then adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. The parent, if given, only lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(2131492978, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImDebugBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // Each break leaves id set to the lookup that failed, so the message after this block names
    // the failed view and not the last view declared.
    missingId: {
      id = 2131299306;
      // findViewById searches the whole subtree, so children can sit at any depth under the scroll
      // view. A view with a matching id but another type fails this assignment with
      // ClassCastException.
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131300450;
      KiwiButton firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131300451;
      KiwiButton secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131300452;
      KiwiButton thirdButton = rootView.findViewById(id);
      if (thirdButton == null) {
        break missingId;
      }

      // A missing input stops the chain at that lookup, and later views are not looked up. For
      // example, if the second input is absent, the first lookup succeeds, the break leaves id at
      // the second input's value, and that name is reported.
      id = 2131300478;
      EditText inputField1 = rootView.findViewById(id);
      if (inputField1 == null) {
        break missingId;
      }

      id = 2131300479;
      EditText inputField2 = rootView.findViewById(id);
      if (inputField2 == null) {
        break missingId;
      }

      id = 2131300480;
      EditText inputField3 = rootView.findViewById(id);
      if (inputField3 == null) {
        break missingId;
      }

      id = 2131300481;
      EditText inputField4 = rootView.findViewById(id);
      if (inputField4 == null) {
        break missingId;
      }

      id = 2131301872;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = 2131302021;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = 2131304087;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = 2131304088;
      KiwiText footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, but only after all
      // twelve lookups have succeeded.
      return new ActivityImDebugBinding((NestedScrollView) rootView, titleText,
          firstButton, secondButton, thirdButton, inputField1, inputField2, inputField3,
          inputField4, recyclerView1, recyclerView2, recyclerView3, footerText);
    }
    // The resource name of the failed id is used so the exception identifies the view by name and
    // not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
