/*
 * Binds a layout that inflate adds directly into a required parent, then looks up its children
 * under that parent. Two views, the RecyclerView and the title text, must be present. The other
 * four are looked up without checks and may be null. The constructor takes its arguments in lookup
 * order rather than field order.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCustomHeaderFireWorksBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @Nullable
  public final KiwiText count;

  @Nullable
  public final LinearLayout countLayout;

  @Nullable
  public final RelativeLayout recyclerLayout;

  /**
   * Required, together with title; bind throws if either is absent.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final KiwiText text;

  @NonNull
  public final KiwiText title;

  /**
   * Parameter order follows bind's lookup order (recyclerView, countLayout, title, recyclerLayout,
   * count, text), not field order, so callers must match by position.
   */
  public LayoutCustomHeaderFireWorksBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView, @Nullable LinearLayout countLayout,
      @NonNull KiwiText title, @Nullable RelativeLayout recyclerLayout, @Nullable KiwiText count,
      @Nullable KiwiText text) {
    this.rootView = rootView;
    this.count = count;
    this.countLayout = countLayout;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomHeaderFireWorksBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached form, since the layout is attached into parent and bound against it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent; bind then searches parent's whole subtree, so a view already in parent
    // with a matching ID that findViewById reaches first could be bound instead.
    inflater.inflate(2131494733, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomHeaderFireWorksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297578;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The null check is skipped here, but the cast still throws ClassCastException if this ID
      // belongs to a view that is not a LinearLayout.
      id = 2131298021;
      LinearLayout countLayout = (LinearLayout) rootView.findViewById(id);

      id = 2131298626;
      KiwiText title = (KiwiText) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131302165;
      RelativeLayout recyclerLayout = (RelativeLayout) rootView.findViewById(id);

      id = 2131303363;
      KiwiText count = (KiwiText) rootView.findViewById(id);

      id = 2131303811;
      KiwiText text = (KiwiText) rootView.findViewById(id);

      // Reached only when recyclerView and title were both found; the four optional views are
      // passed on even when null.
      return new LayoutCustomHeaderFireWorksBinding(rootView, recyclerView, countLayout, title,
          recyclerLayout, count, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
