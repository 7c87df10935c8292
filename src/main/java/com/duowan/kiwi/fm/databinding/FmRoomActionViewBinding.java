/*
 * Inflates a layout resource with a LinearLayout root and resolves 16 descendant views by id into
 * typed final fields. It follows the same inflate-then-bind path as the larger binding in this
 * package: both inflate overloads end in bind. bind looks up each view in ascending id order and
 * either builds the binding with all of them or throws, naming the first id it could not find.
 * Here the root is kept only once, as rootView.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmRoomActionViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  /**
   * The four divider fields are typed as plain View, so bind accepts a view of any class at their
   * ids.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final KiwiText fourthText;

  @NonNull
  public final KiwiText ninthText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final KiwiText thirdText;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText eighthText;

  @NonNull
  public final KiwiText fifthText;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final KiwiText seventhText;

  @NonNull
  public final KiwiText sixthText;

  /**
   * Parameter order follows the lookup order in bind. Many parameters are KiwiText or View, so a
   * swapped argument compiles and ties a field to the wrong view without any error.
   */
  public FmRoomActionViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull KiwiText titleText,
      @NonNull View firstDivider, @NonNull KiwiText firstText, @NonNull KiwiText secondText,
      @NonNull KiwiText thirdText, @NonNull KiwiText fourthText, @NonNull View secondDivider,
      @NonNull KiwiText fifthText, @NonNull View thirdDivider, @NonNull LinearLayout innerLayout,
      @NonNull KiwiText sixthText, @NonNull KiwiText seventhText, @NonNull KiwiText eighthText,
      @NonNull KiwiText ninthText, @NonNull View fourthDivider) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.titleText = titleText;
    this.firstDivider = firstDivider;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.secondDivider = secondDivider;
    this.fifthText = fifthText;
    this.thirdDivider = thirdDivider;
    this.innerLayout = innerLayout;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.fourthDivider = fourthDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRoomActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params suited to that
    // parent while the returned view is still the root bind needs. Calling this with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(2131493577, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree contains all sixteen ids can be bound. Because the root is cast rather
   * than looked up, it must also be a LinearLayout.
   */
  @NonNull
  public static FmRoomActionViewBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id.
    int id;
    missingId: {
      // The first null result breaks out with id still set to that view's id. For example, a
      // missing titleText view stops the search before firstDivider is tried.
      id = 2131296595;
      CircleImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131296659;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296660;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131297198;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297334;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131298451;
      KiwiText thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131299856;
      KiwiText fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131299857;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131299970;
      KiwiText fifthText = rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131300771;
      View thirdDivider = rootView.findViewById(id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = 2131300773;
      LinearLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      id = 2131300774;
      KiwiText sixthText = rootView.findViewById(id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131300775;
      KiwiText seventhText = rootView.findViewById(id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131301122;
      KiwiText eighthText = rootView.findViewById(id);
      if (eighthText == null) {
        break missingId;
      }

      id = 2131302392;
      KiwiText ninthText = rootView.findViewById(id);
      if (ninthText == null) {
        break missingId;
      }

      id = 2131302393;
      View fourthDivider = rootView.findViewById(id);
      if (fourthDivider == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view exception.
      return new FmRoomActionViewBinding((LinearLayout) rootView, avatarView, titleText,
          firstDivider, firstText, secondText, thirdText, fourthText, secondDivider, fifthText,
          thirdDivider, innerLayout, sixthText, seventhText, eighthText, ninthText, fourthDivider);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
