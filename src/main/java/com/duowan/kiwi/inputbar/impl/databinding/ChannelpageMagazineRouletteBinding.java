/*
 * Binds eight views of the channelpage_magazine_roulette layout to typed fields. Its one inflate
 * overload adds the layout content to a parent the caller gives and binds against that parent, so
 * getRoot returns the parent, not a view from the layout. bind looks up m1 through m6 and then the
 * two roulette images. It throws a NullPointerException naming the first id it cannot find.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class ChannelpageMagazineRouletteBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent; bind on its own accepts any View whose subtree
   * holds all eight ids.
   */
  @NonNull
  public final View rootView;

  /**
   * The only one of m1 to m6 typed as FrameLayout; the rest are KiwiImageView.
   */
  @NonNull
  public final FrameLayout m1;

  @NonNull
  public final KiwiImageView m2;

  @NonNull
  public final KiwiImageView m3;

  @NonNull
  public final KiwiImageView m4;

  @NonNull
  public final KiwiImageView m5;

  @NonNull
  public final KiwiImageView m6;

  @NonNull
  public final KiwiImageView rouletteImage1;

  @NonNull
  public final KiwiImageView rouletteImage2;

  public ChannelpageMagazineRouletteBinding(@NonNull View rootView, @NonNull FrameLayout m1,
      @NonNull KiwiImageView m2, @NonNull KiwiImageView m3, @NonNull KiwiImageView m4,
      @NonNull KiwiImageView m5, @NonNull KiwiImageView m6,
      @NonNull KiwiImageView rouletteImage1, @NonNull KiwiImageView rouletteImage2) {
    this.rootView = rootView;
    this.m1 = m1;
    this.m2 = m2;
    this.m3 = m3;
    this.m4 = m4;
    this.m5 = m5;
    this.m6 = m6;
    this.rouletteImage1 = rouletteImage1;
    this.rouletteImage2 = rouletteImage2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageMagazineRouletteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, since parent is both the inflation target and the view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored: with a parent given, inflate attaches the content to it.
    inflater.inflate(R.layout.channelpage_magazine_roulette, parent);
    return bind(parent);
  }

  @NonNull
  public static ChannelpageMagazineRouletteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order; if, say, m4 is missing, m1 to m3 are found first and the
      // message names m4.
      id = R.id.m1;
      FrameLayout m1 = rootView.findViewById(id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.m2;
      KiwiImageView m2 = rootView.findViewById(id);
      if (m2 == null) {
        break missingId;
      }

      id = R.id.m3;
      KiwiImageView m3 = rootView.findViewById(id);
      if (m3 == null) {
        break missingId;
      }

      id = R.id.m4;
      KiwiImageView m4 = rootView.findViewById(id);
      if (m4 == null) {
        break missingId;
      }

      id = R.id.m5;
      KiwiImageView m5 = rootView.findViewById(id);
      if (m5 == null) {
        break missingId;
      }

      id = R.id.m6;
      KiwiImageView m6 = rootView.findViewById(id);
      if (m6 == null) {
        break missingId;
      }

      id = R.id.roulette_image1;
      KiwiImageView rouletteImage1 = rootView.findViewById(id);
      if (rouletteImage1 == null) {
        break missingId;
      }

      // Last lookup; the binding is built only after all eight succeed.
      id = R.id.roulette_image2;
      KiwiImageView rouletteImage2 = rootView.findViewById(id);
      if (rouletteImage2 == null) {
        break missingId;
      }

      return new ChannelpageMagazineRouletteBinding(rootView, m1, m2, m3, m4, m5, m6,
          rouletteImage1, rouletteImage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
