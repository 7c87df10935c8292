/*
 * Binds a layout whose root is a RelativeLayout containing a SubscribeFanGuard, a KiwiText and a
 * PropertySWView. inflate builds the view tree, optionally attaches it to a parent, and passes its
 * root to bind. bind resolves the three children by id in a fixed order and stops at the first one
 * that is absent. The resulting holder exposes each child as a final field and the root through
 * getRoot.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.view.selection.PropertySWView;
import com.duowan.kiwi.props.impl.view.selection.newbutton.SubscribeFanGuard;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutAnchorSelectionRootBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SubscribeFanGuard fanGuard;

  @NonNull
  public final KiwiText textView;

  @NonNull
  public final PropertySWView switchView;

  public LayoutAnchorSelectionRootBinding(@NonNull RelativeLayout rootView,
      @NonNull SubscribeFanGuard fanGuard, @NonNull KiwiText textView,
      @NonNull PropertySWView switchView) {
    this.rootView = rootView;
    this.fanGuard = fanGuard;
    this.textView = textView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnchorSelectionRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnchorSelectionRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so bind always gets the inflated RelativeLayout and
    // never the parent.
    View root = inflater.inflate(2131494699, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnchorSelectionRootBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order fanGuard, textView, switchView; if two views are missing, only the
    // earlier one in this order is reported.
    missingId: {
      id = 2131296952;
      SubscribeFanGuard fanGuard = rootView.findViewById(id);
      if (fanGuard == null) {
        break missingId;
      }

      id = 2131297047;
      KiwiText textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131302377;
      PropertySWView switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      // The cast ties bind to this layout: a root of any type other than RelativeLayout throws
      // ClassCastException.
      return new LayoutAnchorSelectionRootBinding((RelativeLayout) rootView, fanGuard, textView,
          switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
