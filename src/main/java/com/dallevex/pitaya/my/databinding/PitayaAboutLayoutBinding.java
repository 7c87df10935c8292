/*
 * Binds the about layout, a ConstraintLayout root, to nine TextViews and one ImageView. inflate
 * creates the tree detached, optionally adds it to the given parent, and delegates to bind. bind
 * walks ten ids in a fixed order and throws a NullPointerException naming the first id with no
 * matching view. The R imported here is the ConstraintLayout library's R class, so the icon id
 * comes from that library rather than from this module.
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
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

public final class PitayaAboutLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Looked up by the icon id from the imported library R, not by a literal id like its neighbours.
   */
  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  public PitayaAboutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull ImageView iconImageView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull TextView seventhTextView,
      @NonNull TextView eighthTextView, @NonNull TextView ninthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.iconImageView = iconImageView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(2131495137, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaAboutLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is set just before its lookup, so the labeled break leaves id pointing at the
    // failing view. For example, if the icon is missing, the four text views before it have been
    // found and id equals the icon id from the imported R.
    missingId: {
      id = 2131297357;
      TextView firstTextView = (TextView) rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131297509;
      TextView secondTextView = (TextView) rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131298769;
      TextView thirdTextView = (TextView) rootView.findViewById(id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131298944;
      TextView fourthTextView = (TextView) rootView.findViewById(id);
      if (fourthTextView == null) {
        break missingId;
      }

      // This resolves against the library's R, so the layout must declare the view with that same
      // id for the lookup to succeed.
      id = R.id.icon;
      ImageView iconImageView = (ImageView) rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = 2131301641;
      TextView fifthTextView = (TextView) rootView.findViewById(id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131302401;
      TextView sixthTextView = (TextView) rootView.findViewById(id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = 2131303297;
      TextView seventhTextView = (TextView) rootView.findViewById(id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = 2131304092;
      TextView eighthTextView = (TextView) rootView.findViewById(id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = 2131304209;
      TextView ninthTextView = (TextView) rootView.findViewById(id);
      if (ninthTextView == null) {
        break missingId;
      }

      // The root cast is unchecked. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all ten lookups have passed.
      return new PitayaAboutLayoutBinding((ConstraintLayout) rootView, firstTextView,
          secondTextView, thirdTextView, fourthTextView, iconImageView, fifthTextView,
          sixthTextView, seventhTextView, eighthTextView, ninthTextView);
    }
    // The resource name is looked up only on the failure path, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
