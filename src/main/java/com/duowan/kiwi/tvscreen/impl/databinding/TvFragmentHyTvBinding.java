/*
 * Wraps one inflated screen layout so that its views can be reached as typed final fields instead
 * of through repeated findViewById calls. Either inflate overload inflates the layout resource and
 * hands the root to bind. bind resolves a RecyclerView, two text views and a nested item layout;
 * the nested item goes through TvLayoutHyTvItemBinding.bind. A binding is constructed only after
 * every lookup succeeds.
 */
package com.duowan.kiwi.tvscreen.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TvFragmentHyTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a plain view; its root is the view found under the id that bind
   * checks first.
   */
  @NonNull
  public final TvLayoutHyTvItemBinding itemBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  public TvFragmentHyTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TvLayoutHyTvItemBinding itemBinding, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.itemBinding = itemBinding;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFragmentHyTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not applied by a container,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentHyTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root instead of the parent, and bind
    // receives that root; attaching happens through addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(2131495519, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentHyTvBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = 2131297305;
      View itemBinding = rootView.findViewById(id);
      if (itemBinding == null) {
        break missingId;
      }
      // This call can throw its own NullPointerException, which names a missing id inside the item
      // layout rather than one of this layout's ids.
      TvLayoutHyTvItemBinding binding_itemBinding = TvLayoutHyTvItemBinding.bind(itemBinding);

      id = 2131301976;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131303481;
      AppCompatTextView firstText = (AppCompatTextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131303509;
      AppCompatTextView secondText = (AppCompatTextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      return new TvFragmentHyTvBinding((ConstraintLayout) rootView, binding_itemBinding,
          recyclerView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
