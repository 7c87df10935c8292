/*
 * Binds a minimal input bar layout holding a text field and a send button under a FrameLayout
 * root. inflate creates the layout and passes the root to bind. bind looks up both children and
 * throws a NullPointerException naming the first missing id.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MiniappInputbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etInputbar;

  @NonNull
  public final Button sendImage;

  public MiniappInputbarBinding(@NonNull FrameLayout rootView, @NonNull EditText etInputbar,
      @NonNull Button sendImage) {
    this.rootView = rootView;
    this.etInputbar = etInputbar;
    this.sendImage = sendImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniappInputbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniappInputbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root comes back for bind; attachment, if asked for,
    // follows below and needs a non-null parent.
    View root = inflater.inflate(2131495001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniappInputbarBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131299355;
      EditText etInputbar = (EditText) rootView.findViewById(id);
      if (etInputbar == null) {
        break missingId;
      }

      id = 2131302382;
      // Typed as Button, so any Button subclass with this id is accepted.
      Button sendImage = (Button) rootView.findViewById(id);
      if (sendImage == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a FrameLayout throws ClassCastException even
      // when both children were found.
      return new MiniappInputbarBinding((FrameLayout) rootView, etInputbar, sendImage);
    }
    // id is the one whose lookup returned null, either the text field's or the send button's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
