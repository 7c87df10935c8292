/*
 * Binds a fragment layout whose FrameLayout root holds one ScrollBlockView. The inflate overloads
 * inflate without attaching, optionally add the root to a parent, and pass it to bind, which looks
 * up the single child by id and throws a NullPointerException naming that id if it is absent.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.ScrollBlockView;

public final class InterationviewFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ScrollBlockView scrollBlock;

  public InterationviewFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollBlockView scrollBlock) {
    this.rootView = rootView;
    this.scrollBlock = scrollBlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterationviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterationviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the FrameLayout root rather than the parent, since it never attaches.
    View root = inflater.inflate(2131494499, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterationviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break reports the scroll block's id.
    missingId: {
      id = 2131304349;
      ScrollBlockView scrollBlock = (ScrollBlockView) rootView.findViewById(id);
      if (scrollBlock == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout or the child is not a
      // ScrollBlockView.
      return new InterationviewFragmentBinding((FrameLayout) rootView, scrollBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
