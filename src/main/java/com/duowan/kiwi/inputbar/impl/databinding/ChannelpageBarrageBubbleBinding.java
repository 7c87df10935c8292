/*
 * Binds the channelpage_barrage_bubble layout by inflating it directly into a required parent. It
 * then resolves a message RecyclerView and a hint text from that parent, which also becomes the
 * binding's root.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpageBarrageBubbleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiText hintText;

  @NonNull
  public final RecyclerView messageList;

  public ChannelpageBarrageBubbleBinding(@NonNull View rootView,
      @NonNull RecyclerView messageList, @NonNull KiwiText hintText) {
    this.rootView = rootView;
    this.messageList = messageList;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageBarrageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null because the inflated views go into it and it is the view bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this overload attaches the inflated views to it. bind(parent)
    // then searches the parent's whole subtree, including any views it already held.
    inflater.inflate(R.layout.channelpage_barrage_bubble, parent);
    return bind(parent);
  }

  @NonNull
  public static ChannelpageBarrageBubbleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing one. For example, if
    // message_list is absent, the message is "Missing required view with ID: " followed by
    // message_list's resource name.
    missingId: {
      id = R.id.message_list;
      RecyclerView messageList = (RecyclerView) rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.hint_text;
      KiwiText hintText = (KiwiText) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      return new ChannelpageBarrageBubbleBinding(rootView, messageList, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
