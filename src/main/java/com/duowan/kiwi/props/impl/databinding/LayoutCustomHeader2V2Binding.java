/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout, so
 * callers reach its banner, prop name and count views without repeated lookups. Both inflate
 * overloads end in bind, which looks up thirteen children by ID. Six of them must be present and
 * the other seven are kept as possibly null fields. The public constructor checks nothing, so bind
 * is the step that verifies the required views and the root type.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.RoundFrameLayout;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCustomHeader2V2Binding implements ViewBinding {
  /**
   * Root of the inflated layout and the view getRoot returns; bind casts the given view to
   * ConstraintLayout, so binding a root of any other type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout bannerBg;

  @NonNull
  public final RecyclerView bannerRecycler;

  @NonNull
  public final KiwiImageView bannerTxt;

  @Nullable
  public final KiwiImageView bannerTxtV3;

  @Nullable
  public final ConstraintLayout customContenLayout;

  @NonNull
  public final KiwiText customHeaderPropName;

  @Nullable
  public final KiwiText giftCount;

  @Nullable
  public final RelativeLayout giftCountLayout;

  @Nullable
  public final LinearLayout layoutCount;

  @NonNull
  public final KiwiText propNameTxt;

  @Nullable
  public final KiwiText propPrice;

  @Nullable
  public final KiwiText propTime;

  @NonNull
  public final LinearLayout propName;

  /**
   * Only stores the references, with no lookups or null checks, so building an instance directly
   * gives none of the guarantees that bind gives.
   */
  public LayoutCustomHeader2V2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout bannerBg, @NonNull RecyclerView bannerRecycler,
      @NonNull KiwiImageView bannerTxt, @Nullable KiwiImageView bannerTxtV3,
      @Nullable ConstraintLayout customContenLayout, @NonNull KiwiText customHeaderPropName,
      @Nullable KiwiText giftCount, @Nullable RelativeLayout giftCountLayout,
      @Nullable LinearLayout layoutCount, @NonNull KiwiText propNameTxt,
      @Nullable KiwiText propPrice, @Nullable KiwiText propTime, @NonNull LinearLayout propName) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.bannerRecycler = bannerRecycler;
    this.bannerTxt = bannerTxt;
    this.bannerTxtV3 = bannerTxtV3;
    this.customContenLayout = customContenLayout;
    this.customHeaderPropName = customHeaderPropName;
    this.giftCount = giftCount;
    this.giftCountLayout = giftCountLayout;
    this.layoutCount = layoutCount;
    this.propNameTxt = propNameTxt;
    this.propPrice = propPrice;
    this.propTime = propTime;
    this.propName = propName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static LayoutCustomHeader2V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomHeader2V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent while still returning the layout's own root rather than the parent.
    View root = inflater.inflate(2131494732, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomHeader2V2Binding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so after a break it is the ID of the view
    // that was missing.
    int id;
    // Each required lookup breaks out of this labeled block on null, and the return is reached
    // only when all six required views were found. For example, if bannerTxt is absent, the first
    // two checks pass, the third breaks with id still set to bannerTxt's ID, and the rest are
    // never looked up.
    missingId: {
      id = 2131296327;
      RoundFrameLayout bannerBg = (RoundFrameLayout) rootView.findViewById(id);
      if (bannerBg == null) {
        break missingId;
      }

      id = 2131297575;
      RecyclerView bannerRecycler = (RecyclerView) rootView.findViewById(id);
      if (bannerRecycler == null) {
        break missingId;
      }

      id = 2131297576;
      KiwiImageView bannerTxt = (KiwiImageView) rootView.findViewById(id);
      if (bannerTxt == null) {
        break missingId;
      }

      // Optional lookup: the result may be null and is passed on as is, but a view of another type
      // with this ID still throws ClassCastException.
      id = 2131297577;
      KiwiImageView bannerTxtV3 = (KiwiImageView) rootView.findViewById(id);

      id = 2131298021;
      ConstraintLayout customContenLayout = (ConstraintLayout) rootView.findViewById(id);

      id = 2131298626;
      KiwiText customHeaderPropName = (KiwiText) rootView.findViewById(id);
      if (customHeaderPropName == null) {
        break missingId;
      }

      id = 2131298627;
      KiwiText giftCount = (KiwiText) rootView.findViewById(id);

      id = 2131302165;
      RelativeLayout giftCountLayout = (RelativeLayout) rootView.findViewById(id);

      id = 2131302452;
      LinearLayout layoutCount = (LinearLayout) rootView.findViewById(id);

      id = 2131302963;
      KiwiText propNameTxt = (KiwiText) rootView.findViewById(id);
      if (propNameTxt == null) {
        break missingId;
      }

      id = 2131303363;
      KiwiText propPrice = (KiwiText) rootView.findViewById(id);

      id = 2131303811;
      KiwiText propTime = (KiwiText) rootView.findViewById(id);

      id = 2131304309;
      LinearLayout propName = (LinearLayout) rootView.findViewById(id);
      if (propName == null) {
        break missingId;
      }

      // The root cast comes after every child lookup, so a missing required child is reported
      // before a wrong root type.
      return new LayoutCustomHeader2V2Binding((ConstraintLayout) rootView, bannerBg, bannerRecycler,
          bannerTxt, bannerTxtV3, customContenLayout, customHeaderPropName, giftCount,
          giftCountLayout, layoutCount, propNameTxt, propPrice, propTime, propName);
    }
    // Turns the failing ID into its resource name for the message; getResourceName itself throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
