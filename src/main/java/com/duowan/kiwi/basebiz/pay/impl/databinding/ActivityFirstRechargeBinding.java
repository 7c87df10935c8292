/*
 * Binds the activity_first_recharge layout: inflate builds the view tree and bind looks up
 * thirteen child views by id, failing on the first one absent, then passes them with the
 * FrameLayout root to the constructor. The resulting object exposes each view as a final field, so
 * callers reach them without repeated lookups. Both inflate methods end in bind, and bind is the
 * only code here that calls the constructor, which does no checks of its own.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.basebiz.pay.impl.R;
import com.duowan.kiwi.ui.widget.NoScrollListView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityFirstRechargeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText title;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final KiwiImageView banner;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NoScrollListView productList;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final KiwiText tipText;

  /**
   * Stores the given views as they are; nothing here checks them for null, so a binding built
   * directly rather than through bind may hold nulls despite the annotations.
   */
  public ActivityFirstRechargeBinding(@NonNull FrameLayout rootView, @NonNull KiwiText title,
      @NonNull LinearLayout contentLayout, @NonNull Button confirmButton,
      @NonNull Button cancelButton, @NonNull View divider, @NonNull LinearLayout headerLayout,
      @NonNull KiwiImageView banner, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayout giftLayout, @NonNull ScrollView scrollView,
      @NonNull NoScrollListView productList, @NonNull LinearLayout footerLayout,
      @NonNull KiwiText tipText) {
    this.rootView = rootView;
    this.title = title;
    this.contentLayout = contentLayout;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.banner = banner;
    this.priceLayout = priceLayout;
    this.giftLayout = giftLayout;
    this.scrollView = scrollView;
    this.productList = productList;
    this.footerLayout = footerLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand lets bind receive the layout's own
    // root; with attach true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_first_recharge, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstRechargeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name
    int id;
    // Lookups run in a fixed order and each break leaves the labeled block at the first null
    // result, skipping the rest; for example, if title is found but content_layout is not, id
    // still holds R.id.content_layout and the exception below names that view, even if later views
    // are missing too.
    missingId: {
      id = R.id.title;
      // findViewById searches rootView and its descendants; assigning to KiwiText casts the
      // result, so a view of another type with this id throws ClassCastException rather than being
      // reported as missing.
      KiwiText title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(R.id.header_layout);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      KiwiImageView banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = rootView.findViewById(R.id.price_layout);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      LinearLayout giftLayout = rootView.findViewById(R.id.gift_layout);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.product_list;
      NoScrollListView productList = rootView.findViewById(R.id.product_list);
      if (productList == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = rootView.findViewById(R.id.footer_layout);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.tip_text;
      KiwiText tipText = rootView.findViewById(R.id.tip_text);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new ActivityFirstRechargeBinding((FrameLayout) rootView, title, contentLayout,
          confirmButton, cancelButton, divider, headerLayout, banner, priceLayout, giftLayout,
          scrollView, productList, footerLayout, tipText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
