/*
 * Gives typed access to the intimacy-mic dialog layout: a RelativeLayout root holding two
 * KiwiImageViews, a BLConstraintLayout, a BLTextView and a KiwiText. inflate creates the view tree
 * and hands it to bind. bind looks up each child in a fixed order and returns a fully filled
 * binding, or throws on the first child that is absent. Every field is final and set once in the
 * constructor, so a binding never changes which views it points to.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class FmDialogIntimacyMicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final BLConstraintLayout constraintLayout;

  @NonNull
  public final BLTextView textView;

  @NonNull
  public final KiwiImageView badgeImageView;

  @NonNull
  public final KiwiText text;

  public FmDialogIntimacyMicBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiImageView imageView, @NonNull BLConstraintLayout constraintLayout,
      @NonNull BLTextView textView, @NonNull KiwiImageView badgeImageView,
      @NonNull KiwiText text) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.badgeImageView = badgeImageView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmDialogIntimacyMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmDialogIntimacyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater, so the parent only supplies layout
    // params; adding to the parent happens on the next line, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_dialog_intimacy_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmDialogIntimacyMicBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order. id is updated before each one so the
      // code after the block names the view that was actually missing, not an earlier one.
      id = 2131299392;
      KiwiImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131299393;
      BLConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // tv_expire_time fills textView and tv_title_badge fills badgeImageView. The badge shares
      // its KiwiImageView type with imageView, so only the argument order keeps the two apart.
      id = R.id.tv_expire_time;
      BLTextView tvExpireTime = rootView.findViewById(id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_title_badge;
      KiwiImageView tvTitleBadge = rootView.findViewById(id);
      if (tvTitleBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      KiwiText tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The root cast throws ClassCastException
      // if the inflated root is not a RelativeLayout.
      return new FmDialogIntimacyMicBinding((RelativeLayout) rootView, imageView, layout,
          tvExpireTime, tvTitleBadge, tvTitle);
    }
    // For example, if tv_title is absent, the exception message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
