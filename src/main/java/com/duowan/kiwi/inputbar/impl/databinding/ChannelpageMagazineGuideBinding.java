/*
 * Exposes the button, animated guide view and magazine list of the channelpage_magazine_guide
 * layout, which has a RelativeLayout root. Inflation hands the root to bind. bind looks up
 * m_button, m_guideLeft and m_Magazine_list in that order and throws a NullPointerException naming
 * the first one absent.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class ChannelpageMagazineGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from the id m_button; the fields drop the m_ prefix of their ids.
   */
  @NonNull
  public final KiwiImageView button;

  @NonNull
  public final KiwiAnimationView guideLeft;

  @NonNull
  public final LinearLayout magazineList;

  public ChannelpageMagazineGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiImageView button, @NonNull KiwiAnimationView guideLeft,
      @NonNull LinearLayout magazineList) {
    this.rootView = rootView;
    this.button = button;
    this.guideLeft = guideLeft;
    this.magazineList = magazineList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageMagazineGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelpageMagazineGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.channelpage_magazine_guide, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelpageMagazineGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.m_button;
      KiwiImageView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.m_guideLeft;
      KiwiAnimationView guideLeft = rootView.findViewById(id);
      if (guideLeft == null) {
        break missingId;
      }

      // The id is spelled with a capital M, unlike the field name, so searching for the field name
      // will not find it.
      id = R.id.m_Magazine_list;
      LinearLayout magazineList = rootView.findViewById(id);
      if (magazineList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a RelativeLayout.
      return new ChannelpageMagazineGuideBinding((RelativeLayout) rootView, button, guideLeft,
          magazineList);
    }
    // For example, if only m_guideLeft is missing, the button lookup has already succeeded and the
    // message names m_guideLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
