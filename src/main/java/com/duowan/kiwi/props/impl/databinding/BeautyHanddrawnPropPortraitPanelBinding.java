/*
 * Binds a panel layout whose root is a ConstraintLayout, exposing its buttons, texts, icons, mask
 * views, groups and custom panel views as typed fields. The inflate overloads inflate the layout
 * and pass the root to bind. bind finds eighteen children by id in field order and casts each to
 * its declared type; the first null aborts with a NullPointerException naming that id.
 * rlPropertyContent is never looked up but set to the root itself, so the twenty fields hold
 * nineteen distinct views.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.impl.PropertyMoneyView;
import com.duowan.kiwi.props.impl.view.PortraitPropertyPager;
import com.duowan.kiwi.props.impl.view.PropertyDetailPanel;
import com.duowan.kiwi.props.impl.view.handdrawn.PropertyHandDrawnView;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class BeautyHanddrawnPropPortraitPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so bind does no cast on it and accepts any view type under this id.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final Button btnDrawAgain;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of the views it
   * references, not of a container.
   */
  @NonNull
  public final Group compactModeGroup;

  /**
   * The three masks are plain Views, like anchor, so only their presence is checked and not their
   * type.
   */
  @NonNull
  public final View compactModeMask1;

  @NonNull
  public final View compactModeMask2;

  @NonNull
  public final View compactModeMask3;

  @NonNull
  public final KiwiAnimationView effectView;

  @NonNull
  public final Group fullModeGroup;

  @NonNull
  public final PropertyHandDrawnView graffitiPanel;

  @NonNull
  public final KiwiImageView icon1;

  @NonNull
  public final KiwiImageView icon2;

  @NonNull
  public final KiwiImageView icon3;

  @NonNull
  public final PropertyMoneyView money;

  @NonNull
  public final PropertyDetailPanel propertyPanel;

  @NonNull
  public final PortraitPropertyPager propertyView;

  /**
   * This is the same object as rootView, not a separate child, so any change made through one is
   * seen through the other.
   */
  @NonNull
  public final ConstraintLayout rlPropertyContent;

  @NonNull
  public final KiwiText tvBigBrush;

  @NonNull
  public final KiwiText tvSmallBrush;

  @NonNull
  public final KiwiText tvStartDrawing;

  /**
   * Takes rootView and rlPropertyContent as separate parameters, although bind passes the same
   * ConstraintLayout for both.
   */
  public BeautyHanddrawnPropPortraitPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchor, @NonNull Button btnDrawAgain, @NonNull Group compactModeGroup,
      @NonNull View compactModeMask1, @NonNull View compactModeMask2, @NonNull View compactModeMask3,
      @NonNull KiwiAnimationView effectView, @NonNull Group fullModeGroup,
      @NonNull PropertyHandDrawnView graffitiPanel, @NonNull KiwiImageView icon1,
      @NonNull KiwiImageView icon2, @NonNull KiwiImageView icon3, @NonNull PropertyMoneyView money,
      @NonNull PropertyDetailPanel propertyPanel, @NonNull PortraitPropertyPager propertyView,
      @NonNull ConstraintLayout rlPropertyContent, @NonNull KiwiText tvBigBrush,
      @NonNull KiwiText tvSmallBrush, @NonNull KiwiText tvStartDrawing) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.btnDrawAgain = btnDrawAgain;
    this.compactModeGroup = compactModeGroup;
    this.compactModeMask1 = compactModeMask1;
    this.compactModeMask2 = compactModeMask2;
    this.compactModeMask3 = compactModeMask3;
    this.effectView = effectView;
    this.fullModeGroup = fullModeGroup;
    this.graffitiPanel = graffitiPanel;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.money = money;
    this.propertyPanel = propertyPanel;
    this.propertyView = propertyView;
    this.rlPropertyContent = rlPropertyContent;
    this.tvBigBrush = tvBigBrush;
    this.tvSmallBrush = tvSmallBrush;
    this.tvStartDrawing = tvStartDrawing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautyHanddrawnPropPortraitPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyHanddrawnPropPortraitPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the root still gets layout params from the parent's type. addView
    // attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(2131493104, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautyHanddrawnPropPortraitPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296830;
      // No cast is applied here, so the anchor lookup fails only on absence.
      View anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      id = 2131296950;
      Button btnDrawAgain = (Button) rootView.findViewById(id);
      if (btnDrawAgain == null) {
        break missingId;
      }

      id = 2131297558;
      // Group and every typed view below are cast. A view of the wrong type under one of these ids
      // throws ClassCastException instead of the missing-view error.
      Group compactModeGroup = (Group) rootView.findViewById(id);
      if (compactModeGroup == null) {
        break missingId;
      }

      id = 2131297749;
      View compactModeMask1 = rootView.findViewById(id);
      if (compactModeMask1 == null) {
        break missingId;
      }

      id = 2131297750;
      View compactModeMask2 = rootView.findViewById(id);
      if (compactModeMask2 == null) {
        break missingId;
      }

      id = 2131297751;
      View compactModeMask3 = rootView.findViewById(id);
      if (compactModeMask3 == null) {
        break missingId;
      }

      id = 2131298831;
      KiwiAnimationView effectView = (KiwiAnimationView) rootView.findViewById(id);
      if (effectView == null) {
        break missingId;
      }

      id = 2131298832;
      Group fullModeGroup = (Group) rootView.findViewById(id);
      if (fullModeGroup == null) {
        break missingId;
      }

      id = 2131298846;
      PropertyHandDrawnView graffitiPanel = (PropertyHandDrawnView) rootView.findViewById(id);
      if (graffitiPanel == null) {
        break missingId;
      }

      id = 2131299453;
      KiwiImageView icon1 = (KiwiImageView) rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131299458;
      KiwiImageView icon2 = (KiwiImageView) rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = 2131299462;
      KiwiImageView icon3 = (KiwiImageView) rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }

      id = 2131300862;
      PropertyMoneyView money = (PropertyMoneyView) rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = 2131301665;
      PropertyDetailPanel propertyPanel = (PropertyDetailPanel) rootView.findViewById(id);
      if (propertyPanel == null) {
        break missingId;
      }

      id = 2131301682;
      PortraitPropertyPager propertyView = (PortraitPropertyPager) rootView.findViewById(id);
      if (propertyView == null) {
        break missingId;
      }

      // Assigned from the root without a lookup or a null check, and id is left unchanged, so this
      // step can never be the reported missing view.
      ConstraintLayout rlPropertyContent = (ConstraintLayout) rootView;

      // Lookups resume after the root alias. id is reassigned here, so a missing tvBigBrush
      // reports its own id, not propertyView's.
      id = 2131303168;
      KiwiText tvBigBrush = (KiwiText) rootView.findViewById(id);
      if (tvBigBrush == null) {
        break missingId;
      }

      id = 2131303178;
      KiwiText tvSmallBrush = (KiwiText) rootView.findViewById(id);
      if (tvSmallBrush == null) {
        break missingId;
      }

      id = 2131303179;
      KiwiText tvStartDrawing = (KiwiText) rootView.findViewById(id);
      if (tvStartDrawing == null) {
        break missingId;
      }

      // The root is cast again for rootView. A root that is not a ConstraintLayout would already
      // have failed at the rlPropertyContent cast above.
      return new BeautyHanddrawnPropPortraitPanelBinding((ConstraintLayout) rootView, anchor,
          btnDrawAgain, compactModeGroup, compactModeMask1, compactModeMask2, compactModeMask3,
          effectView, fullModeGroup, graffitiPanel, icon1, icon2, icon3, money, propertyPanel,
          propertyView, rlPropertyContent, tvBigBrush, tvSmallBrush, tvStartDrawing);
    }
    // Only the first missing view is reported. For example, with icon2 and money both absent, the
    // message names icon2 because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
