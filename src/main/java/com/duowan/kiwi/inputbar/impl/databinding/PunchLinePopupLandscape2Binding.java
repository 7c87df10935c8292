/*
 * Binds a second popup layout whose six child ids and field types match PunchLinePopupBinding;
 * only the inflated layout resource differs. inflate creates the layout and gives the root to
 * bind. bind finds each child in a fixed order and constructs the binding once all six are
 * present. The first missing child ends the search with a NullPointerException naming it. The root
 * must be a LinearLayout for the final cast.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.punchline.PunchLinePopupBarrageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PunchLinePopupLandscape2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled by casting the found view to this custom class, so the id must be bound to a view of
   * that type in this layout.
   */
  @NonNull
  public final PunchLinePopupBarrageView barragesView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final KiwiText punchTitle;

  @NonNull
  public final KiwiText punchDes;

  @NonNull
  public final KiwiText punchBtn;

  public PunchLinePopupLandscape2Binding(@NonNull LinearLayout rootView,
      @NonNull PunchLinePopupBarrageView barragesView, @NonNull View divider,
      @NonNull RelativeLayout contentView, @NonNull KiwiText punchTitle,
      @NonNull KiwiText punchDes, @NonNull KiwiText punchBtn) {
    this.rootView = rootView;
    this.barragesView = barragesView;
    this.divider = divider;
    this.contentView = contentView;
    this.punchTitle = punchTitle;
    this.punchDes = punchDes;
    this.punchBtn = punchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PunchLinePopupLandscape2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PunchLinePopupLandscape2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the second popup layout with attachToRoot false so that bind receives the layout's
    // own root. A non-null parent still supplies layout params.
    View root = inflater.inflate(2131495335, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PunchLinePopupLandscape2Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296797;
      // If the barrage view is absent, bind stops here and reports this id without searching the
      // other five.
      PunchLinePopupBarrageView barragesView = (PunchLinePopupBarrageView) rootView.findViewById(id);
      if (barragesView == null) {
        break missingId;
      }

      id = 2131296857;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297495;
      // Cast to RelativeLayout; a view of another class with this id makes bind throw
      // ClassCastException instead of the missing-view error.
      RelativeLayout contentView = (RelativeLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = 2131298727;
      KiwiText punchTitle = (KiwiText) rootView.findViewById(id);
      if (punchTitle == null) {
        break missingId;
      }

      id = 2131303513;
      KiwiText punchDes = (KiwiText) rootView.findViewById(id);
      if (punchDes == null) {
        break missingId;
      }

      id = 2131303725;
      KiwiText punchBtn = (KiwiText) rootView.findViewById(id);
      if (punchBtn == null) {
        break missingId;
      }

      // All six lookups succeeded to get here; casting the root to LinearLayout is the last step
      // that can fail.
      return new PunchLinePopupLandscape2Binding((LinearLayout) rootView, barragesView, divider,
          contentView, punchTitle, punchDes, punchBtn);
    }
    // Names the resource for the first id in lookup order that was not found, for example the
    // divider's id when only the divider is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
