/*
 * Binds a two-TextView settings row whose root is a RelativeLayout. inflate loads the layout and
 * hands its root to bind. bind finds a title TextView and then a value TextView, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PitayaSettingItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the first lookup in bind, the TextView checked as titleTv.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Holds the second lookup, the TextView checked as valueTv.
   */
  @NonNull
  public final TextView secondText;

  public PitayaSettingItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.firstText = titleTv;
    this.secondText = valueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached so that bind always receives it; addView
    // attaches it only on request.
    View root = inflater.inflate(2131495226, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, leaving id set to the ID that was not found.
    missingId: {
      id = 2131301044;
      // This ID is also the one PitayaSettingItemCheckboxBinding uses for its label.
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = 2131304193;
      TextView valueTv = (TextView) rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // The inflated root must be a RelativeLayout for this cast to succeed.
      return new PitayaSettingItemBinding((RelativeLayout) rootView, titleTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
