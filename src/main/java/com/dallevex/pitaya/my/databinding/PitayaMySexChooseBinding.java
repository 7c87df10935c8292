/*
 * Binds the pitaya_my_sex_choose layout: a title, five ImageViews and two TextView labels under a
 * ConstraintLayout root. bind looks up each view in declaration order and stops at the first
 * missing id, reporting it by resource name in a NullPointerException. Otherwise it passes all
 * eight children and the cast root to the constructor. Both inflate overloads end in bind, so a
 * binding from either route has been fully checked.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.pitaya.my.R;

public final class PitayaMySexChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * titleText is read from the id sexChooseTitleText, not titleText, so the field and the layout
   * id must be kept in step separately.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView maleIcon;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final ImageView secretIcon;

  @NonNull
  public final ImageView optionIconFour;

  @NonNull
  public final ImageView optionIconFive;

  @NonNull
  public final TextView maleLabel;

  @NonNull
  public final TextView femaleLabel;

  public PitayaMySexChooseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView maleIcon, @NonNull ImageView femaleIcon, @NonNull ImageView secretIcon,
      @NonNull ImageView optionIconFour, @NonNull ImageView optionIconFive,
      @NonNull TextView maleLabel, @NonNull TextView femaleLabel) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.maleIcon = maleIcon;
    this.femaleIcon = femaleIcon;
    this.secretIcon = secretIcon;
    this.optionIconFour = optionIconFour;
    this.optionIconFive = optionIconFive;
    this.maleLabel = maleLabel;
    this.femaleLabel = femaleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaMySexChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaMySexChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. With attachToParent true the root is added afterwards,
    // which needs a non-null parent; with a null parent the root's layout attributes get no parent
    // to produce parameters from.
    View root = inflater.inflate(R.layout.pitaya_my_sex_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaMySexChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups fixes which id is reported when several are missing: the title is
      // checked first and femaleLabel last, and nothing after a failure is searched.
      id = R.id.sexChooseTitleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.maleIcon;
      ImageView maleIcon = rootView.findViewById(id);
      if (maleIcon == null) {
        break missingId;
      }

      id = R.id.femaleIcon;
      ImageView femaleIcon = rootView.findViewById(id);
      if (femaleIcon == null) {
        break missingId;
      }

      id = R.id.secretIcon;
      ImageView secretIcon = rootView.findViewById(id);
      if (secretIcon == null) {
        break missingId;
      }

      id = R.id.optionIconFour;
      ImageView optionIconFour = rootView.findViewById(id);
      if (optionIconFour == null) {
        break missingId;
      }

      id = R.id.optionIconFive;
      ImageView optionIconFive = rootView.findViewById(id);
      if (optionIconFive == null) {
        break missingId;
      }

      id = R.id.maleLabel;
      TextView maleLabel = rootView.findViewById(id);
      if (maleLabel == null) {
        break missingId;
      }

      id = R.id.femaleLabel;
      TextView femaleLabel = rootView.findViewById(id);
      if (femaleLabel == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a ConstraintLayout; otherwise this throws a
      // ClassCastException even though every child was found.
      return new PitayaMySexChooseBinding((ConstraintLayout) rootView, titleText, maleIcon,
          femaleIcon, secretIcon, optionIconFour, optionIconFive, maleLabel, femaleLabel);
    }
    // The failed id is turned into its resource name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
