/*
 * Binds the alert_network_view layout: a title, a checkbox, a row with positive and negative
 * buttons, and message, detail and footer texts. Unlike the other bindings, inflation must go into
 * a parent, and the binding's root is that parent. bind searches the parent for every required id
 * and throws, naming the first one that is missing.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiText;

public final class AlertNetworkViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final KiwiText detailText;

  @NonNull
  public final KiwiText footerText;

  @NonNull
  public final KiwiText messageText;

  @NonNull
  public final KiwiButton negativeButton;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final KiwiButton positiveButton;

  @NonNull
  public final KiwiText titleText;

  /**
   * The constructor order differs from the field order. Four parameters are KiwiText and two are
   * KiwiButton, so mixing up messageText, detailText and footerText, or the two buttons, still
   * compiles.
   */
  public AlertNetworkViewBinding(@NonNull View rootView, @NonNull KiwiText titleText,
      @NonNull CheckBox checkBox, @NonNull LinearLayout optionsLayout,
      @NonNull KiwiButton positiveButton, @NonNull KiwiButton negativeButton,
      @NonNull KiwiText messageText, @NonNull KiwiText detailText, @NonNull KiwiText footerText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.detailText = detailText;
    this.footerText = footerText;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.optionsLayout = optionsLayout;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Only one inflate overload exists, and it needs a parent to inflate into, so a null parent is
    // rejected before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, because a non-null root
    // means attachToRoot is true. parent itself is then bound as the root view, and the lookups
    // search everything under it, including any views parent already held.
    inflater.inflate(R.layout.alert_network_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AlertNetworkViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view. If
    // alert_title is found but check_option is not, the message names check_option.
    missingId: {
      // Field names differ from the ids: titleText is alert_title, optionsLayout is
      // controllers_layout, the buttons are oper_positive and oper_negative, messageText is
      // alert_text_common and detailText is alert_text_spans.
      id = R.id.alert_title;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.check_option;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.controllers_layout;
      LinearLayout optionsLayout = rootView.findViewById(id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.oper_positive;
      KiwiButton positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.oper_negative;
      KiwiButton negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.alert_text_common;
      KiwiText messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.alert_text_spans;
      KiwiText detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.alert_footer;
      KiwiText footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      return new AlertNetworkViewBinding(rootView, titleText, checkBox, optionsLayout,
          positiveButton, negativeButton, messageText, detailText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
