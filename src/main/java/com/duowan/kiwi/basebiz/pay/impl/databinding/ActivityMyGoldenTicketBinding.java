/*
 * Binds the activity_my_golden_ticket layout: bind finds six required children by id, in order,
 * and builds the binding with the LinearLayout root. One child, emptyLayout, is not passed as a
 * plain view but handed to EmptyBinding.bind, and that result goes to the constructor alongside
 * the others. Any missing child stops the lookup with a NullPointerException that names it.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.databinding.EmptyBinding;
import com.duowan.kiwi.basebiz.pay.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityMyGoldenTicketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText titleText;

  /**
   * Typed as a plain Button, so any Button subclass with id action_button is accepted.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final KiwiText countText;

  @NonNull
  public final KiwiText emptyText;

  @NonNull
  public final ListView ticketList;

  /**
   * Assigns the fields without checking them, so bind is the place that guarantees they were
   * found.
   */
  public ActivityMyGoldenTicketBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText titleText, @NonNull Button actionButton, @NonNull EmptyBinding emptyLayout,
      @NonNull KiwiText countText, @NonNull KiwiText emptyText, @NonNull ListView ticketList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.countText = countText;
    this.emptyText = emptyText;
    this.ticketList = ticketList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGoldenTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGoldenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; attachToParent then adds it by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_golden_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGoldenTicketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.title;
      KiwiText titleText = rootView.findViewById(R.id.title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = rootView.findViewById(R.id.action_button);
      if (actionButton == null) {
        break missingId;
      }

      // Checked before count_text, so when both are absent the error names emptyLayout.
      id = R.id.emptyLayout;
      View emptyLayout = rootView.findViewById(R.id.emptyLayout);
      if (emptyLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so EmptyBinding.bind always receives a found view.
      EmptyBinding binding_emptyLayout = EmptyBinding.bind(emptyLayout);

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

      id = R.id.ticket_list;
      ListView ticketList = rootView.findViewById(R.id.ticket_list);
      if (ticketList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMyGoldenTicketBinding((LinearLayout) rootView, titleText, actionButton,
          binding_emptyLayout, countText, emptyText, ticketList);
    }
    // id still holds the id of the lookup that failed when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
