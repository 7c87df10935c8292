/*
 * Gives typed access to a share list screen: a RelativeLayout root containing a loading
 * sub-layout, a text view, a button, a PullToRefreshListView and a searchable sub-layout. inflate
 * produces the root, optionally attaches it, and delegates to bind. bind finds each child in order
 * and binds the two sub-layouts through their own binding classes. The root is used as
 * contentLayout as well. A missing child ends in an exception that names its id.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.databinding.CommonSearchableLayoutBinding;
import com.duowan.biz.ui.databinding.PulltorefreshLoadingBinding;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PullListFragmentImShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final KiwiText text;

  /**
   * bind passes the same RelativeLayout as both rootView and contentLayout, so the two fields
   * always refer to one view.
   */
  public PullListFragmentImShareBinding(@NonNull RelativeLayout rootView,
      @NonNull PulltorefreshLoadingBinding loadingBinding, @NonNull KiwiText text,
      @NonNull Button button, @NonNull PullToRefreshListView listView,
      @NonNull RelativeLayout contentLayout,
      @NonNull CommonSearchableLayoutBinding searchableBinding) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullListFragmentImShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullListFragmentImShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the root is returned; a null parent with attachToParent
    // true fails in addView.
    View root = inflater.inflate(2131495307, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullListFragmentImShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id that was not found.
    int id;
    // Lookup order is loading, text, button, list, then searchable, and the first missing one ends
    // the block. For example, if both text and searchable are absent, only the text id is
    // reported.
    missingId: {
      id = 2131300306;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading subtree is delegated to its own binding class right after its root is found,
      // before any later lookup runs.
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

      id = 2131301721;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // This cast runs before the searchable lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if the searchable view is also missing.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = 2131302323;
      View searchableView = rootView.findViewById(id);
      if (searchableView == null) {
        break missingId;
      }
      // The searchable subtree is bound last, once every other child has been found.
      CommonSearchableLayoutBinding searchableBinding =
          CommonSearchableLayoutBinding.bind(searchableView);

      // contentLayout is the root already cast, so it also serves as rootView.
      return new PullListFragmentImShareBinding(contentLayout, loadingBinding, text, button,
          listView, contentLayout, searchableBinding);
    }
    // getResourceName maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
