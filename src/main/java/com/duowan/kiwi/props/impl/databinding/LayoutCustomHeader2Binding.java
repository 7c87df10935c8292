/*
 * Binds a header layout that is merged into a parent the caller provides, and that parent then
 * serves as the root. inflate adds the layout's views to the parent and calls bind on it. bind
 * resolves seven children by id: a RoundFrameLayout, a RecyclerView, an image, a title text and
 * three plain divider views. The holder keeps those references with the parent as root, and bind
 * throws if any child is absent.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.RoundFrameLayout;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCustomHeader2Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final RoundFrameLayout frameLayout;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KiwiText titleText;

  /**
   * Arguments follow bind's lookup order (frame, list, image, title, then the bottom, middle and
   * top dividers), which differs from the field order, so direct callers must match positions.
   */
  public LayoutCustomHeader2Binding(@NonNull View rootView,
      @NonNull RoundFrameLayout frameLayout, @NonNull RecyclerView recyclerView,
      @NonNull KiwiImageView imageView, @NonNull KiwiText titleText, @NonNull View dividerBottom,
      @NonNull View dividerMiddle, @NonNull View dividerTop) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerMiddle = dividerMiddle;
    this.dividerTop = dividerTop;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the argument's name, because the views have nowhere else to
    // go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent, so bind is called on parent to find them.
    inflater.inflate(2131494730, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomHeader2Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // For example, if frameLayout, recyclerView and imageView are found but titleText is not, id
    // still holds the fourth id at the break, and only that view is named.
    missingId: {
      id = 2131296327;
      RoundFrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131297575;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297576;
      KiwiImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298626;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The dividers are looked up as plain View, so a view of any type with these ids satisfies
      // the binding.
      id = 2131304309;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = 2131304310;
      View dividerMiddle = rootView.findViewById(id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = 2131304311;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      return new LayoutCustomHeader2Binding(rootView, frameLayout, recyclerView, imageView,
          titleText, dividerBottom, dividerMiddle, dividerTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
