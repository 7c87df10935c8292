/*
 * Binds the single text view of view_black_production_hint_banner, which is inflated straight into
 * a parent given by the caller. inflate attaches the layout and then binds parent, which becomes
 * rootView.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ViewBlackProductionHintBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiText textView;

  public ViewBlackProductionHintBannerBinding(@NonNull View rootView, @NonNull KiwiText textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlackProductionHintBannerBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block, and a failed lookup reports text_view
    // by name through getResourceName.
    int id = R.id.text_view;
    KiwiText textView = rootView.findViewById(id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewBlackProductionHintBannerBinding(rootView, textView);
  }

  @NonNull
  public static ViewBlackProductionHintBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_black_production_hint_banner, parent);
    return bind(parent);
  }
}
