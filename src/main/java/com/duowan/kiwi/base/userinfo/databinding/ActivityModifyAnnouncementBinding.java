/*
 * Binds one EditText inside a LinearLayout root. inflate creates the layout and hands its root to
 * bind. bind returns a binding only when the EditText is found, and otherwise throws.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityModifyAnnouncementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText announcementEdit;

  public ActivityModifyAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull EditText announcementEdit) {
    this.rootView = rootView;
    this.announcementEdit = announcementEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root; attaching happens
    // afterwards, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(2131492991, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the code after this block always means announcementEdit was
    // not found under rootView.
    missingId: {
      id = 2131297944;
      EditText announcementEdit = rootView.findViewById(id);
      if (announcementEdit == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws before a binding is built.
      return new ActivityModifyAnnouncementBinding((LinearLayout) rootView, announcementEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
