/*
 * Binds the fragment_live_room_list layout to typed fields. Either inflate overload inflates the
 * layout and hands the new root to bind. bind looks up three required children by ID and wraps
 * them with the root, or throws if any child is absent. After construction the fields never
 * change, so callers can hold the binding for the life of the view.
 */
package com.dallevex.pitaya.home.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.pitaya.home.fm.R;

public final class FragmentLiveRoomListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView liveTabList;

  @NonNull
  public final SimpleDraweeView draweeView;

  public FragmentLiveRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView liveTabList,
      @NonNull SimpleDraweeView draweeView) {
    this.rootView = rootView;
    this.firstRecyclerView = firstRecyclerView;
    this.liveTabList = liveTabList;
    this.draweeView = draweeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the returned
    // root carries none until someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflating with attach set to true would return the
    // parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_live_room_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRoomListBinding bind(@NonNull View rootView) {
    // id always holds the most recently tried resource ID, so a break out of the labeled block
    // leaves the ID that failed the lookup.
    int id;
    missingId: {
      id = R.id.firstRecyclerView;
      RecyclerView firstRecyclerView = rootView.findViewById(id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      // The field liveTabList is filled from the view with ID secondRecyclerView, so the field
      // name and the layout ID differ.
      RecyclerView liveTabList = rootView.findViewById(id);
      if (liveTabList == null) {
        break missingId;
      }

      id = R.id.quick_together;
      SimpleDraweeView draweeView = rootView.findViewById(id);
      if (draweeView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new FragmentLiveRoomListBinding((ConstraintLayout) rootView, firstRecyclerView,
          liveTabList, draweeView);
    }
    // getResourceName gives the full "package:type/entry" form of the failed ID, so the exception
    // message names the view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
