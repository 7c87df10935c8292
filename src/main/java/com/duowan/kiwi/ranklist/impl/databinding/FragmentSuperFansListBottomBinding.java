/*
 * Holds typed references to the views of the fragment_super_fans_list_bottom layout under a
 * ConstraintLayout root. These are four KiwiText fields, a FansLabelView, a CircleImageView and an
 * AlternateBoldTextView. The inflate overloads inflate the layout and delegate to bind, which can
 * also wrap a root inflated elsewhere. bind resolves seven views in a fixed order and returns a
 * holder only when all are found. The first absent ID is reported by resource name in a
 * NullPointerException.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.ranklist.impl.R;
import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentSuperFansListBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText levelText;

  @NonNull
  public final KiwiText timeText;

  @NonNull
  public final KiwiText scoreText;

  @NonNull
  public final FansLabelView fansLabelView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final AlternateBoldTextView titleText;

  public FragmentSuperFansListBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull KiwiText nameText,
      @NonNull KiwiText levelText, @NonNull KiwiText timeText, @NonNull KiwiText scoreText,
      @NonNull FansLabelView fansLabelView, @NonNull CircleImageView avatarView,
      @NonNull AlternateBoldTextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.nameText = nameText;
    this.levelText = levelText;
    this.timeText = timeText;
    this.scoreText = scoreText;
    this.fansLabelView = fansLabelView;
    this.avatarView = avatarView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperFansListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperFansListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; adding to it happens below and
    // fails if it is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_super_fans_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperFansListBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of a missing-ID error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // Order is name_text, level_text, time_text, score_text, fans_label_view, avatar_view,
      // title_text; a lookup whose ID maps to another view type throws ClassCastException on
      // assignment.
      id = R.id.name_text;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.level_text;
      KiwiText levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }
      id = R.id.time_text;
      KiwiText timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.score_text;
      KiwiText scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }
      id = R.id.fans_label_view;
      FansLabelView fansLabelView = rootView.findViewById(id);
      if (fansLabelView == null) {
        break missingId;
      }
      id = R.id.avatar_view;
      CircleImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.title_text;
      AlternateBoldTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      return new FragmentSuperFansListBottomBinding((ConstraintLayout) rootView, rootLayout,
          nameText, levelText, timeText, scoreText, fansLabelView, avatarView, titleText);
    }
    // Only a break lands here, so id is the first ID that returned null; for example, avatar_view
    // when the four texts and the label view were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
