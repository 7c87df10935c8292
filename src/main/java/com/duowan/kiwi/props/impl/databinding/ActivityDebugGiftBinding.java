/*
 * Holds typed references to the views of one inflated layout, so callers can reach them without
 * doing their own lookups. Either inflate overload inflates the layout and hands the new root to
 * bind. bind looks up fourteen child views by id, casts each to its declared type, and passes them
 * with the root to the constructor. If any lookup returns null, bind throws before a binding
 * exists, so a returned binding always has every field set.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.channel.effect.api.widget.GiftEffectArea;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityDebugGiftBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final ScrollView buttonLayout;

  @NonNull
  public final EditText editGift;

  @NonNull
  public final KiwiImageView giftIv;

  @NonNull
  public final GiftEffectArea giftView;

  @NonNull
  public final FrameLayout giftViewSmall;

  @NonNull
  public final KiwiText textView;

  @NonNull
  public final KiwiText textView1;

  @NonNull
  public final KiwiText textView2;

  /**
   * Stores the given references with no lookup or check of its own; bind is the path that first
   * verifies every view exists.
   */
  public ActivityDebugGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button button, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button4, @NonNull Button button5,
      @NonNull ScrollView buttonLayout, @NonNull EditText editGift, @NonNull KiwiImageView giftIv,
      @NonNull GiftEffectArea giftView, @NonNull FrameLayout giftViewSmall,
      @NonNull KiwiText textView, @NonNull KiwiText textView1, @NonNull KiwiText textView2) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.button = button;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.buttonLayout = buttonLayout;
    this.editGift = editGift;
    this.giftIv = giftIv;
    this.giftView = giftView;
    this.giftViewSmall = giftViewSmall;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_* attributes are not
    // turned into layout params until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params suited
    // to the parent's type without adding the view. The addView below does the attaching, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131492954, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // In both the attached and detached cases, the binding's root is the inflated view itself, not
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDebugGiftBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. When a break leaves the block, it still holds the id
    // of the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block. Reaching the return at its end means
    // all fourteen views were found.
    missingId: {
      id = R.id.bottom;
      // If a view exists under this id but has another type, this throws ClassCastException here
      // rather than reaching the missing-view error.
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131296956;
      Button button = (Button) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131296965;
      Button button2 = (Button) rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = 2131296985;
      Button button3 = (Button) rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = 2131296995;
      Button button4 = (Button) rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = 2131297014;
      Button button5 = (Button) rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = 2131297659;
      ScrollView buttonLayout = (ScrollView) rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131297865;
      EditText editGift = (EditText) rootView.findViewById(id);
      if (editGift == null) {
        break missingId;
      }

      id = 2131299284;
      KiwiImageView giftIv = (KiwiImageView) rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      id = 2131299945;
      GiftEffectArea giftView = (GiftEffectArea) rootView.findViewById(id);
      if (giftView == null) {
        break missingId;
      }

      id = 2131299948;
      FrameLayout giftViewSmall = (FrameLayout) rootView.findViewById(id);
      if (giftViewSmall == null) {
        break missingId;
      }

      id = R.id.title;
      KiwiText textView = (KiwiText) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131303332;
      KiwiText textView1 = (KiwiText) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131303334;
      KiwiText textView2 = (KiwiText) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast without a check, so bind only succeeds on a view whose root is a
      // RelativeLayout.
      return new ActivityDebugGiftBinding((RelativeLayout) rootView, bottomLayout, button, button2,
          button3, button4, button5, buttonLayout, editGift, giftIv, giftView, giftViewSmall,
          textView, textView1, textView2);
    }
    // getResourceName turns the stored int id into its package:type/entry name. For example, a
    // missing giftIv makes the message end with that view's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
