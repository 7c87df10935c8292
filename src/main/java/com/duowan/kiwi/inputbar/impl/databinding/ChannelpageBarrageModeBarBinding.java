/*
 * Binds the channelpage_barrage_mode_bar layout by inflating it into a required parent and looking
 * up a mode RecyclerView and a title text there. The parent itself is kept as rootView and
 * returned by getRoot.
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

public final class ChannelpageBarrageModeBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView modeList;

  @NonNull
  public final KiwiText titleText;

  public ChannelpageBarrageModeBarBinding(@NonNull View rootView,
      @NonNull RecyclerView modeList, @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.modeList = modeList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageBarrageModeBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because there is nowhere to inflate into and nothing to
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to the non-null parent, and bind then runs on the parent rather than
    // on the returned view.
    inflater.inflate(R.layout.channelpage_barrage_mode_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ChannelpageBarrageModeBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in order mode_list then title_text. If mode_list is missing, title_text is never
    // searched and the exception names mode_list.
    missingId: {
      id = R.id.mode_list;
      RecyclerView modeList = (RecyclerView) rootView.findViewById(id);
      if (modeList == null) {
        break missingId;
      }

      id = R.id.title_text;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ChannelpageBarrageModeBarBinding(rootView, modeList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
