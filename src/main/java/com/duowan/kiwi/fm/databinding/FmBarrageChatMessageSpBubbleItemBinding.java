/*
 * Holds typed references to the views of one chat bubble list item, so callers can set them
 * without looking each one up again. Either inflate overload creates the item view from a layout
 * resource and hands it to bind. bind finds eleven child views by id, stops at the first one that
 * is absent, and otherwise builds the holder. The root itself is cast to ConstraintLayout and kept
 * as rootView, which getRoot returns. Every reference is final, so an instance stays tied to the
 * view tree it was bound to.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.chatlist.FmNameView;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.duowan.kiwi.ui.widget.RatioImageView;
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class FmBarrageChatMessageSpBubbleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final KiwiImageView badge1;

  @NonNull
  public final KiwiImageView badge2;

  @NonNull
  public final KiwiImageView badge3;

  @NonNull
  public final KiwiImageView badge4;

  @NonNull
  public final KiwiImageView badge5;

  @NonNull
  public final NobleAvatarViewWithPendant avatar;

  @NonNull
  public final RatioImageView ratioImage;

  @NonNull
  public final FmNameView nameView;

  @NonNull
  public final View divider;

  @NonNull
  public final AnimatableTextView textView;

  /**
   * Only stores the references it is given and checks none of them; bind is the path that confirms
   * each one is non-null first.
   */
  public FmBarrageChatMessageSpBubbleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull RatioImageView ratioImage,
      @NonNull NobleAvatarViewWithPendant avatar, @NonNull View divider,
      @NonNull AnimatableTextView textView, @NonNull KiwiImageView badge1,
      @NonNull KiwiImageView badge2, @NonNull KiwiImageView badge3, @NonNull KiwiImageView badge4,
      @NonNull KiwiImageView badge5, @NonNull FmNameView nameView) {
    this.rootView = rootView;
    this.container = container;
    this.ratioImage = ratioImage;
    this.avatar = avatar;
    this.divider = divider;
    this.textView = textView;
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.badge3 = badge3;
    this.badge4 = badge4;
    this.badge5 = badge5;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmBarrageChatMessageSpBubbleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBarrageChatMessageSpBubbleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is always passed with attachToRoot false, so it only supplies layout params.
    // Attaching happens separately below, so bind still receives the item root rather than the
    // parent.
    View root = inflater.inflate(2131493536, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBarrageChatMessageSpBubbleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id at the view that was
    // absent and the code after the block can name it. For example, if the avatar lookup fails, id
    // still holds the avatar's id, and the divider, text, badges and name view are never searched.
    missingId: {
      id = 2131297473;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131302581;
      RatioImageView ratioImage = rootView.findViewById(id);
      if (ratioImage == null) {
        break missingId;
      }

      id = 2131304118;
      NobleAvatarViewWithPendant avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131304120;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131304146;
      AnimatableTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131304147;
      KiwiImageView badge1 = rootView.findViewById(id);
      if (badge1 == null) {
        break missingId;
      }

      id = 2131304148;
      KiwiImageView badge2 = rootView.findViewById(id);
      if (badge2 == null) {
        break missingId;
      }

      id = 2131304149;
      KiwiImageView badge3 = rootView.findViewById(id);
      if (badge3 == null) {
        break missingId;
      }

      id = 2131304150;
      KiwiImageView badge4 = rootView.findViewById(id);
      if (badge4 == null) {
        break missingId;
      }

      id = 2131304151;
      KiwiImageView badge5 = rootView.findViewById(id);
      if (badge5 == null) {
        break missingId;
      }

      id = 2131304164;
      FmNameView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FmBarrageChatMessageSpBubbleItemBinding((ConstraintLayout) rootView, container,
          ratioImage, avatar, divider, textView, badge1, badge2, badge3, badge4, badge5, nameView);
    }
    // getResourceName turns the recorded id into its full resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
