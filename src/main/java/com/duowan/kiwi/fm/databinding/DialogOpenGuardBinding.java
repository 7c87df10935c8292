/*
 * Inflates the open-guard dialog layout and exposes its title text and TabLayout. bind checks the
 * title first, then the two included guard pages, then the tab strip. Each include is wrapped in
 * its own binding as soon as it is found but is only passed to the constructor, not stored. A
 * missing view stops the sequence and produces a NullPointerException naming its resource.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dallevex.kiwiui.widget.KiwiText;

public final class DialogOpenGuardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final KiwiText titleT;

  // The included layouts' bindings are accepted but not kept.
  public DialogOpenGuardBinding(@NonNull ConstraintLayout rootView, @NonNull KiwiText titleT,
      @NonNull FmOpenGuardBinding fragGuard, @NonNull FmOpenHighGuardBinding fragHighGuard,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleT = titleT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the parent contributes layout parameters only.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131493426, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenGuardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = 2131297071;
      KiwiText titleT = rootView.findViewById(id);
      if (titleT == null) {
        break missingId;
      }

      id = 2131298396;
      View fragGuard = rootView.findViewById(id);
      if (fragGuard == null) {
        break missingId;
      }
      // This is bound before the high-guard page is looked up, so anything this bind does with the
      // guard include happens first.
      FmOpenGuardBinding binding_fragGuard = FmOpenGuardBinding.bind(fragGuard);

      id = 2131298397;
      View fragHighGuard = rootView.findViewById(id);
      if (fragHighGuard == null) {
        break missingId;
      }
      FmOpenHighGuardBinding binding_fragHighGuard = FmOpenHighGuardBinding.bind(fragHighGuard);

      id = 2131302872;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new DialogOpenGuardBinding((ConstraintLayout) rootView, titleT, binding_fragGuard,
          binding_fragHighGuard, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
