/*
 * Gives typed access to twelve child views of a FrameLayout-rooted layout. inflate creates the
 * tree and hands it to bind. bind runs a fixed sequence of findViewById calls, stops and throws at
 * the first absent child, and otherwise builds the binding with every reference non-null. Nothing
 * is cached, so each inflate or bind call yields a new object over the views it is given.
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

import com.duowan.kiwi.base.view.PayAgreeCheckView;
import com.duowan.kiwi.ui.widget.NoScrollListView;
import com.dallevex.kiwiui.widget.KiwiRedDot;
import com.dallevex.kiwiui.widget.KiwiText;

public final class NewRechargeHuyaCoinLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final PayAgreeCheckView payAgreeView;

  @NonNull
  public final NoScrollListView payListView;

  @NonNull
  public final KiwiRedDot redDot;

  @NonNull
  public final FrameLayout tipContainer;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final KiwiText titleText;

  /**
   * The constructor does no checks of its own; the non-null guarantee comes from bind, so direct
   * callers must pass real views in this parameter order.
   */
  public NewRechargeHuyaCoinLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout headerContainer, @NonNull FrameLayout contentContainer,
      @NonNull Button submitButton, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer, @NonNull ScrollView scrollContainer,
      @NonNull PayAgreeCheckView payAgreeView, @NonNull NoScrollListView payListView,
      @NonNull KiwiRedDot redDot, @NonNull FrameLayout tipContainer,
      @NonNull FrameLayout bottomContainer, @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.contentContainer = contentContainer;
    this.submitButton = submitButton;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.scrollContainer = scrollContainer;
    this.payAgreeView = payAgreeView;
    this.payListView = payListView;
    this.redDot = redDot;
    this.tipContainer = tipContainer;
    this.bottomContainer = bottomContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRechargeHuyaCoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRechargeHuyaCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the view is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(2131495065, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRechargeHuyaCoinLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so the failure path after the block can name it.
    int id;
    missingId: {
      // Each of the twelve lookups assigns id before searching, and a null stops the chain. For
      // example, a missing scrollContainer leaves id at its own id, after headerContainer through
      // rightContainer were already found.
      id = 2131296438;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131296439;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = 2131297992;
      // The generic findViewById result is cast to the variable's type, so a child with the right
      // id but another view class throws ClassCastException here rather than being reported as
      // missing.
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131300305;
      LinearLayout leftContainer = rootView.findViewById(id);
      if (leftContainer == null) {
        break missingId;
      }

      id = 2131300306;
      LinearLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = 2131300594;
      ScrollView scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = 2131301344;
      PayAgreeCheckView payAgreeView = rootView.findViewById(id);
      if (payAgreeView == null) {
        break missingId;
      }

      id = 2131301373;
      NoScrollListView payListView = rootView.findViewById(id);
      if (payListView == null) {
        break missingId;
      }

      id = 2131301919;
      KiwiRedDot redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = 2131301922;
      FrameLayout tipContainer = rootView.findViewById(id);
      if (tipContainer == null) {
        break missingId;
      }

      id = 2131301924;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = 2131301933;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the layout's top element
      // is a FrameLayout.
      return new NewRechargeHuyaCoinLayoutBinding((FrameLayout) rootView, headerContainer,
          contentContainer, submitButton, leftContainer, rightContainer, scrollContainer,
          payAgreeView, payListView, redDot, tipContainer, bottomContainer, titleText);
    }
    // Converts the failing id to its resource name; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
