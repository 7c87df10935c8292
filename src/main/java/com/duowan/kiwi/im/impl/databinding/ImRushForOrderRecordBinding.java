/*
 * Binds a record item whose root is a ConstraintLayout, exposing an icon, a progress bar, three
 * text views, a text container and the root. Every inflate path ends in bind, which resolves the
 * children in order, reuses the root as contentLayout, and constructs the binding only when
 * nothing is missing. Two of the ids come from the imported ConstraintLayout R class, and the rest
 * are numeric literals.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.Round2ProgressBar;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * This class contains references to views which have assigned IDs in the layout file.
 */
public final class ImRushForOrderRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView iconView;

  @NonNull
  public final Round2ProgressBar progressBar;

  /**
   * Same view as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText descText;

  @NonNull
  public final KiwiText timeText;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Argument order in bind must match exactly, because three KiwiText parameters sit side by side
   * and could be swapped silently.
   */
  public ImRushForOrderRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView iconView, @NonNull Round2ProgressBar progressBar,
      @NonNull ConstraintLayout contentLayout, @NonNull KiwiText titleText,
      @NonNull KiwiText descText, @NonNull KiwiText timeText, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.descText = descText;
    this.timeText = timeText;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImRushForOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImRushForOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind, not the parent.
    View root = inflater.inflate(2131494482, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImRushForOrderRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a missing one, id holds its resource id.
    int id;
    missingId: {
      id = 2131299129;
      KiwiImageView iconView = (KiwiImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131301651;
      Round2ProgressBar progressBar = (Round2ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is used directly as contentLayout; the cast needs a ConstraintLayout root.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // titleText is resolved by R.id.text from the imported R class, so it must be the view
      // carrying that id, and it must be a KiwiText.
      id = R.id.text;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131302954;
      KiwiText descText = (KiwiText) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // timeText likewise uses R.id.time from the imported R class rather than a literal.
      id = R.id.time;
      KiwiText timeText = (KiwiText) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131303012;
      LinearLayout textLayout = (LinearLayout) rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      // contentLayout is passed as both the root and the contentLayout argument.
      return new ImRushForOrderRecordBinding(contentLayout, iconView, progressBar, contentLayout,
          titleText, descText, timeText, textLayout);
    }
    // id still holds the id of the failed lookup, so the thrown message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
