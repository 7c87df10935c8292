/*
 * Binds an editor layout that is inflated directly into a parent view the caller provides, making
 * that parent the root. inflate adds the layout's children to the non-null parent and passes the
 * parent to bind. bind finds an icon, a hint text, an EditText, a title text and a LinearLayout
 * container by id. If any child is missing, bind throws and names its resource; otherwise all five
 * are stored with the parent as rootView.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCustomEditorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final KiwiText hintText;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText titleText;

  public LayoutCustomEditorBinding(@NonNull View rootView, @NonNull KiwiImageView iconImage,
      @NonNull KiwiText hintText, @NonNull EditText editText, @NonNull KiwiText titleText,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.hintText = hintText;
    this.editText = editText;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomEditorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views can only be added into an existing parent, so null is rejected up front
    // with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131494727, parent);
    // bind receives parent rather than a separately inflated root because the two-argument inflate
    // attaches the views into parent, so the lookups also cover parent's other children.
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomEditorBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order is iconImage, hintText, editText, titleText, container, and the constructor
    // takes its arguments in that same order.
    missingId: {
      id = 2131296958;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296995;
      KiwiText hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131297574;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = 2131297579;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299952;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      return new LayoutCustomEditorBinding(rootView, iconImage, hintText, editText, titleText,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
