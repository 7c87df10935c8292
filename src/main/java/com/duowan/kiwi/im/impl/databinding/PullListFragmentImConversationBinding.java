/*
 * Gives typed access to a conversation list screen: a FrameLayout root with a loading sub-layout,
 * a text view, a button, a NotificationTipBar and a PullToRefreshListView. inflate inflates the
 * layout, optionally attaches it, and always finishes in bind. bind resolves the children in a
 * fixed order and hands the loading subtree's root to PulltorefreshLoadingBinding.bind. It reuses
 * the root itself as contentLayout. Any missing child ends in an exception naming its resource id.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.databinding.PulltorefreshLoadingBinding;
import com.duowan.kiwi.push.NotificationTipBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PullListFragmentImConversationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final NotificationTipBar notificationBar;

  @NonNull
  public final KiwiText text;

  /**
   * bind passes the root twice, as rootView and contentLayout, so those two fields point at one
   * FrameLayout.
   */
  public PullListFragmentImConversationBinding(@NonNull FrameLayout rootView,
      @NonNull PulltorefreshLoadingBinding loadingBinding, @NonNull KiwiText text,
      @NonNull Button button, @NonNull NotificationTipBar notificationBar,
      @NonNull PullToRefreshListView listView, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.notificationBar = notificationBar;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullListFragmentImConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullListFragmentImConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(2131495306, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullListFragmentImConversationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id that was not found.
    int id;
    // Five ids are checked in turn: loading, text, button, notification bar, list. The first null
    // skips the rest, so only one missing view is reported per call.
    missingId: {
      id = 2131300306;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading subtree is passed to its own binding class as soon as its root is found.
      // Whatever that call does with its subtree happens before the later lookups here run.
      PulltorefreshLoadingBinding loadingBinding = PulltorefreshLoadingBinding.bind(loadingView);

      id = 2131301101;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = 2131301126;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131301181;
      NotificationTipBar notificationBar = rootView.findViewById(id);
      if (notificationBar == null) {
        break missingId;
      }

      id = 2131301721;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // contentLayout is not looked up; it is the root itself. A root that is not a FrameLayout
      // fails this cast before the constructor call below.
      FrameLayout contentLayout = (FrameLayout) rootView;

      return new PullListFragmentImConversationBinding((FrameLayout) rootView, loadingBinding,
          text, button, notificationBar, listView, contentLayout);
    }
    // id holds the last id attempted, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
