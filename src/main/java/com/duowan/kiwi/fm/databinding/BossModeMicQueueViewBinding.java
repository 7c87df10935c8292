/*
 * Inflates the boss-mode mic queue layout and puts its button, placeholder, inner LinearLayout,
 * RecyclerView and TabLayout into final fields. Both inflate overloads end in bind. bind walks the
 * required IDs in a fixed order and throws a NullPointerException naming the first ID that
 * findViewById cannot find. The included clear-queue layout is wrapped in its own binding during
 * bind but is only passed to the constructor, so callers reach it only through the view tree.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class BossModeMicQueueViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  // The included layout's binding is accepted but not kept.
  public BossModeMicQueueViewBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull View placeholderView, @NonNull FmClearMicQueueLayoutBinding rlMicQueue,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.button = button;
    this.placeholderView = placeholderView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BossModeMicQueueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BossModeMicQueueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout parameters.
    // Attaching is done by the addView below, so inflation and binding follow one path whether or
    // not the caller wants the view added.
    View root = inflater.inflate(2131493110, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BossModeMicQueueViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = 2131297201;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131297202;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = 2131298203;
      View rlMicQueue = rootView.findViewById(id);
      if (rlMicQueue == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding right after its lookup succeeds. Whatever
      // that bind does with the include therefore happens before the remaining IDs are checked.
      FmClearMicQueueLayoutBinding binding_rlMicQueue = FmClearMicQueueLayoutBinding.bind(rlMicQueue);

      id = 2131300762;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = 2131300765;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131300766;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type raises
      // ClassCastException instead of the missing-view error.
      return new BossModeMicQueueViewBinding((LinearLayout) rootView, button, placeholderView,
          binding_rlMicQueue, rootLayout, recyclerView, tabLayout);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view. For example, if only the RecyclerView is absent, id is the value assigned right
    // before its findViewById, and that resource name is appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
