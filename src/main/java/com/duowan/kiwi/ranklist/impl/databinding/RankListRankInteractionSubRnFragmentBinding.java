/*
 * Binds a layout rooted at a FrameLayout to its two required children, a
 * RankInteractionRNBackgroundView and a FrameLayout container. inflate creates the tree and passes
 * it to bind. bind checks the background view first, then the container, and throws naming the
 * first one that is absent.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ranklist.rankinteraction.RankInteractionRNBackgroundView;

public final class RankListRankInteractionSubRnFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RankInteractionRNBackgroundView backgroundView;

  @NonNull
  public final FrameLayout contentLayout;

  public RankListRankInteractionSubRnFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RankInteractionRNBackgroundView backgroundView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListRankInteractionSubRnFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListRankInteractionSubRnFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so this call returns the inflated root itself rather than
    // the parent.
    View root = inflater.inflate(2131495361, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListRankInteractionSubRnFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Breaking out of this block leaves id set to the failed lookup and reaches the throw;
    // completing it returns instead.
    missingId: {
      id = 2131301775;
      RankInteractionRNBackgroundView backgroundView =
          (RankInteractionRNBackgroundView) rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = 2131301778;
      FrameLayout contentLayout = (FrameLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout or this cast fails.
      return new RankListRankInteractionSubRnFragmentBinding((FrameLayout) rootView,
          backgroundView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
