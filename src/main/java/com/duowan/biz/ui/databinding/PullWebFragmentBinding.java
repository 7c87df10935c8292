/*
 * Binds the views of the pull_web_fragment layout for typed access. inflate loads the layout
 * detached from any parent, adds it to the parent only when asked, and hands the root to bind.
 * bind looks up the progress bar, the reload button and the pull-to-refresh web view by id and
 * stores them with the root FrameLayout in one immutable holder. A caller gets either a binding
 * with every view present or a NullPointerException that names the first id that could not be
 * found.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.handmark.pulltorefresh.library.extras.PullToRefreshWebView2;

public final class PullWebFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final PullToRefreshWebView2 webView;

  public PullWebFragmentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull Button reloadButton, @NonNull PullToRefreshWebView2 webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added afterwards, so the value returned is the
    // layout root itself. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pull_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullWebFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null test, so a break leaves the id of the first
    // missing view for the message. The lookups run in the order progress_bar, reload_button,
    // web_view.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reload_button;
      Button reloadButton = rootView.findViewById(id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      PullToRefreshWebView2 webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new PullWebFragmentBinding((FrameLayout) rootView, progressBar, reloadButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
