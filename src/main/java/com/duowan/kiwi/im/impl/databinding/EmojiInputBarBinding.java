/*
 * Binds an input bar layout, inflated directly into a container the caller supplies. The layout
 * holds a MenuMonitorEditText, a send text, two icons, a LinearLayout row and a
 * SmilePagerContainer. The inflate method adds the layout's views to that container and binds
 * against the container itself, so getRoot returns the parent the caller passed in. bind finds the
 * six children in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.im.ui.widgets.MenuMonitorEditText;
import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class EmojiInputBarBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; no cast is made, so a root of any View type is accepted.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView leftIcon;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final KiwiImageView rightIcon;

  @NonNull
  public final MenuMonitorEditText inputEditText;

  @NonNull
  public final KiwiText sendText;

  @NonNull
  public final SmilePagerContainer smilePager;

  public EmojiInputBarBinding(@NonNull View rootView, @NonNull KiwiImageView leftIcon,
      @NonNull LinearLayout toolbarLayout, @NonNull KiwiImageView rightIcon,
      @NonNull MenuMonitorEditText inputEditText, @NonNull KiwiText sendText,
      @NonNull SmilePagerContainer smilePager) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.toolbarLayout = toolbarLayout;
    this.rightIcon = rightIcon;
    this.inputEditText = inputEditText;
    this.sendText = sendText;
    this.smilePager = smilePager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is just "parent", before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, so the lookups in bind run
    // over parent's whole subtree, including views it held before.
    inflater.inflate(2131493461, parent);
    return bind(parent);
  }

  @NonNull
  public static EmojiInputBarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131297892;
      KiwiImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131299354;
      LinearLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = 2131299641;
      KiwiImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131300902;
      MenuMonitorEditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131302380;
      KiwiText sendText = rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      id = 2131302606;
      SmilePagerContainer smilePager = rootView.findViewById(id);
      if (smilePager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every field of the result is non-null.
      return new EmojiInputBarBinding(rootView, leftIcon, toolbarLayout, rightIcon, inputEditText,
          sendText, smilePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
