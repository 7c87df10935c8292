/*
 * Holds typed references to a LinearLayout-rooted layout that shows a BeautyIdCardView with title
 * and description texts. inflate loads the layout and passes the root to bind. bind finds four
 * child views by ID in order and throws at the first missing one. The root itself serves as both
 * rootView and contentLayout.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.BeautyIdCardView;
import com.duowan.kiwi.usercard.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutFragmentBeautyIdCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BeautyIdCardView beautyIdCardView;

  @NonNull
  public final KiwiText descText;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  public LayoutFragmentBeautyIdCardBinding(@NonNull LinearLayout rootView,
      @NonNull BeautyIdCardView beautyIdCardView, @NonNull KiwiText descText,
      @NonNull KiwiText titleText, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.beautyIdCardView = beautyIdCardView;
    this.descText = descText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentBeautyIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentBeautyIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind casts. When
    // attaching is asked for, addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_beauty_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is beauty_id_card_view, desc_text, title_text, then footer_layout. If both
   * desc_text and footer_layout are absent, the message names only desc_text, because the first
   * break skips the rest.
   */
  @NonNull
  public static LayoutFragmentBeautyIdCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      BeautyIdCardView beautyIdCardView = rootView.findViewById(R.id.beauty_id_card_view);
      if (beautyIdCardView == null) {
        id = R.id.beauty_id_card_view;
        break missingId;
      }

      KiwiText descText = rootView.findViewById(R.id.desc_text);
      if (descText == null) {
        id = R.id.desc_text;
        break missingId;
      }

      KiwiText titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        id = R.id.title_text;
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout fails here with
      // ClassCastException, after the first three lookups have succeeded.
      LinearLayout contentLayout = (LinearLayout) rootView;

      LinearLayout footerLayout = rootView.findViewById(R.id.footer_layout);
      if (footerLayout == null) {
        id = R.id.footer_layout;
        break missingId;
      }

      // contentLayout fills both the root and the contentLayout arguments, so the two fields are
      // one view.
      return new LayoutFragmentBeautyIdCardBinding(contentLayout, beautyIdCardView,
          descText, titleText, contentLayout, footerLayout);
    }
    // Reached only through a break; the numeric ID becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
