/*
 * Gives typed access to the views of the dialog_anr_dislay_layout layout, whose root must be a
 * RelativeLayout. inflate builds the layout and passes it to bind, which looks up six child views
 * by ID in a fixed order and throws on the first one absent. The binding then holds them in final
 * fields.
 */
package com.duowan.ark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.ark.R;

public final class DialogAnrDislayLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView tvTraceInfo;

  /**
   * Despite its name, tvTraceInfo1 is a ScrollView, bound from R.id.tv_trace_info1.
   */
  @NonNull
  public final ScrollView tvTraceInfo1;

  @NonNull
  public final TextView tvTraceText;

  @NonNull
  public final Button update;

  public DialogAnrDislayLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttons, @NonNull Button cancel, @NonNull TextView tvTraceInfo,
      @NonNull ScrollView tvTraceInfo1, @NonNull TextView tvTraceText, @NonNull Button update) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cancel = cancel;
    this.tvTraceInfo = tvTraceInfo;
    this.tvTraceInfo1 = tvTraceInfo1;
    this.tvTraceText = tvTraceText;
    this.update = update;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnrDislayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnrDislayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for the explicit addView so it
    // happens once.
    View root = inflater.inflate(R.layout.dialog_anr_dislay_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnrDislayLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // On a null lookup the break leaves id set to that view's ID, so the code after the block can
    // report it; for example a missing cancel button reports the cancel ID, not buttons.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_trace_info;
      TextView tvTraceInfo = rootView.findViewById(id);
      if (tvTraceInfo == null) {
        break missingId;
      }

      id = R.id.tv_trace_info1;
      ScrollView tvTraceInfo1 = rootView.findViewById(id);
      if (tvTraceInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_trace_text;
      TextView tvTraceText = rootView.findViewById(id);
      if (tvTraceText == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new DialogAnrDislayLayoutBinding((RelativeLayout) rootView, buttons, cancel,
          tvTraceInfo, tvTraceInfo1, tvTraceText, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
