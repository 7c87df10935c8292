/*
 * Exposes the landscape input bar's root, text field and send button as typed fields. Inflation
 * creates the layout root and passes it to bind. bind requires inputContent and send_btn and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;

public final class ChannelpageLandscapeInputbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView; bind fills both from the cast of the root.
   */
  @NonNull
  public final LinearLayout barrageInputViewRoot;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final Button sendBtn;

  public ChannelpageLandscapeInputbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barrageInputViewRoot, @NonNull EditText inputContent,
      @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.barrageInputViewRoot = barrageInputViewRoot;
    this.inputContent = inputContent;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageLandscapeInputbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelpageLandscapeInputbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the value returned is the layout root that bind expects.
    View root = inflater.inflate(R.layout.channelpage_landscape_inputbar, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelpageLandscapeInputbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Done before any id is assigned, which is fine because this step cannot break out; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout barrageInputViewRoot = (LinearLayout) rootView;

      id = R.id.inputContent;
      EditText inputContent = rootView.findViewById(id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      return new ChannelpageLandscapeInputbarBinding((LinearLayout) rootView, barrageInputViewRoot,
          inputContent, sendBtn);
    }
    // id is always assigned by the time control gets here, since both breaks follow an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
