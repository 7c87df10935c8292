/*
 * Binds the fragment_hobby_picker layout: a LinearLayout root holding two KiwiText views, a
 * KiwiImageView and a RecyclerView. bind fetches the four children by id in a fixed order and
 * throws, naming the id, at the first one that is missing. inflate builds the tree from the layout
 * resource and then binds its root. A returned binding has every field non-null.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.userinfo.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentHobbyPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KiwiText confirmText;

  public FragmentHobbyPickerBinding(@NonNull LinearLayout rootLayout,
      @NonNull KiwiText titleText, @NonNull KiwiImageView closeImage,
      @NonNull RecyclerView recyclerView, @NonNull KiwiText confirmText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.confirmText = confirmText;
  }

  @NonNull
  public static FragmentHobbyPickerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after the block can name the one that failed.
    int id;
    missingId: {
      id = R.id.hobby_title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.close_image;
      KiwiImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // If the layout declares a different class under this id, the implicit cast to RecyclerView
      // throws ClassCastException instead of returning null.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      KiwiText confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups pass, so a missing child is
      // always reported first.
      return new FragmentHobbyPickerBinding((LinearLayout) rootView, titleText, closeImage,
          recyclerView, confirmText);
    }
    // For example, if only confirm_text is absent, the first three lookups pass, id ends as
    // R.id.confirm_text, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentHobbyPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHobbyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. addView attaches the
    // root afterwards when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hobby_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
