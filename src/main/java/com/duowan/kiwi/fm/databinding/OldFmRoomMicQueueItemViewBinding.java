/*
 * Binds the old_fm_room_mic_queue_item_view layout, which has to be inflated into an existing
 * container. Its views are added directly under that container, and the container becomes the
 * binding's root. bind finds the avatar, the two buttons and the two text views by ID in a fixed
 * order. It throws naming the first ID it cannot find, so a returned binding holds all five views.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class OldFmRoomMicQueueItemViewBinding implements ViewBinding {
  /**
   * This is typed only as View because, with inflate, it is the caller's container rather than a
   * view from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final NobleAvatarNewView avatarView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText queueTip;

  @NonNull
  public final Button upMicButton;

  public OldFmRoomMicQueueItemViewBinding(@NonNull View rootView,
      @NonNull NobleAvatarNewView avatarView, @NonNull Button cancelButton,
      @NonNull KiwiText nameText, @NonNull KiwiText queueTip, @NonNull Button upMicButton) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.cancelButton = cancelButton;
    this.nameText = nameText;
    this.queueTip = queueTip;
    this.upMicButton = upMicButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OldFmRoomMicQueueItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A container is mandatory here: the layout's views are attached to it, and it becomes
    // rootView.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent.
    // Unlike the other bindings, there is no option to skip attaching.
    inflater.inflate(R.layout.old_fm_room_mic_queue_item_view, parent);
    // Binding is done against parent, so each lookup searches the whole container. If the
    // container already holds another view with one of these IDs, the first one in the tree is the
    // match.
    return bind(parent);
  }

  @NonNull
  public static OldFmRoomMicQueueItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so breaking out on a null lets the code after the
    // block report it. With avatar_view checked first, a layout missing everything is reported as
    // missing avatar_view.
    missingId: {
      id = R.id.avatar_view;
      NobleAvatarNewView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.queue_tip;
      KiwiText queueTip = rootView.findViewById(id);
      if (queueTip == null) {
        break missingId;
      }

      id = R.id.up_mic_button;
      Button upMicButton = rootView.findViewById(id);
      if (upMicButton == null) {
        break missingId;
      }

      // rootView is stored unchanged, with no cast. Any View that contains the five children can
      // be bound.
      return new OldFmRoomMicQueueItemViewBinding(rootView, avatarView, cancelButton, nameText, queueTip, upMicButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
