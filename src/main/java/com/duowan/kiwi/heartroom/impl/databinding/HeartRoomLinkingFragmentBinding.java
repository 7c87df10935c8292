/*
 * Binds the heart_room_linking_fragment layout to final typed fields: a ConstraintLayout root with
 * eighteen required descendants, among them a ViewSwitcher, a HeartRoomOneToOneView and two nested
 * ConstraintLayouts. inflate builds the tree and calls bind. bind looks up the ids one after
 * another inside a labelled block, leaves the block at the first null result, and turns the id it
 * stopped on into an exception message. A binding therefore exists only when every lookup
 * succeeded, and its getRoot returns the same root bind was given.
 */
package com.duowan.kiwi.heartroom.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.heartroom.impl.view.HeartRoomOneToOneView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class HeartRoomLinkingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText statusText;

  @NonNull
  public final KiwiImageView avatarImage;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final HeartRoomOneToOneView oneToOneView;

  @NonNull
  public final KiwiText subText1;

  @NonNull
  public final KiwiImageView image1;

  @NonNull
  public final KiwiText text2;

  @NonNull
  public final KiwiImageView image2;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final KiwiText text3;

  @NonNull
  public final KiwiImageView image3;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final KiwiText text4;

  @NonNull
  public final KiwiText text5;

  @NonNull
  public final KiwiText text6;

  /**
   * Assigns each argument to its field as given. The nineteen parameters come in the same order
   * bind passes them, so adding a view means changing the fields, this signature and the call in
   * bind together.
   */
  public HeartRoomLinkingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiText titleText, @NonNull ViewSwitcher viewSwitcher, @NonNull KiwiText nameText,
      @NonNull KiwiText statusText, @NonNull KiwiImageView avatarImage,
      @NonNull LinearLayout listLayout, @NonNull HeartRoomOneToOneView oneToOneView,
      @NonNull KiwiText subText1, @NonNull KiwiImageView image1, @NonNull KiwiText text2,
      @NonNull KiwiImageView image2, @NonNull ConstraintLayout layout1, @NonNull KiwiText text3,
      @NonNull KiwiImageView image3, @NonNull ConstraintLayout layout2, @NonNull KiwiText text4,
      @NonNull KiwiText text5, @NonNull KiwiText text6) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.viewSwitcher = viewSwitcher;
    this.nameText = nameText;
    this.statusText = statusText;
    this.avatarImage = avatarImage;
    this.listLayout = listLayout;
    this.oneToOneView = oneToOneView;
    this.subText1 = subText1;
    this.image1 = image1;
    this.text2 = text2;
    this.image2 = image2;
    this.layout1 = layout1;
    this.text3 = text3;
    this.image3 = image3;
    this.layout2 = layout2;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root's XML layout params are not
   * applied until the view is added to a container.
   */
  @NonNull
  public static HeartRoomLinkingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRoomLinkingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below so that bind gets the
    // layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.duowan.kiwi.heartroom.impl.R.layout.heart_room_linking_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRoomLinkingFragmentBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw below can still read the id of the failed lookup.
    int id;
    missingId: {
      // titleText is checked first, so if the layout lacks both title_text and text_6 the message
      // names title_text; only the first missing id in this order is reported.
      id = com.duowan.kiwi.heartroom.impl.R.id.title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.view_switcher;
      ViewSwitcher viewSwitcher = rootView.findViewById(id);
      if (viewSwitcher == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.name_text;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.status_text;
      KiwiText statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.avatar_image;
      KiwiImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.list_layout;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      // The view found with this id must be a HeartRoomOneToOneView or the assignment throws
      // ClassCastException.
      id = com.duowan.kiwi.heartroom.impl.R.id.one_to_one_view;
      HeartRoomOneToOneView oneToOneView = rootView.findViewById(id);
      if (oneToOneView == null) {
        break missingId;
      }

      // From here on the ids mix naming styles (sub_text_1, text_2, image_2, layout_1) while the
      // fields drop the underscores; each lookup depends on the R.id field with exactly that name.
      id = com.duowan.kiwi.heartroom.impl.R.id.sub_text_1;
      KiwiText subText1 = rootView.findViewById(id);
      if (subText1 == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.image_1;
      KiwiImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.text_2;
      KiwiText text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.image_2;
      KiwiImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      // layout1 and layout2 can sit at any depth under the root, because findViewById searches the
      // whole subtree, not only direct children.
      id = com.duowan.kiwi.heartroom.impl.R.id.layout_1;
      ConstraintLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.text_3;
      KiwiText text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.image_3;
      KiwiImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.layout_2;
      ConstraintLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.text_4;
      KiwiText text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.text_5;
      KiwiText text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.text_6;
      KiwiText text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      // Reached only after all eighteen checks pass; casting rootView to ConstraintLayout throws
      // ClassCastException if the layout root has another class.
      return new HeartRoomLinkingFragmentBinding((ConstraintLayout) rootView, titleText,
          viewSwitcher, nameText, statusText, avatarImage, listLayout, oneToOneView, subText1,
          image1, text2, image2, layout1, text3, image3, layout2, text4, text5, text6);
    }
    // getResourceName gives the package-qualified name of the failed id, and concat appends it to
    // the fixed prefix; getResourceName itself throws Resources.NotFoundException if the view's
    // resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
