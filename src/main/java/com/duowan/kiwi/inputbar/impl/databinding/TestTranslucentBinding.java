/*
 * Binds a LinearLayout root to six descendants: a FrameLayout, a RelativeLayout, a Button, a
 * RecyclerView and two KiwiText views. Callers either inflate the layout resource through inflate,
 * which then calls bind, or call bind on a tree they built elsewhere. bind checks the children in
 * a fixed order and raises a NullPointerException naming the first id it cannot find. The fields
 * are final and set once, so the binding keeps pointing at the same view objects for its whole
 * life.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class TestTranslucentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  /**
   * All seven references are stored unchecked; the non-null guarantee comes from bind, not from
   * this constructor.
   */
  public TestTranslucentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull RelativeLayout relativeContainer,
      @NonNull Button actionButton, @NonNull RecyclerView recyclerView,
      @NonNull KiwiText firstText, @NonNull KiwiText secondText) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.relativeContainer = relativeContainer;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestTranslucentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps the returned root the inflated view
    // rather than the parent.
    View root = inflater.inflate(2131495484, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestTranslucentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = 2131296797;
      // findViewById returns the first matching view in the root's subtree, so if the layout
      // repeated an id, the first match in traversal is bound.
      FrameLayout frameContainer = (FrameLayout) rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131297495;
      RelativeLayout relativeContainer = (RelativeLayout) rootView.findViewById(id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = 2131298727;
      // Example of the early exit: if frameContainer and relativeContainer are found but this
      // lookup returns null, the block ends with id set to the button's id, and the RecyclerView
      // and text lookups never run.
      Button actionButton = (Button) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131302252;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131303513;
      KiwiText firstText = (KiwiText) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131303669;
      KiwiText secondText = (KiwiText) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last; a root of another type fails with
      // ClassCastException only after all six children were found.
      return new TestTranslucentBinding((LinearLayout) rootView, frameContainer,
          relativeContainer, actionButton, recyclerView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
