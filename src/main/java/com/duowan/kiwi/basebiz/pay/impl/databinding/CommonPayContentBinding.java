/*
 * Holds direct references to the 28 child views of one layout plus its ConstraintLayout root, so
 * callers reach them without repeated lookups. Callers get an instance from either inflate
 * overload, which inflates the layout and hands its root to bind, or by calling bind on a view
 * tree that already exists. bind looks up every child by ID in a fixed order. It either passes all
 * of them to the constructor or throws, naming the first ID it could not find, so bind never
 * returns a binding that holds a null view. Every field is final and set once in the constructor.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.safe.SafeSimpleDraweeView;
import com.duowan.kiwi.ui.widget.NoScrollListView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.duowan.kiwi.basebiz.pay.impl.R;

public final class CommonPayContentBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns this same object rather
   * than anything found by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers, but bind treats them like any other child,
   * so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SafeSimpleDraweeView leftImage;

  @NonNull
  public final SafeSimpleDraweeView rightImage;

  @NonNull
  public final KiwiImageView leftImageTag;

  @NonNull
  public final NoScrollListView listView;

  @NonNull
  public final KiwiImageView rightImageTag;

  @NonNull
  public final KiwiText typeRule;

  @NonNull
  public final KiwiText typeRuleDesc;

  @NonNull
  public final KiwiText typeRuleHaiMa;

  @NonNull
  public final KiwiText typeRuleHaiMaDetail;

  /**
   * Typed as plain View rather than a text or image widget, so only View methods are reachable
   * through this field without a cast.
   */
  @NonNull
  public final View typeRuleHaiMaLine;

  @NonNull
  public final KiwiText typeRuleHaiMaRed;

  @NonNull
  public final KiwiText footerText;

  @NonNull
  public final KiwiText priceText;

  @NonNull
  public final SafeSimpleDraweeView firstImage;

  @NonNull
  public final SafeSimpleDraweeView ivPayAd;

  @NonNull
  public final KiwiText tvOriginalPrice;

  @NonNull
  public final KiwiText tvBizContent;

  @NonNull
  public final KiwiText tvBizSubtitle;

  @NonNull
  public final KiwiImageView ivSubtitleMore;

  @NonNull
  public final FrameLayout customBizLayout;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final KiwiText detailText;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final SafeSimpleDraweeView secondIcon;

  @NonNull
  public final KiwiText contentText;

  public CommonPayContentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FrameLayout container, @NonNull Guideline guideline,
      @NonNull SafeSimpleDraweeView leftImage, @NonNull SafeSimpleDraweeView rightImage,
      @NonNull KiwiImageView leftImageTag, @NonNull NoScrollListView listView,
      @NonNull KiwiImageView rightImageTag, @NonNull KiwiText typeRule,
      @NonNull KiwiText typeRuleDesc, @NonNull KiwiText typeRuleHaiMa,
      @NonNull KiwiText typeRuleHaiMaDetail, @NonNull View typeRuleHaiMaLine,
      @NonNull KiwiText typeRuleHaiMaRed, @NonNull KiwiText footerText, @NonNull KiwiText priceText, @NonNull SafeSimpleDraweeView firstImage, @NonNull SafeSimpleDraweeView ivPayAd, @NonNull KiwiText tvOriginalPrice, @NonNull KiwiText tvBizContent, @NonNull KiwiText tvBizSubtitle, @NonNull KiwiImageView ivSubtitleMore, @NonNull FrameLayout customBizLayout, @NonNull KiwiText subtitleText, @NonNull KiwiText detailText, @NonNull KiwiText titleText, @NonNull SafeSimpleDraweeView secondIcon, @NonNull KiwiText contentText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.container = container;
    this.guideline = guideline;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.leftImageTag = leftImageTag;
    this.listView = listView;
    this.rightImageTag = rightImageTag;
    this.typeRule = typeRule;
    this.typeRuleDesc = typeRuleDesc;
    this.typeRuleHaiMa = typeRuleHaiMa;
    this.typeRuleHaiMaDetail = typeRuleHaiMaDetail;
    this.typeRuleHaiMaLine = typeRuleHaiMaLine;
    this.typeRuleHaiMaRed = typeRuleHaiMaRed;
    this.footerText = footerText;
    this.priceText = priceText;
    this.firstImage = firstImage;
    this.ivPayAd = ivPayAd;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvBizContent = tvBizContent;
    this.tvBizSubtitle = tvBizSubtitle;
    this.ivSubtitleMore = ivSubtitleMore;
    this.customBizLayout = customBizLayout;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.titleText = titleText;
    this.secondIcon = secondIcon;
    this.contentText = contentText;
  }

  /**
   * Satisfies ViewBinding by returning the root already typed as ConstraintLayout, so callers need
   * no cast to use it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and attachToParent false, so the
   * returned root is attached to nothing.
   */
  @NonNull
  public static CommonPayContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so that the parent, if given, only supplies layout
    // params. If LayoutInflater attached the view itself it would return the parent, so attaching
    // is done by hand below and bind receives this layout's own root.
    View root = inflater.inflate(2131493291, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after attaching, so if bind throws, the inflated view has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all 28 IDs and whose own class is ConstraintLayout.
   * The root is cast only after every lookup succeeds, so a wrong root type surfaces as
   * ClassCastException rather than as the missing-view error.
   */
  @NonNull
  public static CommonPayContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the labelled block to the error path while id still holds the
    // failing ID. The success path returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      // Lookups run in the order written, and the first null one ends them. For example, if both
      // barrier and listView are absent, the message names barrier's ID and listView is never
      // checked.
      id = 2131296798;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131297566;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131298840;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131299523;
      SafeSimpleDraweeView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131299722;
      SafeSimpleDraweeView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131299804;
      KiwiImageView leftImageTag = rootView.findViewById(id);
      if (leftImageTag == null) {
        break missingId;
      }

      id = 2131301373;
      NoScrollListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = 2131301382;
      KiwiImageView rightImageTag = rootView.findViewById(id);
      if (rightImageTag == null) {
        break missingId;
      }

      id = 2131303249;
      KiwiText typeRule = rootView.findViewById(id);
      if (typeRule == null) {
        break missingId;
      }

      id = 2131303250;
      KiwiText typeRuleDesc = rootView.findViewById(id);
      if (typeRuleDesc == null) {
        break missingId;
      }

      id = 2131303251;
      KiwiText typeRuleHaiMa = rootView.findViewById(id);
      if (typeRuleHaiMa == null) {
        break missingId;
      }

      id = 2131303666;
      KiwiText typeRuleHaiMaDetail = rootView.findViewById(id);
      if (typeRuleHaiMaDetail == null) {
        break missingId;
      }

      id = 2131303672;
      View typeRuleHaiMaLine = rootView.findViewById(id);
      if (typeRuleHaiMaLine == null) {
        break missingId;
      }

      id = 2131303674;
      KiwiText typeRuleHaiMaRed = rootView.findViewById(id);
      if (typeRuleHaiMaRed == null) {
        break missingId;
      }

      // From here on the IDs come from the module's R class instead of integer literals; both
      // kinds go through the same findViewById call and null check.
      id = R.id.footer_text;
      KiwiText footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.price_text;
      KiwiText priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.first_image;
      SafeSimpleDraweeView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_pay_ad;
      SafeSimpleDraweeView ivPayAd = rootView.findViewById(id);
      if (ivPayAd == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      KiwiText tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_biz_content;
      KiwiText tvBizContent = rootView.findViewById(id);
      if (tvBizContent == null) {
        break missingId;
      }

      id = R.id.tv_biz_subtitle;
      KiwiText tvBizSubtitle = rootView.findViewById(id);
      if (tvBizSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_subtitle_more;
      KiwiImageView ivSubtitleMore = rootView.findViewById(id);
      if (ivSubtitleMore == null) {
        break missingId;
      }

      id = R.id.custom_biz_layout;
      FrameLayout customBizLayout = rootView.findViewById(id);
      if (customBizLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      KiwiText detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.second_icon;
      SafeSimpleDraweeView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.content_text;
      KiwiText contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The arguments follow the constructor's parameter
      // order exactly, and many share a type, so adding or moving a view means changing the
      // fields, the constructor and this call together.
      return new CommonPayContentBinding((ConstraintLayout) rootView, barrier, container, guideline,
          leftImage, rightImage, leftImageTag, listView, rightImageTag, typeRule, typeRuleDesc,
          typeRuleHaiMa, typeRuleHaiMaDetail, typeRuleHaiMaLine, typeRuleHaiMaRed, footerText, priceText, firstImage, ivPayAd, tvOriginalPrice, tvBizContent, tvBizSubtitle, ivSubtitleMore, customBizLayout, subtitleText, detailText, titleText, secondIcon, contentText);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message;
    // if the ID is not a known resource it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull return contract; concat joins
    // the fixed prefix and the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
