/*
 * Binds a RelativeLayout that contains a SubscribeFanGuard, two KiwiText labels and an
 * AnchorSelectionView. inflate builds the layout from one resource and delegates to bind. bind
 * resolves the four children by id in a fixed order and returns a binding only if every one
 * exists; otherwise it reports the first missing id.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.view.props.AnchorSelectionView;
import com.duowan.kiwi.props.impl.view.selection.newbutton.SubscribeFanGuard;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmRoomAnchorSelectionLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SubscribeFanGuard fanGuard;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final AnchorSelectionView selectionView;

  public FmRoomAnchorSelectionLayoutBinding(@NonNull RelativeLayout root,
      @NonNull SubscribeFanGuard fanGuard, @NonNull KiwiText titleText,
      @NonNull KiwiText subtitleText, @NonNull AnchorSelectionView selectionView) {
    this.root = root;
    this.fanGuard = fanGuard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.selectionView = selectionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmRoomAnchorSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomAnchorSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the parent-derived layout params while
    // honouring attachToParent. A true flag with a null parent throws NullPointerException on
    // addView.
    View root = inflater.inflate(2131493581, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomAnchorSelectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, so when several views are absent the message names
    // only the first, for example fanGuard before titleText.
    missingId: {
      id = 2131296952;
      SubscribeFanGuard fanGuard = (SubscribeFanGuard) rootView.findViewById(id);
      if (fanGuard == null) {
        break missingId;
      }

      id = 2131297047;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297077;
      KiwiText subtitleText = (KiwiText) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // FmRoomAnchorSelectionOrderLayoutBinding looks up its AnchorSelectionView with this same
      // numeric id.
      id = 2131302377;
      AnchorSelectionView selectionView = (AnchorSelectionView) rootView.findViewById(id);
      if (selectionView == null) {
        break missingId;
      }

      return new FmRoomAnchorSelectionLayoutBinding((RelativeLayout) rootView, fanGuard, titleText,
          subtitleText, selectionView);
    }
    // getResourceName turns the numeric id back into its resource name, so the exception message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
