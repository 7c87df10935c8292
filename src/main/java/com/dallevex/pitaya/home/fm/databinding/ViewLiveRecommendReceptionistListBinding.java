/*
 * Binds a BLConstraintLayout root holding a header image, a RecyclerView and a TextView, all
 * required. inflate creates the tree unattached, optionally adds it to a parent, and passes the
 * root to bind. bind looks up the three ids in order and throws a NullPointerException naming the
 * first one absent. Nothing here sets an adapter or layout manager on the RecyclerView.
 */
package com.dallevex.pitaya.home.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.noober.background.view.BLConstraintLayout;

public final class ViewLiveRecommendReceptionistListBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final KiwiImageView headerImage;

  @NonNull
  public final RecyclerView receptionistList;

  @NonNull
  public final TextView emptyText;

  public ViewLiveRecommendReceptionistListBinding(@NonNull BLConstraintLayout rootView,
      @NonNull KiwiImageView headerImage, @NonNull RecyclerView receptionistList,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.receptionistList = receptionistList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRecommendReceptionistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRecommendReceptionistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; with true the inflater would
    // return parent and bind would search the wrong tree.
    View root = inflater.inflate(2131495696, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRecommendReceptionistListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run headerImage, receptionistList, emptyText; a null at any step breaks out with id
    // naming that view.
    missingId: {
      id = 2131301911;
      KiwiImageView headerImage = (KiwiImageView) rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131301913;
      RecyclerView receptionistList = (RecyclerView) rootView.findViewById(id);
      if (receptionistList == null) {
        break missingId;
      }

      id = 2131301916;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // Casting the root to BLConstraintLayout requires the layout to use that class at its top
      // level.
      return new ViewLiveRecommendReceptionistListBinding((BLConstraintLayout) rootView,
          headerImage, receptionistList, emptyText);
    }
    // The message carries the resource name rather than the raw int, so the missing view can be
    // identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
