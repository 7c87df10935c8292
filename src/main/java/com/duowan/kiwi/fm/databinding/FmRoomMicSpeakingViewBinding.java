/*
 * Binds the mic speaking layout, which is inflated directly into a caller-supplied parent, to its
 * MicSpeakingDefaultView and its icon. inflate attaches the layout to parent and then binds from
 * parent, so the parent becomes the root. bind looks up the speaking view first, then the icon. If
 * either is missing, it throws a NullPointerException naming the first missing resource.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.view.MicSpeakingDefaultView;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class FmRoomMicSpeakingViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MicSpeakingDefaultView speakingView;

  @NonNull
  public final KiwiImageView speakingIcon;

  public FmRoomMicSpeakingViewBinding(@NonNull View rootView,
      @NonNull MicSpeakingDefaultView speakingView, @NonNull KiwiImageView speakingIcon) {
    this.rootView = rootView;
    this.speakingView = speakingView;
    this.speakingIcon = speakingIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRoomMicSpeakingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since without one nothing would be attached, and
    // bind would fail on a null root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflated views are added to parent, which the
    // following bind then searches.
    inflater.inflate(2131493612, parent);
    return bind(parent);
  }

  @NonNull
  public static FmRoomMicSpeakingViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing speaking view breaks out before the icon lookup, so id then names the speaking
    // view's resource.
    missingId: {
      id = 2131300769;
      MicSpeakingDefaultView speakingView = rootView.findViewById(2131300769);
      if (speakingView == null) {
        break missingId;
      }

      id = 2131300770;
      KiwiImageView speakingIcon = rootView.findViewById(2131300770);
      if (speakingIcon == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View, such as the parent given to inflate, can
      // serve as the root.
      return new FmRoomMicSpeakingViewBinding(rootView, speakingView, speakingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
