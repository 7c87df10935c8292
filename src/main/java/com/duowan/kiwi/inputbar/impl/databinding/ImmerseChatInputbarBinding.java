/*
 * Binds the immerse_chat_inputbar layout into a caller-supplied parent and exposes twelve of its
 * child views as typed fields. Unlike the other bindings here, inflate has no standalone form. The
 * layout is inflated straight into parent, and parent itself becomes the bound root, so every
 * lookup searches the whole parent. bind checks each child in a fixed order and stops at the first
 * missing one, which it reports by resource name. A returned binding therefore always has every
 * field set.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.BadgeView;
import com.duowan.kiwi.inputbar.api.entrance.GiftEntranceView;
import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.miniapp.MiniAppComponentEntrance;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * All fields are final and set once by the constructor, so a binding reflects the view tree only
 * as it was when bind ran.
 */
public final class ImmerseChatInputbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final KiwiAnimationView chatBtnAnimationView;

  @NonNull
  public final ImageButton chatInfoBtn;

  @NonNull
  public final KiwiImageView firstImage;

  @NonNull
  public final KiwiImageView giftImg;

  @NonNull
  public final GiftEntranceView giftSendLayout;

  @NonNull
  public final KiwiText hintTxt;

  @NonNull
  public final LinearLayout imBtnLayout;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final MiniAppComponentEntrance miniAppEntrance;

  @NonNull
  public final View webview;

  /**
   * Arguments are positional and do not follow field order: imageView comes before giftSendLayout
   * here. Any direct caller must pass views in this exact sequence, or two
   * KiwiImageView-compatible slots could silently swap.
   */
  public ImmerseChatInputbarBinding(@NonNull View rootView, @NonNull BadgeView badgeView,
      @NonNull KiwiAnimationView chatBtnAnimationView, @NonNull ImageButton chatInfoBtn,
      @NonNull KiwiImageView firstImage, @NonNull KiwiImageView giftImg,
      @NonNull KiwiImageView imageView, @NonNull GiftEntranceView giftSendLayout,
      @NonNull KiwiText hintTxt, @NonNull LinearLayout imBtnLayout,
      @NonNull RelativeLayout linearLayout, @NonNull MiniAppComponentEntrance miniAppEntrance,
      @NonNull View webview) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.chatBtnAnimationView = chatBtnAnimationView;
    this.chatInfoBtn = chatInfoBtn;
    this.firstImage = firstImage;
    this.giftImg = giftImg;
    this.giftSendLayout = giftSendLayout;
    this.hintTxt = hintTxt;
    this.imBtnLayout = imBtnLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.miniAppEntrance = miniAppEntrance;
    this.webview = webview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImmerseChatInputbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail fast with the message "parent" before any
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent. No
    // separate root view is kept, so the binding's root is the caller's container.
    inflater.inflate(R.layout.immerse_chat_inputbar, parent);
    // parent is passed to bind as the root, so getRoot returns the container the caller supplied,
    // not a view created here.
    return bind(parent);
  }

  @NonNull
  public static ImmerseChatInputbarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in a fixed order and the first null one breaks out. If several views are
    // missing, only the earliest in this sequence, starting with badgeView, is named in the
    // exception.
    missingId: {
      id = 2131296745;
      BadgeView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = 2131296966;
      KiwiAnimationView chatBtnAnimationView = rootView.findViewById(id);
      if (chatBtnAnimationView == null) {
        break missingId;
      }

      id = 2131296985;
      ImageButton chatInfoBtn = rootView.findViewById(id);
      if (chatInfoBtn == null) {
        break missingId;
      }

      id = 2131298063;
      KiwiImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131299307;
      KiwiImageView giftImg = rootView.findViewById(id);
      if (giftImg == null) {
        break missingId;
      }

      id = 2131299308;
      KiwiImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131299309;
      GiftEntranceView giftSendLayout = rootView.findViewById(id);
      if (giftSendLayout == null) {
        break missingId;
      }

      id = 2131299355;
      KiwiText hintTxt = rootView.findViewById(id);
      if (hintTxt == null) {
        break missingId;
      }

      id = 2131299363;
      LinearLayout imBtnLayout = rootView.findViewById(id);
      if (imBtnLayout == null) {
        break missingId;
      }

      id = 2131300782;
      // This lookup is declared as RelativeLayout. A view with this ID of another type would fail
      // with ClassCastException rather than reach the missing-view message.
      RelativeLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131300783;
      MiniAppComponentEntrance miniAppEntrance = rootView.findViewById(id);
      if (miniAppEntrance == null) {
        break missingId;
      }

      id = 2131300786;
      View webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // This point is reached only when all twelve lookups returned non-null views, which is what
      // lets every field be marked NonNull.
      return new ImmerseChatInputbarBinding(rootView, badgeView, chatBtnAnimationView, chatInfoBtn,
          firstImage, giftImg, imageView, giftSendLayout, hintTxt, imBtnLayout, linearLayout,
          miniAppEntrance, webview);
    }
    // Reached only through a break, so id is the first view that was not found; getResourceName
    // converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
