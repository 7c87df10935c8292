/*
 * Binds a tips bar made of an icon and two linear containers, one on each side, whose views are
 * inflated straight into a caller-supplied parent. inflate attaches the layout to parent, and bind
 * then searches that parent for the three children in the order icon, left container, right
 * container. The binding holds only references and never sets the views' content, so callers fill
 * the containers.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class LivingPropTipsBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  public LivingPropTipsBarBinding(@NonNull View rootView, @NonNull KiwiImageView icon,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Every child must be present and of the cast type. If the icon and left container are found but
   * the right one is not, id still holds the right container's id when the block exits, and its
   * resource name goes into the NullPointerException.
   */
  @NonNull
  public static LivingPropTipsBarBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = 2131299150;
      KiwiImageView icon = (KiwiImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131303032;
      LinearLayout leftContainer = (LinearLayout) rootView.findViewById(id);
      if (leftContainer == null) {
        break missingId;
      }

      id = 2131303037;
      LinearLayout rightContainer = (LinearLayout) rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      return new LivingPropTipsBarBinding(rootView, icon, leftContainer, rightContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Rejects a null parent, then relies on the two-argument inflate attaching to parent so that
   * bind can find the children there.
   */
  @NonNull
  public static LivingPropTipsBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131494933, parent);
    return bind(parent);
  }
}
