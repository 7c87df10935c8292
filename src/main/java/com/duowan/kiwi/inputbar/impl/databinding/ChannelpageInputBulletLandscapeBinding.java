/*
 * Exposes the views of the channelpage_input_bullet_landscape layout as typed fields. Inflation
 * creates the root and passes it to bind. bind checks text, text_line, text_list and text_space in
 * that order and throws a NullPointerException naming the first id not found.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpageInputBulletLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiText text;

  @NonNull
  public final View textLine;

  /**
   * Holds the root itself, the same object as rootView, rather than a separate child.
   */
  @NonNull
  public final ConstraintLayout textRoot;

  /**
   * Found under the id text_list, not text_view; the field names in this class do not follow the
   * ids.
   */
  @NonNull
  public final RecyclerView textView;

  @NonNull
  public final View textViewSpace;

  public ChannelpageInputBulletLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiText text, @NonNull View textLine, @NonNull ConstraintLayout textRoot,
      @NonNull RecyclerView textView, @NonNull View textViewSpace) {
    this.rootView = rootView;
    this.text = text;
    this.textLine = textLine;
    this.textRoot = textRoot;
    this.textView = textView;
    this.textViewSpace = textViewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageInputBulletLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelpageInputBulletLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root even when a parent is given for layout
    // params.
    View root = inflater.inflate(R.layout.channelpage_input_bullet_landscape, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelpageInputBulletLandscapeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.text;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_line;
      View textLine = rootView.findViewById(id);
      if (textLine == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      ConstraintLayout textRoot = (ConstraintLayout) rootView;

      id = R.id.text_list;
      RecyclerView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_space;
      View textViewSpace = rootView.findViewById(id);
      if (textViewSpace == null) {
        break missingId;
      }

      return new ChannelpageInputBulletLandscapeBinding((ConstraintLayout) rootView, text, textLine,
          textRoot, textView, textViewSpace);
    }
    // id still holds the last attempted lookup, so the message names exactly the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
