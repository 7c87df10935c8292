/*
 * View binding for the accompany apply-mic guide layout, holding typed references to its root
 * FrameLayout and seven child views. Both inflate overloads end in bind, which looks up each child
 * by ID in a fixed order and builds the binding only once all are found, so every field is
 * non-null afterwards.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class AccompanyApplyMicGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText title;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final KiwiText tipText;

  @NonNull
  public final KiwiText descText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout skillContainer;

  /**
   * Stores the views as given; bind is the path that guarantees none of them is null.
   */
  public AccompanyApplyMicGuideBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiImageView icon, @NonNull KiwiText title, @NonNull RecyclerView list,
      @NonNull KiwiText tipText, @NonNull KiwiText descText,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout skillContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.list = list;
    this.tipText = tipText;
    this.descText = descText;
    this.container = container;
    this.skillContainer = skillContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccompanyApplyMicGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccompanyApplyMicGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent's layout params still apply, then added by
    // hand when asked; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.accompany_apply_mic_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccompanyApplyMicGuideBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the exception below, and reaching
    // the return means all seven views were found.
    missingId: {
      id = 2131296429;
      KiwiImageView icon = (KiwiImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296430;
      KiwiText title = (KiwiText) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131296433;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = 2131296434;
      KiwiText tipText = (KiwiText) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = 2131296661;
      KiwiText descText = (KiwiText) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = 2131298834;
      ConstraintLayout container = (ConstraintLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131298838;
      ConstraintLayout skillContainer = (ConstraintLayout) rootView.findViewById(id);
      if (skillContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AccompanyApplyMicGuideBinding((FrameLayout) rootView, icon, title, list, tipText,
          descText, container, skillContainer);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
