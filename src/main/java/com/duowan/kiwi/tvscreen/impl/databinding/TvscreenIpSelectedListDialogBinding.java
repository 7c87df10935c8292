/*
 * Binds the views of one inflated dialog layout to typed final fields, so callers reach them
 * without repeated lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind can also be called directly on a view inflated elsewhere. It finds each
 * required child by ID and throws with the resource name of the first one absent. The child found
 * under the textView ID is wrapped through TvSearchLoadingBinding's own bind.
 */
package com.duowan.kiwi.tvscreen.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class TvscreenIpSelectedListDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText messageText;

  public TvscreenIpSelectedListDialogBinding(@NonNull LinearLayout root, @NonNull Button button,
      @NonNull ListView listView, @NonNull TvSearchLoadingBinding textView,
      @NonNull ScrollView scrollView, @NonNull KiwiText titleText, @NonNull KiwiText messageText) {
    this.root = root;
    this.button = button;
    this.listView = listView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): the result is not attached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static TvscreenIpSelectedListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvscreenIpSelectedListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent,
    // and parent only supplies layout params. Attaching is done by hand below, so when
    // attachToParent is true parent must be non-null.
    View root = inflater.inflate(2131495527, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvscreenIpSelectedListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the first view not found, and later
    // views are not searched.
    missingId: {
      id = 2131296940;
      Button button = (Button) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131297665;
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = 2131302338;
      View textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }
      // The nested binding runs its own required-view checks on this subtree and can throw before
      // the lookups below run.
      TvSearchLoadingBinding binding_textView = TvSearchLoadingBinding.bind(textView);

      id = 2131303336;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131303773;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131303784;
      KiwiText messageText = (KiwiText) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // Only the children are checked; the root is cast to LinearLayout, so a root of another type
      // fails with ClassCastException instead.
      return new TvscreenIpSelectedListDialogBinding((LinearLayout) rootView, button, listView,
          binding_textView, scrollView, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
