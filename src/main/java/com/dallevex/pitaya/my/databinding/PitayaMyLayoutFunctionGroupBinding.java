/*
 * Holds direct references to the sixteen child views of a function-group layout with a
 * LinearLayout root, among them icons, text views, nested layouts and a PitayaSwitch. Both inflate
 * overloads funnel into bind, which finds each child by id in a fixed order and either builds the
 * binding in one constructor call or throws naming the first missing id. Callers read the public
 * final fields; nothing changes them after construction. Adding or removing a view means changing
 * the field, the constructor signature, the bind lookup and the constructor call together.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.switchs.PitayaSwitch;

public final class PitayaMyLayoutFunctionGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final PitayaSwitch toggleSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ConstraintLayout switchLayout;

  @NonNull
  public final ConstraintLayout switchRow;

  /**
   * Parameters come in the order bind resolves them, not the order the fields are declared.
   * Because many are ImageView or TextView, swapping two arguments of the same type still compiles
   * and quietly binds the wrong view, so keep this list and the call in bind aligned.
   */
  public PitayaMyLayoutFunctionGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionIcon, @NonNull ImageView badgeIcon, @NonNull TextView titleText,
      @NonNull ConstraintLayout rowLayout, @NonNull ImageView leadingIcon,
      @NonNull ImageView secondaryIcon, @NonNull ImageView chevronIcon,
      @NonNull ConstraintLayout switchRow, @NonNull LinearLayout footerLayout,
      @NonNull TextView footerText, @NonNull ConstraintLayout switchLayout,
      @NonNull PitayaSwitch toggleSwitch, @NonNull TextView subtitleText,
      @NonNull TextView hintText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.badgeIcon = badgeIcon;
    this.titleText = titleText;
    this.rowLayout = rowLayout;
    this.leadingIcon = leadingIcon;
    this.secondaryIcon = secondaryIcon;
    this.chevronIcon = chevronIcon;
    this.switchRow = switchRow;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.switchLayout = switchLayout;
    this.toggleSwitch = toggleSwitch;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaMyLayoutFunctionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaMyLayoutFunctionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but is never told to attach, so it returns
    // the inflated root; bind then runs on that root even when attachToParent is true.
    View root = inflater.inflate(2131495186, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaMyLayoutFunctionGroupBinding bind(@NonNull View rootView) {
    // Resolves every required child view; the first one missing aborts the bind.
    int id;
    // Each step first stores the id it is about to look up, so a break leaves id on the failed
    // view and the code after the block can report it.
    missingId: {
      id = 2131300973;
      ImageView actionIcon = rootView.findViewById(id);
      if (actionIcon == null) {
        break missingId;
      }

      id = 2131300974;
      ImageView badgeIcon = rootView.findViewById(id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = 2131300975;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131300976;
      // findViewById is generic, so assigning to ConstraintLayout casts the result; if the view
      // with this id has a different class, a ClassCastException is thrown instead of the
      // missing-view path.
      ConstraintLayout rowLayout = rootView.findViewById(id);
      if (rowLayout == null) {
        break missingId;
      }

      id = 2131300978;
      ImageView leadingIcon = rootView.findViewById(id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = 2131300979;
      ImageView secondaryIcon = rootView.findViewById(id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = 2131300980;
      ImageView chevronIcon = rootView.findViewById(id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = 2131300981;
      ConstraintLayout switchRow = rootView.findViewById(id);
      if (switchRow == null) {
        break missingId;
      }

      id = 2131300982;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131300983;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131300984;
      ConstraintLayout switchLayout = rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      id = 2131300985;
      // A PitayaSwitch is required here; a plain view under this id fails the cast rather than
      // yielding null.
      PitayaSwitch toggleSwitch = rootView.findViewById(id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = 2131300986;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131300987;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131300988;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be the LinearLayout the layout declares, or this cast throws
      // ClassCastException.
      return new PitayaMyLayoutFunctionGroupBinding((LinearLayout) rootView, actionIcon, badgeIcon,
          titleText, rowLayout, leadingIcon, secondaryIcon, chevronIcon, switchRow, footerLayout,
          footerText, switchLayout, toggleSwitch, subtitleText, hintText, valueText);
    }
    // Reached only through a break, so id is always a real lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
