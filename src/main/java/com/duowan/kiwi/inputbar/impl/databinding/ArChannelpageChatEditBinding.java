/*
 * Binds the ar_channelpage_chat_edit layout to typed view references. inflate creates the view
 * tree and passes it to bind. bind looks up the emoticon button, input field, panel container,
 * smile pager, send button and tool button by id, and stops with the first missing id's resource
 * name. The layout root serves as both rootView and toolContainer. All fields are final, so each
 * binding object stays tied to the one tree it was built from.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer;

public final class ArChannelpageChatEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton emoticonButton;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final LinearLayout panelContainer;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final SmilePagerContainer smilePager;

  @NonNull
  public final ImageButton toolButton;

  @NonNull
  public final LinearLayout toolContainer;

  /**
   * Parameters come in a different order from the fields, so callers must pass views by position
   * as declared here. bind passes the root first and the same root again as the third argument.
   */
  public ArChannelpageChatEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton emoticonButton, @NonNull LinearLayout toolContainer,
      @NonNull EditText inputEditText, @NonNull LinearLayout panelContainer,
      @NonNull SmilePagerContainer smilePager, @NonNull Button sendButton,
      @NonNull ImageButton toolButton) {
    this.rootView = rootView;
    this.emoticonButton = emoticonButton;
    this.inputEditText = inputEditText;
    this.panelContainer = panelContainer;
    this.sendButton = sendButton;
    this.smilePager = smilePager;
    this.toolButton = toolButton;
    this.toolContainer = toolContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArChannelpageChatEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArChannelpageChatEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // which is added only below. parent may be null unless attachToParent is true, in which case
    // the addView call would throw a NullPointerException.
    View root = inflater.inflate(R.layout.ar_channelpage_chat_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArChannelpageChatEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // naming the first view not found. For example, a missing send_button skips construction and
    // the message reports send_button's resource name.
    missingId: {
      id = R.id.emoticon_button;
      ImageButton emoticonButton = (ImageButton) rootView.findViewById(id);
      if (emoticonButton == null) {
        break missingId;
      }

      // The root is cast rather than searched, so the layout root must be a LinearLayout or this
      // line throws ClassCastException.
      LinearLayout toolContainer = (LinearLayout) rootView;

      id = R.id.input_edit_text;
      EditText inputEditText = (EditText) rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.panel_container;
      LinearLayout panelContainer = (LinearLayout) rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.smile_pager;
      SmilePagerContainer smilePager = (SmilePagerContainer) rootView.findViewById(id);
      if (smilePager == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = (Button) rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.tool_button;
      ImageButton toolButton = (ImageButton) rootView.findViewById(id);
      if (toolButton == null) {
        break missingId;
      }

      return new ArChannelpageChatEditBinding(toolContainer, emoticonButton, toolContainer,
          inputEditText, panelContainer, smilePager, sendButton, toolButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
