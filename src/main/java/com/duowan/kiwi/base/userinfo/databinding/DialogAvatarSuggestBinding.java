/*
 * Holds typed references to the twelve views of the dialog_avatar_suggest layout: a RelativeLayout
 * root, one BLTextView, six KiwiImageView and four KiwiText children. Callers can call inflate,
 * which builds the view tree and hands its root to bind, or they can pass an already inflated tree
 * straight to bind. bind looks up the eleven children by resource id in a fixed order and stops at
 * the first one that is absent. A returned instance therefore has every field set. The fields are
 * final and are not reassigned after construction.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.userinfo.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLTextView;

public final class DialogAvatarSuggestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BLTextView suggestTextView;

  @NonNull
  public final KiwiImageView firstImage;

  @NonNull
  public final KiwiImageView secondImage;

  @NonNull
  public final KiwiImageView thirdImage;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiImageView fourthImage;

  @NonNull
  public final KiwiImageView fifthImage;

  @NonNull
  public final KiwiImageView sixthImage;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final KiwiText thirdText;

  @NonNull
  public final KiwiText fourthText;

  /**
   * Assigns the views without checking them; only bind verifies that each one exists in the tree.
   */
  public DialogAvatarSuggestBinding(@NonNull RelativeLayout rootLayout,
      @NonNull BLTextView suggestTextView, @NonNull KiwiImageView firstImage,
      @NonNull KiwiImageView secondImage, @NonNull KiwiImageView thirdImage,
      @NonNull KiwiText firstText, @NonNull KiwiImageView fourthImage,
      @NonNull KiwiImageView fifthImage, @NonNull KiwiImageView sixthImage,
      @NonNull KiwiText secondText, @NonNull KiwiText thirdText, @NonNull KiwiText fourthText) {
    this.rootLayout = rootLayout;
    this.suggestTextView = suggestTextView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @NonNull
  public static DialogAvatarSuggestBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block knows which view
    // was missing when a lookup fails.
    int id;
    // Every failed lookup breaks out of this labeled block, and the return inside it runs only
    // when all eleven lookups succeed.
    missingId: {
      id = R.id.suggest_text_view;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. The implicit cast to the declared type means a view of another class throws
      // ClassCastException instead of reaching the null check.
      BLTextView suggestTextView = rootView.findViewById(id);
      if (suggestTextView == null) {
        break missingId;
      }

      id = R.id.first_image;
      KiwiImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      KiwiImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      KiwiImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.first_text;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      KiwiImageView fourthImage = rootView.findViewById(id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifth_image;
      KiwiImageView fifthImage = rootView.findViewById(id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.sixth_image;
      KiwiImageView sixthImage = rootView.findViewById(id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.second_text;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      KiwiText thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      KiwiText fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all lookups. A tree whose root has
      // another type therefore throws ClassCastException rather than the missing-view exception.
      return new DialogAvatarSuggestBinding((RelativeLayout) rootView, suggestTextView, firstImage,
          secondImage, thirdImage, firstText, fourthImage, fifthImage, sixthImage, secondText,
          thirdText, fourthText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form; for example, if the first_image lookup failed, the message ends with
    // a name ending in id/first_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogAvatarSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout params.
    // Attaching is done by addView below, so bind receives the inflated root and not the parent,
    // which LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.dialog_avatar_suggest, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same view that bind received, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
