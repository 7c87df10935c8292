/*
 * Holds direct references to a related-video item layout: the RelativeLayout root plus thirteen
 * child views, including layouts, a view, texts and images. `bind` looks up the thirteen children
 * by id in a fixed order and stops at the first one it cannot find, throwing an error that names
 * that id. The root itself is cast, not looked up. Both `inflate` methods build a fresh view tree
 * from the layout, attach it to a parent only on request, and hand it to `bind`, so every binding
 * returned through them holds non-null views.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemVideoRelatedComponentBinding implements ViewBinding {
  /**
   * The same object that was passed to `bind`, typed as RelativeLayout; `getRoot` returns it
   * unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final RelativeLayout layoutRelated;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final View maskView;

  @NonNull
  public final KiwiText timeLength;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText videoNameText;

  @NonNull
  public final AutoAdjustImageView videoRelatedCoverImage;

  @NonNull
  public final LinearLayout videoRelatedDurationLayout;

  @NonNull
  public final KiwiImageView viewCountImage;

  @NonNull
  public final KiwiText viewedCount;

  @NonNull
  public final KiwiText watchedCount;

  /**
   * Only stores the references and does no lookups or checks. The non-null promise of the fields
   * holds for instances built through `bind`.
   */
  public ItemVideoRelatedComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout coverLayout, @NonNull LinearLayout durationLayout,
      @NonNull RelativeLayout layoutRelated, @NonNull LinearLayout leftLayout,
      @NonNull View maskView, @NonNull KiwiText timeLength, @NonNull KiwiText titleText,
      @NonNull KiwiText videoNameText, @NonNull AutoAdjustImageView videoRelatedCoverImage,
      @NonNull LinearLayout videoRelatedDurationLayout, @NonNull KiwiImageView viewCountImage,
      @NonNull KiwiText viewedCount, @NonNull KiwiText watchedCount) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.durationLayout = durationLayout;
    this.layoutRelated = layoutRelated;
    this.leftLayout = leftLayout;
    this.maskView = maskView;
    this.timeLength = timeLength;
    this.titleText = titleText;
    this.videoNameText = videoNameText;
    this.videoRelatedCoverImage = videoRelatedCoverImage;
    this.videoRelatedDurationLayout = videoRelatedDurationLayout;
    this.viewCountImage = viewCountImage;
    this.viewedCount = viewedCount;
    this.watchedCount = watchedCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRelatedComponentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with `id` set to the view that failed, and the
    // return is skipped. For example, if `maskView` (the fifth lookup) comes back null, the first
    // four have already succeeded and the error names the `maskView` id.
    missingId: {
      id = 2131297491;
      FrameLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = 2131297653;
      LinearLayout durationLayout = rootView.findViewById(id);
      if (durationLayout == null) {
        break missingId;
      }

      id = 2131299262;
      RelativeLayout layoutRelated = rootView.findViewById(id);
      if (layoutRelated == null) {
        break missingId;
      }

      id = 2131299448;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131299995;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = 2131304220;
      KiwiText timeLength = rootView.findViewById(id);
      if (timeLength == null) {
        break missingId;
      }

      id = 2131304224;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131304230;
      KiwiText videoNameText = rootView.findViewById(id);
      if (videoNameText == null) {
        break missingId;
      }

      id = 2131304237;
      AutoAdjustImageView videoRelatedCoverImage = rootView.findViewById(id);
      if (videoRelatedCoverImage == null) {
        break missingId;
      }

      id = 2131304267;
      LinearLayout videoRelatedDurationLayout = rootView.findViewById(id);
      if (videoRelatedDurationLayout == null) {
        break missingId;
      }

      id = 2131304285;
      KiwiImageView viewCountImage = rootView.findViewById(id);
      if (viewCountImage == null) {
        break missingId;
      }

      id = 2131304291;
      KiwiText viewedCount = rootView.findViewById(id);
      if (viewedCount == null) {
        break missingId;
      }

      id = 2131304304;
      KiwiText watchedCount = rootView.findViewById(id);
      if (watchedCount == null) {
        break missingId;
      }

      // The root is cast, not found. A root that is not a RelativeLayout throws ClassCastException
      // here, after all thirteen child lookups have passed.
      return new ItemVideoRelatedComponentBinding((RelativeLayout) rootView, coverLayout,
          durationLayout, layoutRelated, leftLayout, maskView, timeLength, titleText, videoNameText,
          videoRelatedCoverImage, videoRelatedDurationLayout, viewCountImage, viewedCount,
          watchedCount);
    }
    // Reached only through a break. `getResourceName` turns the numeric id into its
    // package:type/name form, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Overload for a detached view: no parent is given and nothing is attached.
   */
  @NonNull
  public static ItemVideoRelatedComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRelatedComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the layout's own root and not the
    // parent. When a parent is given, it only supplies layout params for that root.
    View root = inflater.inflate(2131494678, parent, false);
    // Attaching by hand after inflation lets `bind` still receive the new root. Callers that pass
    // true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
