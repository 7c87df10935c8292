/*
 * View binding for the user_info_actionbar layout. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then call bind. bind resolves the title, container, avatar
 * and action button children by id and wraps them with the RelativeLayout root. If any child is
 * missing, binding stops at the first miss and throws a NullPointerException naming that resource.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.userinfo.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class UserInfoActionbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final KiwiImageView avatarImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Button actionButton;

  public UserInfoActionbarBinding(@NonNull RelativeLayout root, @NonNull KiwiText titleText,
      @NonNull RelativeLayout container, @NonNull KiwiImageView avatarImage,
      @NonNull RelativeLayout contentLayout, @NonNull Button actionButton) {
    this.root = root;
    this.titleText = titleText;
    this.container = container;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserInfoActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only provides layout params. Attaching is done
    // explicitly below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_info_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoActionbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each search, id is set to the resource being looked up. On a break it therefore names
    // the first child that was not found. Lookups run in the order title, container, avatar,
    // action button.
    missingId: {
      id = R.id.title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      KiwiImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // contentLayout is not a child lookup; it is the root view itself. So contentLayout and root
      // hold the same RelativeLayout, and this step has no missing-id check.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a RelativeLayout; the same
      // object is passed twice, as root and as contentLayout.
      return new UserInfoActionbarBinding((RelativeLayout) rootView, titleText, container,
          avatarImage, contentLayout, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
