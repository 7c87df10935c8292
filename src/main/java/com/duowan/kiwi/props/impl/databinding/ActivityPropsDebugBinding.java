/*
 * Gives typed access to an image, a text label, a panel container and a list inside one inflated
 * layout whose root is a LinearLayout. The inflate overloads inflate the layout and delegate to
 * bind. bind finds the four children by id in a fixed order and throws on the first one missing,
 * so a returned binding never holds a null field.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityPropsDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final KiwiText label;

  @NonNull
  public final FrameLayout panelContainer;

  @NonNull
  public final ListView sectionList;

  public ActivityPropsDebugBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView image, @NonNull KiwiText label,
      @NonNull FrameLayout panelContainer, @NonNull ListView sectionList) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.panelContainer = panelContainer;
    this.sectionList = sectionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropsDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropsDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131493024, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropsDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296479;
      AppCompatImageView image = (AppCompatImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131296490;
      KiwiText label = (KiwiText) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = 2131298210;
      FrameLayout panelContainer = (FrameLayout) rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }

      // The list is found under the platform's android.R.id.list id, not an app id, so the layout
      // must declare that framework id for bind to succeed.
      id = android.R.id.list;
      ListView sectionList = (ListView) rootView.findViewById(id);
      if (sectionList == null) {
        break missingId;
      }

      // This is an unchecked cast: binding a view whose root is not a LinearLayout throws
      // ClassCastException.
      return new ActivityPropsDebugBinding((LinearLayout) rootView, image, label, panelContainer,
          sectionList);
    }
    // id still holds the id of the first lookup that failed. For example, if label is absent,
    // image was already found and id is label's id, so the message names label's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
