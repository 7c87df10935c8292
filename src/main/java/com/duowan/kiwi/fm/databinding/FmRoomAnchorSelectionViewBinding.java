/*
 * Binds a LinearLayout containing a title KiwiText, an AnchorInfoView and a KiwiImageView avatar.
 * inflate creates the view tree from one resource and always goes through bind, so both entry
 * points share the same checks. bind looks up the three children in order and throws with the id
 * of the first one that is missing.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.view.props.AnchorInfoView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmRoomAnchorSelectionViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final AnchorInfoView anchorInfo;

  @NonNull
  public final KiwiImageView avatar;

  public FmRoomAnchorSelectionViewBinding(@NonNull LinearLayout root,
      @NonNull KiwiText titleText, @NonNull AnchorInfoView anchorInfo,
      @NonNull KiwiImageView avatar) {
    this.root = root;
    this.titleText = titleText;
    this.anchorInfo = anchorInfo;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmRoomAnchorSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomAnchorSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but addView is called only when
    // attachToParent is true, and in that case the parent must be non-null.
    View root = inflater.inflate(2131493585, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomAnchorSelectionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each found view is cast to its declared type. A view that has the right id but a different
      // class throws ClassCastException rather than the missing-view exception.
      id = 2131296626;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131302372;
      // FmRoomAnchorSelectionListItemBinding uses this same AnchorInfoView type as its whole root,
      // while here it is nested as a child.
      AnchorInfoView anchorInfo = (AnchorInfoView) rootView.findViewById(id);
      if (anchorInfo == null) {
        break missingId;
      }

      id = 2131302373;
      KiwiImageView avatar = (KiwiImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      return new FmRoomAnchorSelectionViewBinding((LinearLayout) rootView, titleText, anchorInfo,
          avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
