/*
 * Binds the channelpage_barrage_text_size_bar layout by inflating it into a required parent. It
 * then finds a size RecyclerView and a size text inside that parent, which becomes rootView.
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

public final class ChannelpageBarrageTextSizeBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView sizeList;

  @NonNull
  public final KiwiText sizeText;

  public ChannelpageBarrageTextSizeBarBinding(@NonNull View rootView,
      @NonNull RecyclerView sizeList, @NonNull KiwiText sizeText) {
    this.rootView = rootView;
    this.sizeList = sizeList;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageBarrageTextSizeBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check stops inflation when there is no parent to attach to or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached because parent is non-null, and bind searches parent, so views
    // already in parent are part of the lookup.
    inflater.inflate(R.layout.channelpage_barrage_text_size_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ChannelpageBarrageTextSizeBarBinding bind(@NonNull View rootView) {
    int id;
    // size_list is checked before size_text, and id always holds the one being checked, so the
    // thrown message names whichever is missing first.
    missingId: {
      id = R.id.size_list;
      RecyclerView sizeList = (RecyclerView) rootView.findViewById(id);
      if (sizeList == null) {
        break missingId;
      }

      id = R.id.size_text;
      KiwiText sizeText = (KiwiText) rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      return new ChannelpageBarrageTextSizeBarBinding(rootView, sizeList, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
