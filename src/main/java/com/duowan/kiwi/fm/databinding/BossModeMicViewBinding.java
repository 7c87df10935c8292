/*
 * Binds ten mic seat views, a status text and its container inside a layout that is inflated
 * straight into a caller-supplied parent. Unlike the other bindings, inflate attaches the layout's
 * views to the parent and then binds the parent itself, so getRoot returns that parent rather than
 * a newly created view. bind searches the given view for each required ID in turn and throws a
 * NullPointerException carrying the resource name of the first one missing. Apart from these view
 * references the binding holds no state.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.view.mic.ui.FMRoomMicItemView;
import com.noober.background.view.BLTextView;

public final class BossModeMicViewBinding implements ViewBinding {
  /**
   * This is the container the layout was inflated or bound into. No cast is applied, so any View
   * type is accepted here.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FMRoomMicItemView micItem1;

  /**
   * micItem10 sits between micItem1 and micItem2 in field, constructor and lookup order.
   * Positional arguments must follow that order, not numeric order, and since all ten share a type
   * a swap would still compile.
   */
  @NonNull
  public final FMRoomMicItemView micItem10;

  @NonNull
  public final FMRoomMicItemView micItem2;

  @NonNull
  public final FMRoomMicItemView micItem3;

  @NonNull
  public final FMRoomMicItemView micItem4;

  @NonNull
  public final FMRoomMicItemView micItem5;

  @NonNull
  public final FMRoomMicItemView micItem6;

  @NonNull
  public final FMRoomMicItemView micItem7;

  @NonNull
  public final FMRoomMicItemView micItem8;

  @NonNull
  public final FMRoomMicItemView micItem9;

  @NonNull
  public final BLTextView statusText;

  @NonNull
  public final FrameLayout statusTextCl;

  public BossModeMicViewBinding(@NonNull View rootView, @NonNull FMRoomMicItemView micItem1,
      @NonNull FMRoomMicItemView micItem10, @NonNull FMRoomMicItemView micItem2,
      @NonNull FMRoomMicItemView micItem3, @NonNull FMRoomMicItemView micItem4,
      @NonNull FMRoomMicItemView micItem5, @NonNull FMRoomMicItemView micItem6,
      @NonNull FMRoomMicItemView micItem7, @NonNull FMRoomMicItemView micItem8,
      @NonNull FMRoomMicItemView micItem9, @NonNull BLTextView statusText,
      @NonNull FrameLayout statusTextCl) {
    this.rootView = rootView;
    this.micItem1 = micItem1;
    this.micItem10 = micItem10;
    this.micItem2 = micItem2;
    this.micItem3 = micItem3;
    this.micItem4 = micItem4;
    this.micItem5 = micItem5;
    this.micItem6 = micItem6;
    this.micItem7 = micItem7;
    this.micItem8 = micItem8;
    this.micItem9 = micItem9;
    this.statusText = statusText;
    this.statusTextCl = statusTextCl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BossModeMicViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException with the
    // message "parent", before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a non-null root is given, this two-argument inflate attaches the layout's views to
    // parent. The return value is ignored because parent is what bind searches.
    inflater.inflate(2131493111, parent);
    // Binding parent means findViewById searches all of parent, so views the parent already held
    // before inflation are searched too.
    return bind(parent);
  }

  @NonNull
  public static BossModeMicViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = 2131302339;
      FMRoomMicItemView micItem1 = rootView.findViewById(id);
      if (micItem1 == null) {
        break missingId;
      }

      id = 2131302340;
      // micItem10 is checked second, so with both micItem10 and micItem2 absent the error names
      // micItem10's ID.
      FMRoomMicItemView micItem10 = rootView.findViewById(id);
      if (micItem10 == null) {
        break missingId;
      }

      id = 2131302341;
      FMRoomMicItemView micItem2 = rootView.findViewById(id);
      if (micItem2 == null) {
        break missingId;
      }

      id = 2131302342;
      FMRoomMicItemView micItem3 = rootView.findViewById(id);
      if (micItem3 == null) {
        break missingId;
      }

      id = 2131302343;
      FMRoomMicItemView micItem4 = rootView.findViewById(id);
      if (micItem4 == null) {
        break missingId;
      }

      id = 2131302344;
      FMRoomMicItemView micItem5 = rootView.findViewById(id);
      if (micItem5 == null) {
        break missingId;
      }

      id = 2131302345;
      FMRoomMicItemView micItem6 = rootView.findViewById(id);
      if (micItem6 == null) {
        break missingId;
      }

      id = 2131302346;
      FMRoomMicItemView micItem7 = rootView.findViewById(id);
      if (micItem7 == null) {
        break missingId;
      }

      id = 2131302347;
      FMRoomMicItemView micItem8 = rootView.findViewById(id);
      if (micItem8 == null) {
        break missingId;
      }

      id = 2131302348;
      FMRoomMicItemView micItem9 = rootView.findViewById(id);
      if (micItem9 == null) {
        break missingId;
      }

      id = 2131302349;
      BLTextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131302350;
      FrameLayout statusTextCl = rootView.findViewById(id);
      if (statusTextCl == null) {
        break missingId;
      }

      return new BossModeMicViewBinding(rootView, micItem1, micItem10, micItem2, micItem3, micItem4,
          micItem5, micItem6, micItem7, micItem8, micItem9, statusText, statusTextCl);
    }
    // For example, if only statusTextCl is missing, every earlier lookup succeeds, id holds the
    // last assigned value, and the message names that FrameLayout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
