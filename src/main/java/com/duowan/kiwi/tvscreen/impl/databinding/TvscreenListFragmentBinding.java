/*
 * Holds typed references to the views of the tvscreen_list_fragment layout, so callers reach them
 * without repeated lookups. inflate always builds the view tree unattached, adds it to the parent
 * only when asked, and then passes it to bind. bind looks up each required child by id, and fails
 * with the resource name of the first one that is missing. The search_loading child is handed to
 * TvSearchLoadingBinding as soon as it is found.
 */
package com.duowan.kiwi.tvscreen.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.tvscreen.impl.R;

public final class TvscreenListFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvscreen;

  @NonNull
  public final View view;

  public TvscreenListFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LinearLayout contentLayout, @NonNull ListView listView,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout retryLayout,
      @NonNull TvSearchLoadingBinding searchLoading, @NonNull TextView textView,
      @NonNull TextView tvscreen, @NonNull View view) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.retryLayout = retryLayout;
    this.textView = textView;
    this.tvscreen = tvscreen;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvscreenListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvscreenListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means the same root reaches
    // bind either way. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.tvscreen_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvscreenListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still holding the
    // failing id, so the code after the block can report it. The return inside the block runs only
    // when all nine lookups succeed.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = rootView.findViewById(id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.search_loading;
      View searchLoading = rootView.findViewById(id);
      if (searchLoading == null) {
        break missingId;
      }
      // search_loading is bound through its own binding class right after it is found, before the
      // lookups for textView, tvscreen and view run.
      TvSearchLoadingBinding binding_searchLoading = TvSearchLoadingBinding.bind(searchLoading);

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvscreen;
      TextView tvscreen = rootView.findViewById(id);
      if (tvscreen == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of another type throws
      // ClassCastException here, not the missing-view error below.
      return new TvscreenListFragmentBinding((LinearLayout) rootView, button, contentLayout,
          listView, loadingLayout, retryLayout, binding_searchLoading, textView, tvscreen, view);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // view. For example, a layout without the listView id fails with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
