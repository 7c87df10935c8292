/*
 * Wraps a layout whose content is inflated straight into a parent the caller supplies, looking up
 * the star icon, glow and badge images by id. Its only inflate overload requires that parent, adds
 * the layout's content to it, and then binds the parent itself. As a result, root is the caller's
 * parent view, not a view created by this class.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class WeekStarEnterBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final KiwiImageView starIcon;

  @NonNull
  public final KiwiImageView starGlow;

  @NonNull
  public final KiwiImageView starBadge;

  public WeekStarEnterBinding(@NonNull View root, @NonNull KiwiImageView starIcon,
      @NonNull KiwiImageView starGlow, @NonNull KiwiImageView starBadge) {
    this.root = root;
    this.starIcon = starIcon;
    this.starGlow = starGlow;
    this.starBadge = starBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WeekStarEnterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check stops a null parent before it reaches the inflater, because the content
    // has to be placed inside an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.week_star_enter, parent);
    // The parent is bound rather than a separate inflated view, so the image lookups search the
    // parent's whole subtree.
    return bind(parent);
  }

  @NonNull
  public static WeekStarEnterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_week_star_icon;
      KiwiImageView starIcon = rootView.findViewById(id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.iv_week_star_glow_1;
      KiwiImageView starGlow = rootView.findViewById(id);
      if (starGlow == null) {
        break missingId;
      }

      id = R.id.iv_week_star_badge;
      KiwiImageView starBadge = rootView.findViewById(id);
      if (starBadge == null) {
        break missingId;
      }

      // The root is kept as a plain View without any cast, so any view type works as the root
      // here.
      return new WeekStarEnterBinding(rootView, starIcon, starGlow, starBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
