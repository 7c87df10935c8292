/*
 * Binds the sing_mode_mic_view layout, which lays out three FMRoomMicItemView slots. It is
 * inflated directly into a caller-supplied container, which then becomes rootView. bind looks up
 * the first, second and third slot in that order. A null at any step throws with that slot's
 * resource name, so a returned binding always has all three.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.fm.view.mic.ui.FMRoomMicItemView;

public final class SingModeMicViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FMRoomMicItemView firstMic;

  @NonNull
  public final FMRoomMicItemView secondMic;

  @NonNull
  public final FMRoomMicItemView thirdMic;

  public SingModeMicViewBinding(@NonNull View rootView, @NonNull FMRoomMicItemView firstMic,
      @NonNull FMRoomMicItemView secondMic, @NonNull FMRoomMicItemView thirdMic) {
    this.rootView = rootView;
    this.firstMic = firstMic;
    this.secondMic = secondMic;
    this.thirdMic = thirdMic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is annotated non-null and is also checked at runtime. The inflated views are
   * attached to it, and bind is then run on it.
   */
  @NonNull
  public static SingModeMicViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the layout's views to parent. getRoot
    // therefore returns the caller's container, not a view created here.
    inflater.inflate(R.layout.sing_mode_mic_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SingModeMicViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the ID before each search lets a break carry the failing ID out of the block. If
      // both second_mic and third_mic are missing, only second_mic is named.
      id = R.id.first_mic;
      FMRoomMicItemView firstMic = rootView.findViewById(id);
      if (firstMic == null) {
        break missingId;
      }

      id = R.id.second_mic;
      FMRoomMicItemView secondMic = rootView.findViewById(id);
      if (secondMic == null) {
        break missingId;
      }

      id = R.id.third_mic;
      FMRoomMicItemView thirdMic = rootView.findViewById(id);
      if (thirdMic == null) {
        break missingId;
      }

      // The root is passed without a cast, so any View type that contains the three slots works.
      return new SingModeMicViewBinding(rootView, firstMic, secondMic, thirdMic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
