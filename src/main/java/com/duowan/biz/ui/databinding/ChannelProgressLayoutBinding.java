/*
 * Holds typed references to the views of the channel_progress_layout layout, whose root must be a
 * LinearLayout containing a FrameAnimationView with id animation_floating. Either inflate overload
 * builds the view tree and hands it to bind. bind finds the child, checks that it exists and
 * builds the immutable holder. bind can also be called directly on a tree inflated elsewhere.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.ui.R;

public final class ChannelProgressLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameAnimationView animationFloating;

  public ChannelProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameAnimationView animationFloating) {
    this.rootView = rootView;
    this.animationFloating = animationFloating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater work out layout params from it, while false keeps the view
    // unattached so the attach step below stays under this method's control; passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.channel_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelProgressLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      FrameAnimationView animationFloating = rootView.findViewById(R.id.animation_floating);
      if (animationFloating == null) {
        id = R.id.animation_floating;
        break missingId;
      }
      return new ChannelProgressLayoutBinding((LinearLayout) rootView, animationFloating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
