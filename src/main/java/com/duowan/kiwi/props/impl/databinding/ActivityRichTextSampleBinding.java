/*
 * Wraps a small layout with a plain text view and a span-capable text view, giving typed access to
 * both. inflate builds the layout and calls bind. bind looks up the two children by id and throws
 * with the missing id's resource name if either is absent.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

import facebook.drawee.span.SimpleDraweeSpanTextView;

public final class ActivityRichTextSampleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText textView;

  @NonNull
  public final SimpleDraweeSpanTextView widgetView;

  public ActivityRichTextSampleBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText textView, @NonNull SimpleDraweeSpanTextView widgetView) {
    this.rootView = rootView;
    this.textView = textView;
    this.widgetView = widgetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichTextSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichTextSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root receives layout params from the parent's type.
    // Attaching, when asked for, goes through addView, which needs a non-null parent.
    View root = inflater.inflate(2131493032, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichTextSampleBinding bind(@NonNull View rootView) {
    int id;
    // There are two lookups in order. A break from either leaves id holding that missing view's id
    // for the error below.
    missingId: {
      id = 2131299896;
      KiwiText textView = (KiwiText) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131302093;
      SimpleDraweeSpanTextView widgetView = (SimpleDraweeSpanTextView) rootView.findViewById(id);
      if (widgetView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityRichTextSampleBinding((LinearLayout) rootView, textView, widgetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
