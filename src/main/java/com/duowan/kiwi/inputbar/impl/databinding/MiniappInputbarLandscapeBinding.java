/*
 * Binds a second minimal input bar layout using the same two child ids as MiniappInputbarBinding,
 * inflated from a different layout resource. The path is inflate then bind: bind finds the text
 * field and send button, then wraps them with the root. If either is absent, a
 * NullPointerException names its resource.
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

public final class MiniappInputbarLandscapeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etInputbar;

  @NonNull
  public final Button sendImage;

  public MiniappInputbarLandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etInputbar, @NonNull Button sendImage) {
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
  public static MiniappInputbarLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniappInputbarLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Differs from MiniappInputbarBinding only in this layout resource. Returning the layout root
    // requires attachToRoot false, and any given parent only lends layout params.
    View root = inflater.inflate(2131495002, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniappInputbarLandscapeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131299355;
      EditText etInputbar = (EditText) rootView.findViewById(id);
      if (etInputbar == null) {
        break missingId;
      }

      id = 2131302382;
      // The view found must be a Button or a subclass, or the cast throws ClassCastException.
      Button sendImage = (Button) rootView.findViewById(id);
      if (sendImage == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a FrameLayout for this cast to
      // succeed.
      return new MiniappInputbarLandscapeBinding((FrameLayout) rootView, etInputbar, sendImage);
    }
    // Names the id whose lookup failed; the send button is only searched after the text field was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
