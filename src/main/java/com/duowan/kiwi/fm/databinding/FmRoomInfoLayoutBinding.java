/*
 * Binds a layout's two text views by inflating it into a required parent and searching that
 * parent, which becomes rootView; bind looks up subtitleText first, then titleText, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class FmRoomInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final KiwiText titleText;

  /**
   * Both parameters are KiwiText, so swapping them compiles but binds the title view as the
   * subtitle and the reverse.
   */
  public FmRoomInfoLayoutBinding(@NonNull View rootView, @NonNull KiwiText subtitleText,
      @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRoomInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and binds parent itself; the inflater's return value
    // is not used.
    inflater.inflate(2131493598, parent);
    return bind(parent);
  }

  @NonNull
  public static FmRoomInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131301156;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131304509;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new FmRoomInfoLayoutBinding(rootView, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
