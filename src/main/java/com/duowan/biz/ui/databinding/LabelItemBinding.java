/*
 * Binds a label item whose views are attached directly to a supplied parent. `inflate` attaches
 * the layout's content to that parent and binds the parent, so `rootView` is the parent. `bind`
 * finds six children: three images, a frame, a linear layout and a text. It throws with the
 * resource name of the first one it cannot find.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LabelItemBinding implements ViewBinding {
  /**
   * Plain View, not a specific layout class, because `bind` stores whatever view it was given
   * without casting it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView iconImg;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final KiwiImageView startIconImg;

  @NonNull
  public final KiwiText text;

  @NonNull
  public final KiwiImageView triangle;

  public LabelItemBinding(@NonNull View rootView, @NonNull KiwiImageView iconImg,
      @NonNull FrameLayout layout, @NonNull LinearLayout linearLayout,
      @NonNull KiwiImageView startIconImg, @NonNull KiwiText text,
      @NonNull KiwiImageView triangle) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.layout = layout;
    this.linearLayout = linearLayout;
    this.startIconImg = startIconImg;
    this.text = text;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its id first, so a break reports the first of the six lookups that
      // failed.
      id = 2131296839;
      KiwiImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = 2131297450;
      FrameLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The linear layout is found under the platform-style content id from the ConstraintLayout R
      // class, not under a numeric app id.
      id = R.id.content;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131299907;
      KiwiImageView startIconImg = rootView.findViewById(id);
      if (startIconImg == null) {
        break missingId;
      }

      id = 2131299908;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = 2131302601;
      KiwiImageView triangle = rootView.findViewById(id);
      if (triangle == null) {
        break missingId;
      }

      // `rootView` is stored without a cast, so any container holding these six children can be
      // bound.
      return new LabelItemBinding(rootView, iconImg, layout, linearLayout, startIconImg, text,
          triangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Rejects a null parent with a NullPointerException whose message is "parent", before anything
   * is inflated.
   */
  @NonNull
  public static LabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to `parent`, and `bind(parent)` then searches
    // inside it. Calling this twice on one parent would find the first copy of each id.
    inflater.inflate(2131494689, parent);
    return bind(parent);
  }
}
