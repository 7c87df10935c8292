/*
 * Binds three text views found under a given root view and fails fast with the resource name of
 * the first one absent. inflate merges the layout into the caller's parent, and bind then searches
 * from the view the inflater returns.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpageSpeechResultBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final KiwiText thirdText;

  public ChannelpageSpeechResultBinding(@NonNull View rootView, @NonNull KiwiText firstText,
      @NonNull KiwiText secondText, @NonNull KiwiText thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageSpeechResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent itself. The
    // binding's rootView is therefore the caller's container rather than a new view, which is why
    // parent is checked for null first.
    View view = inflater.inflate(2131493246, parent);
    return bind(view);
  }

  @NonNull
  public static ChannelpageSpeechResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null stores its ID and breaks out of the labeled
    // block, skipping the constructor. For example, if the first text view is found but the second
    // is not, the exception message names the second view's resource entry.
    missingId: {
      KiwiText firstText = rootView.findViewById(2131302637);
      if (firstText == null) {
        id = 2131302637;
        break missingId;
      }

      KiwiText secondText = rootView.findViewById(2131302639);
      if (secondText == null) {
        id = 2131302639;
        break missingId;
      }

      KiwiText thirdText = rootView.findViewById(2131302640);
      if (thirdText == null) {
        id = 2131302640;
        break missingId;
      }

      return new ChannelpageSpeechResultBinding(rootView, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
