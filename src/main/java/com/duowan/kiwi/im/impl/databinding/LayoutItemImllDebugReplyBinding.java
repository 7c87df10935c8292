/*
 * Gives typed access to an inflated item layout whose root is a LinearLayout holding one KiwiText.
 * Both inflate overloads end in bind, which can also take a view that is already inflated. bind
 * looks up the text child, fails fast if it is absent, and wraps the root and child in one
 * immutable holder.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutItemImllDebugReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText text;

  public LayoutItemImllDebugReplyBinding(@NonNull LinearLayout rootView, @NonNull KiwiText text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemImllDebugReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemImllDebugReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the inflated view itself,
    // not the parent. Attaching is then done by hand, so when attachToParent is true the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(2131494790, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemImllDebugReplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id that was not found.
    int id;
    // The labeled block lets a failed lookup jump to the shared error path with id still holding
    // the id searched for, so the message names that exact view.
    missingId: {
      id = 2131300900;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutItemImllDebugReplyBinding((LinearLayout) rootView, text);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
