/*
 * Gives typed access to a message-list screen, all under a TouchRelativeLayout root. It covers a
 * pull-to-refresh message list with its loading and error views, an input area with an emoji input
 * bar and hint text, a toolbar, and a gift list with its labels. inflate builds the tree from a
 * fixed layout resource and hands its root to bind. bind performs fifteen id lookups in a fixed
 * order and either constructs the binding or throws a NullPointerException naming the first id not
 * found. The root is stored as both rootView and touchSubscribeLayout, so those two fields hold
 * the same object.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.LoadingView;
import com.duowan.kiwi.im.messagelist.TouchRelativeLayout;
import com.duowan.kiwi.im.ui.widgets.IMEmojiInputBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  public final TouchRelativeLayout rootView;

  @NonNull
  public final RecyclerView atGiftList;

  @NonNull
  public final FrameLayout atGiftListUnderline;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final IMEmojiInputBar emojiInputBar;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Unlike rootView, this is found by id beneath the root, so it is a separate view from the root.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final LoadingView msgListLoading;

  @NonNull
  public final Button msgListLoadingError;

  @NonNull
  public final PullToRefreshListView msgListView;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final TouchRelativeLayout touchSubscribeLayout;

  @NonNull
  public final KiwiText tvAvatarGiftName;

  @NonNull
  public final KiwiText unreadAvatarGiftCount;

  @NonNull
  public final LinearLayout wholeInputLayout;

  @NonNull
  public final KiwiText hintText;

  @NonNull
  public final View divider;

  public FragmentMessageListBinding(@NonNull TouchRelativeLayout rootView,
      @NonNull RecyclerView atGiftList, @NonNull FrameLayout atGiftListUnderline,
      @NonNull LinearLayout bottomLayout, @NonNull Toolbar toolbar,
      @NonNull IMEmojiInputBar emojiInputBar, @NonNull LinearLayout inputLayout,
      @NonNull RelativeLayout mainContainer, @NonNull LoadingView msgListLoading,
      @NonNull Button msgListLoadingError, @NonNull PullToRefreshListView msgListView,
      @NonNull TouchRelativeLayout touchSubscribeLayout, @NonNull KiwiText tvAvatarGiftName,
      @NonNull KiwiText unreadAvatarGiftCount, @NonNull LinearLayout wholeInputLayout,
      @NonNull KiwiText hintText, @NonNull View divider) {
    this.rootView = rootView;
    this.atGiftList = atGiftList;
    this.atGiftListUnderline = atGiftListUnderline;
    this.bottomLayout = bottomLayout;
    this.toolbar = toolbar;
    this.emojiInputBar = emojiInputBar;
    this.inputLayout = inputLayout;
    this.mainContainer = mainContainer;
    this.msgListLoading = msgListLoading;
    this.msgListLoadingError = msgListLoadingError;
    this.msgListView = msgListView;
    this.touchSubscribeLayout = touchSubscribeLayout;
    this.tvAvatarGiftName = tvAvatarGiftName;
    this.unreadAvatarGiftCount = unreadAvatarGiftCount;
    this.wholeInputLayout = wholeInputLayout;
    this.hintText = hintText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public TouchRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Each lookup sets id before searching, so a null exits the block with that id kept for the
    // message. For example, if the toolbar lookup returns null, id holds the toolbar's id and the
    // eleven later lookups never run.
    missingId: {
      id = 2131296539;
      RecyclerView atGiftList = (RecyclerView) rootView.findViewById(id);
      if (atGiftList == null) {
        break missingId;
      }

      id = 2131298235;
      FrameLayout atGiftListUnderline = (FrameLayout) rootView.findViewById(id);
      if (atGiftListUnderline == null) {
        break missingId;
      }

      id = 2131298237;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131299253;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131299350;
      IMEmojiInputBar emojiInputBar = (IMEmojiInputBar) rootView.findViewById(id);
      if (emojiInputBar == null) {
        break missingId;
      }

      id = 2131300243;
      LinearLayout inputLayout = (LinearLayout) rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131300297;
      RelativeLayout mainContainer = (RelativeLayout) rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = 2131300306;
      LoadingView msgListLoading = (LoadingView) rootView.findViewById(id);
      if (msgListLoading == null) {
        break missingId;
      }

      id = 2131301126;
      Button msgListLoadingError = (Button) rootView.findViewById(id);
      if (msgListLoadingError == null) {
        break missingId;
      }

      id = 2131301721;
      PullToRefreshListView msgListView = (PullToRefreshListView) rootView.findViewById(id);
      if (msgListView == null) {
        break missingId;
      }

      // This cast sits between lookups but leaves id unchanged. It runs only after the first ten
      // lookups succeed, and a root of the wrong type stops bind with a ClassCastException instead
      // of the missing-view message.
      TouchRelativeLayout touchSubscribeLayout = (TouchRelativeLayout) rootView;

      id = 2131303490;
      KiwiText tvAvatarGiftName = (KiwiText) rootView.findViewById(id);
      if (tvAvatarGiftName == null) {
        break missingId;
      }

      id = 2131303544;
      KiwiText unreadAvatarGiftCount = (KiwiText) rootView.findViewById(id);
      if (unreadAvatarGiftCount == null) {
        break missingId;
      }

      id = 2131304085;
      LinearLayout wholeInputLayout = (LinearLayout) rootView.findViewById(id);
      if (wholeInputLayout == null) {
        break missingId;
      }

      id = 2131304086;
      KiwiText hintText = (KiwiText) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131304371;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is passed twice, first as rootView and again as touchSubscribeLayout; the rest
      // follow the constructor's parameter order.
      return new FragmentMessageListBinding(touchSubscribeLayout, atGiftList,
          atGiftListUnderline, bottomLayout, toolbar, emojiInputBar, inputLayout, mainContainer,
          msgListLoading, msgListLoadingError, msgListView, touchSubscribeLayout,
          tvAvatarGiftName, unreadAvatarGiftCount, wholeInputLayout, hintText, divider);
    }
    // Reached only by a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees the layout's own root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(2131493733, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
