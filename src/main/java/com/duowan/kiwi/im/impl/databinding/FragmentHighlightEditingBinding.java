/*
 * Binds the views of one inflated layout to typed final fields, so callers reach them without
 * doing their own lookups. inflate builds the view tree from a fixed layout resource and passes
 * the root to bind. bind looks up each required child by id and either returns a filled binding or
 * throws, naming the first id it could not find. The root is cast to ConstraintLayout, so bind
 * expects a tree with a root of that type.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * bind only calls the constructor after every lookup has returned a view, so a binding obtained
 * through bind or inflate has no null fields.
 */
public final class FragmentHighlightEditingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiText bottomButtonText;

  @NonNull
  public final KiwiImageView bottomIcon;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final KiwiText bottomText;

  @NonNull
  public final KiwiText publicText;

  public FragmentHighlightEditingBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiText bottomButtonText, @NonNull KiwiImageView bottomIcon,
      @NonNull View bottomLine, @NonNull KiwiText bottomText, @NonNull KiwiText publicText) {
    this.rootView = rootView;
    this.bottomButtonText = bottomButtonText;
    this.bottomIcon = bottomIcon;
    this.bottomLine = bottomLine;
    this.bottomText = bottomText;
    this.publicText = publicText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order and the first null exits the labeled block. The exception
   * therefore names the earliest missing view, even if later ones are also absent. A view of the
   * wrong class fails with a ClassCastException instead.
   */
  @NonNull
  public static FragmentHighlightEditingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = 2131298882;
      KiwiText bottomButtonText = (KiwiText) rootView.findViewById(id);
      if (bottomButtonText == null) {
        break missingId;
      }

      id = 2131298883;
      KiwiImageView bottomIcon = (KiwiImageView) rootView.findViewById(id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = 2131298888;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = 2131298889;
      KiwiText bottomText = (KiwiText) rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = 2131298890;
      KiwiText publicText = (KiwiText) rootView.findViewById(id);
      if (publicText == null) {
        break missingId;
      }

      return new FragmentHighlightEditingBinding((ConstraintLayout) rootView, bottomButtonText,
          bottomIcon, bottomLine, bottomText, publicText);
    }
    // getResourceName turns the kept numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if the resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentHighlightEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false and then added by hand. The inflater
   * can still use parent to build layout params, and the value given to bind stays the inflated
   * root rather than parent. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static FragmentHighlightEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493696, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
