/*
 * Binds the mic queue panel, which is inflated directly into a caller-supplied parent that then
 * acts as the binding's root. bind looks up eight ids in a fixed order. Two of the children, the
 * accompany header and the clear-queue section, are bound in place through their own binding
 * classes while the lookup runs. Any missing view stops bind with a NullPointerException that
 * names the first id not found. The nested bindings are passed to the constructor but are not kept
 * as fields.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class FmRoomMicQueueViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout queueContainer;

  @NonNull
  public final KiwiText emptyText;

  @NonNull
  public final RecyclerView queueList;

  @NonNull
  public final View bottomView;

  /**
   * accompanyHeader and clearMicQueue are accepted but not stored, so the views inside them are
   * reached through their parent views or by binding again.
   */
  public FmRoomMicQueueViewBinding(@NonNull View rootView,
      @NonNull FmRoomMicQueueAccompanyHeaderBinding accompanyHeader,
      @NonNull Button clearButton, @NonNull FmClearMicQueueLayoutBinding clearMicQueue,
      @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull LinearLayout queueContainer, @NonNull KiwiText emptyText,
      @NonNull RecyclerView queueList, @NonNull View bottomView) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.queueContainer = queueContainer;
    this.emptyText = emptyText;
    this.queueList = queueList;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRoomMicQueueViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a named message; with a null parent the inflater would not attach the
    // layout, and the failure would come later, in bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attach flag and with a non-null parent, the inflated views are attached to
    // parent, and bind then searches from parent.
    inflater.inflate(2131493610, parent);
    return bind(parent);
  }

  @NonNull
  public static FmRoomMicQueueViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296435;
      View accompanyHeader = rootView.findViewById(2131296435);
      if (accompanyHeader == null) {
        break missingId;
      }
      // The nested bind runs before clearButton is looked up, so a header that lacks one of its
      // own children throws here. The message then carries the inner id, not one from this layout.
      FmRoomMicQueueAccompanyHeaderBinding binding_accompanyHeader = FmRoomMicQueueAccompanyHeaderBinding.bind(accompanyHeader);

      id = 2131297201;
      Button clearButton = rootView.findViewById(2131297201);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131298203;
      View clearMicQueue = rootView.findViewById(2131298203);
      if (clearMicQueue == null) {
        break missingId;
      }
      // FmClearMicQueueLayoutBinding.bind is called only after the lookup has found a non-null
      // view.
      FmClearMicQueueLayoutBinding binding_clearMicQueue = FmClearMicQueueLayoutBinding.bind(clearMicQueue);

      id = 2131298854;
      View firstDivider = rootView.findViewById(2131298854);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131298856;
      View secondDivider = rootView.findViewById(2131298856);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131300762;
      LinearLayout queueContainer = rootView.findViewById(2131300762);
      if (queueContainer == null) {
        break missingId;
      }

      id = 2131300764;
      // The id used for emptyText is also the one FmRoomMicQueueItemViewBinding uses for
      // levelText; because lookups are scoped to rootView, which one is found depends on the
      // subtree searched.
      KiwiText emptyText = rootView.findViewById(2131300764);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131300765;
      RecyclerView queueList = rootView.findViewById(2131300765);
      if (queueList == null) {
        break missingId;
      }

      id = 2131302622;
      View bottomView = rootView.findViewById(2131302622);
      if (bottomView == null) {
        break missingId;
      }

      // Reached only when all eight lookups and both nested binds have succeeded.
      return new FmRoomMicQueueViewBinding(rootView, binding_accompanyHeader, clearButton,
          binding_clearMicQueue, firstDivider, secondDivider, queueContainer, emptyText, queueList,
          bottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
