/*
 * Binds the channelpage_barrage_suffix layout by inflating it into a required parent. bind then
 * resolves a suffix RecyclerView and a suffix text from that parent, which serves as the binding's
 * root.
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

public final class ChannelpageBarrageSuffixBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView suffixList;

  @NonNull
  public final KiwiText suffixText;

  public ChannelpageBarrageSuffixBinding(@NonNull View rootView,
      @NonNull RecyclerView suffixList, @NonNull KiwiText suffixText) {
    this.rootView = rootView;
    this.suffixList = suffixList;
    this.suffixText = suffixText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageBarrageSuffixBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory here because the layout is inflated into it and the parent is what gets
    // bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root to this overload attaches the content, so the binding's root is the
    // caller's parent and its earlier children stay in the searched tree.
    inflater.inflate(R.layout.channelpage_barrage_suffix, parent);
    return bind(parent);
  }

  @NonNull
  public static ChannelpageBarrageSuffixBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out reports the first absent view. If only
    // suffix_text is missing, the message names suffix_text after suffix_list was already found.
    missingId: {
      id = R.id.suffix_list;
      RecyclerView suffixList = (RecyclerView) rootView.findViewById(id);
      if (suffixList == null) {
        break missingId;
      }

      id = R.id.suffix_text;
      KiwiText suffixText = (KiwiText) rootView.findViewById(id);
      if (suffixText == null) {
        break missingId;
      }

      return new ChannelpageBarrageSuffixBinding(rootView, suffixList, suffixText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
