/*
 * Binds an avatar layout that LayoutInflater inflates straight into a caller's parent, made up of
 * an image and three ViewStubs. Unlike the other bindings, inflate requires a parent, adds the
 * layout's views to it, and then binds the parent itself, so rootView is that parent. bind
 * resolves the stubs and the image by ID and throws a NullPointerException naming the first
 * missing one.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.widget.HuyaImageView;

public final class LayoutHuyauiAvatarBinding implements ViewBinding {
  /**
   * A plain View rather than a specific layout class, because bind accepts any root, and inflate
   * passes the caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final HuyaImageView huyauiAvatarImage;

  /**
   * Holds the stub object itself; a ViewStub removes itself from the hierarchy once inflated, so
   * this reference stays on the stub rather than on the inflated view.
   */
  @NonNull
  public final ViewStub badgeStub;

  @NonNull
  public final ViewStub huyauiAvatarDecorationsStub;

  @NonNull
  public final ViewStub firstStub;

  /**
   * Takes the stubs before huyauiAvatarImage, which does not match the order the fields are declared in.
   */
  public LayoutHuyauiAvatarBinding(@NonNull View rootView, @NonNull ViewStub badgeStub,
      @NonNull ViewStub huyauiAvatarDecorationsStub, @NonNull HuyaImageView huyauiAvatarImage,
      @NonNull ViewStub firstStub) {
    this.rootView = rootView;
    this.badgeStub = badgeStub;
    this.huyauiAvatarDecorationsStub = huyauiAvatarDecorationsStub;
    this.huyauiAvatarImage = huyauiAvatarImage;
    this.firstStub = firstStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHuyauiAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because this layout cannot be inflated without a container to add its
    // views to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated content to parent, and no separate addView is
    // needed.
    inflater.inflate(2131494773, parent);
    // The parent is bound rather than a new child, so lookups search everything in parent,
    // including views that were there before.
    return bind(parent);
  }

  @NonNull
  public static LayoutHuyauiAvatarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a missing one can be reported by name
    int id;
    // A break here skips the return and reports the ID held in id.
    missingId: {
      // The stub lookups succeed only while the stubs are still in the hierarchy, so bind must run
      // before any of them is inflated.
      id = 2131298973;
      ViewStub badgeStub = (ViewStub) rootView.findViewById(id);
      if (badgeStub == null) {
        break missingId;
      }

      id = 2131298978;
      ViewStub huyauiAvatarDecorationsStub = (ViewStub) rootView.findViewById(id);
      if (huyauiAvatarDecorationsStub == null) {
        break missingId;
      }

      id = 2131298979;
      HuyaImageView huyauiAvatarImage = (HuyaImageView) rootView.findViewById(id);
      if (huyauiAvatarImage == null) {
        break missingId;
      }

      id = 2131298981;
      ViewStub firstStub = (ViewStub) rootView.findViewById(id);
      if (firstStub == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any view type can act as the root.
      return new LayoutHuyauiAvatarBinding(rootView, badgeStub, huyauiAvatarDecorationsStub, huyauiAvatarImage, firstStub);
    }
    // For example, if firstStub is missing, id is 2131298981 and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
