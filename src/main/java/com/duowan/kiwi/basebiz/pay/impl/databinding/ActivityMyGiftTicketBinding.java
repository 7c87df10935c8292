/*
 * Binds the activity_my_gift_ticket layout, whose LinearLayout root holds eight required child
 * views. inflate builds the tree and defers to bind, which finds each child by id in a fixed
 * order, stops at the first one missing with a NullPointerException naming it, and otherwise
 * passes all of them to the constructor.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.basebiz.pay.impl.R;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityMyGiftTicketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under R.id.title, not an id matching the field name, so a missing view here is
   * reported as title.
   */
  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiButton actionButton;

  @NonNull
  public final KiwiText countText;

  @NonNull
  public final KiwiText emptyText;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ListView ticketList;

  @NonNull
  public final KiwiText hintText;

  @NonNull
  public final KiwiText footerText;

  /**
   * Keeps the references unchecked; only bind verifies that each view was found.
   */
  public ActivityMyGiftTicketBinding(@NonNull LinearLayout rootView, @NonNull KiwiText titleText,
      @NonNull KiwiButton actionButton, @NonNull KiwiText countText, @NonNull KiwiText emptyText,
      @NonNull LinearLayout listLayout, @NonNull ListView ticketList, @NonNull KiwiText hintText,
      @NonNull KiwiText footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.countText = countText;
    this.emptyText = emptyText;
    this.listLayout = listLayout;
    this.ticketList = ticketList;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGiftTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGiftTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached below so that root
    // stays the layout's own top view, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_my_gift_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGiftTicketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name
    int id;
    // If count_text were absent, the search would stop there with id equal to R.id.count_text;
    // empty_text and the views after it would not be looked up.
    missingId: {
      id = R.id.title;
      KiwiText titleText = rootView.findViewById(R.id.title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      // A view with this id that is not a KiwiButton fails the implicit cast with
      // ClassCastException.
      KiwiButton actionButton = rootView.findViewById(R.id.action_button);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.count_text;
      KiwiText countText = rootView.findViewById(R.id.count_text);
      if (countText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      KiwiText emptyText = rootView.findViewById(R.id.empty_text);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = rootView.findViewById(R.id.list_layout);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.ticket_list;
      ListView ticketList = rootView.findViewById(R.id.ticket_list);
      if (ticketList == null) {
        break missingId;
      }

      id = R.id.hint_text;
      KiwiText hintText = rootView.findViewById(R.id.hint_text);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      KiwiText footerText = rootView.findViewById(R.id.footer_text);
      if (footerText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityMyGiftTicketBinding((LinearLayout) rootView, titleText, actionButton,
          countText, emptyText, listLayout, ticketList, hintText, footerText);
    }
    // Reached only after a break; id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
