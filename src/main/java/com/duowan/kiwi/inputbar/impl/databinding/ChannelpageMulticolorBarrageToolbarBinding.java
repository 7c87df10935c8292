/*
 * Binds the color list and title text of the channelpage_multicolor_barrage_toolbar layout. Its
 * inflate adds the layout content into the given parent and binds that parent, so the binding's
 * root is the parent itself. bind throws a NullPointerException naming color_list or title_text if
 * either is absent.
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

public final class ChannelpageMulticolorBarrageToolbarBinding implements ViewBinding {
  /**
   * The view that bind searched; after inflate it is the caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final KiwiText titleText;

  public ChannelpageMulticolorBarrageToolbarBinding(@NonNull View rootView,
      @NonNull RecyclerView colorList, @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.colorList = colorList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageMulticolorBarrageToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null because it is both the inflation target and the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the content to parent; the view this call returns is not kept.
    inflater.inflate(R.layout.channelpage_multicolor_barrage_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ChannelpageMulticolorBarrageToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.color_list;
      RecyclerView colorList = rootView.findViewById(id);
      if (colorList == null) {
        break missingId;
      }

      // Checked only after color_list was found, so a message naming title_text means the list
      // exists.
      id = R.id.title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ChannelpageMulticolorBarrageToolbarBinding(rootView, colorList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
