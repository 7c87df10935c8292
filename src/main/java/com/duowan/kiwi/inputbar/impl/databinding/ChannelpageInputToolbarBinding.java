/*
 * Binds the input toolbar's banner pager, style bars and spacer view to typed fields. Its only
 * inflate overload adds the channelpage_input_toolbar content straight into a parent supplied by
 * the caller. bind then searches that parent, so the binding's root is the parent itself. bind
 * checks seven ids in a fixed order and throws a NullPointerException naming the first one
 * missing.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.inputbar.impl.view.barragebubble.BarrageBubbleStyleBar;
import com.duowan.kiwi.inputbar.impl.view.barragesuffix.BarrageSuffixStyleBar;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.barragemode.MessageBarrageModeBar;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.bigbarrage.MessageSizeBar;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.MessageStyleBar;
import com.zhpan.bannerview.BannerViewPager;

public final class ChannelpageInputToolbarBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate this is the caller's parent, not a view created from the
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final BarrageBubbleStyleBar bubbleStyleBar;

  @NonNull
  public final MessageBarrageModeBar colorBarrageModeBar;

  @NonNull
  public final MessageSizeBar colorBarrageSizeBar;

  @NonNull
  public final BarrageSuffixStyleBar colorBarrageSuffixStyleBar;

  @NonNull
  public final MessageStyleBar colorStyleBar;

  @NonNull
  public final View paddingEnd;

  public ChannelpageInputToolbarBinding(@NonNull View rootView,
      @NonNull BannerViewPager bannerPager, @NonNull BarrageBubbleStyleBar bubbleStyleBar,
      @NonNull MessageBarrageModeBar colorBarrageModeBar,
      @NonNull MessageSizeBar colorBarrageSizeBar,
      @NonNull BarrageSuffixStyleBar colorBarrageSuffixStyleBar,
      @NonNull MessageStyleBar colorStyleBar, @NonNull View paddingEnd) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.bubbleStyleBar = bubbleStyleBar;
    this.colorBarrageModeBar = colorBarrageModeBar;
    this.colorBarrageSizeBar = colorBarrageSizeBar;
    this.colorBarrageSuffixStyleBar = colorBarrageSuffixStyleBar;
    this.colorStyleBar = colorStyleBar;
    this.paddingEnd = paddingEnd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageInputToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is inflated into parent and parent becomes the root;
    // the message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the returned view is not
    // needed; bind searches parent instead.
    inflater.inflate(R.layout.channelpage_input_toolbar, parent);
    // The binding returned here has parent itself as its getRoot.
    return bind(parent);
  }

  @NonNull
  public static ChannelpageInputToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that was not
    // found. For example, if color_barrage_size_bar is absent, the first three lookups succeed and
    // the message names that fourth id.
    missingId: {
      id = R.id.banner_pager;
      BannerViewPager bannerPager = rootView.findViewById(id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.bubble_style_bar;
      BarrageBubbleStyleBar bubbleStyleBar = rootView.findViewById(id);
      if (bubbleStyleBar == null) {
        break missingId;
      }

      id = R.id.color_barrage_mode_bar;
      MessageBarrageModeBar colorBarrageModeBar = rootView.findViewById(id);
      if (colorBarrageModeBar == null) {
        break missingId;
      }

      id = R.id.color_barrage_size_bar;
      MessageSizeBar colorBarrageSizeBar = rootView.findViewById(id);
      if (colorBarrageSizeBar == null) {
        break missingId;
      }

      id = R.id.color_barrage_suffix_style_bar;
      BarrageSuffixStyleBar colorBarrageSuffixStyleBar = rootView.findViewById(id);
      if (colorBarrageSuffixStyleBar == null) {
        break missingId;
      }

      id = R.id.color_style_bar;
      MessageStyleBar colorStyleBar = rootView.findViewById(id);
      if (colorStyleBar == null) {
        break missingId;
      }

      // Last of the seven checks; the binding is built only when all of them succeed.
      id = R.id.padding_end;
      View paddingEnd = rootView.findViewById(id);
      if (paddingEnd == null) {
        break missingId;
      }

      // rootView is passed uncast, so bind accepts any View type as root.
      return new ChannelpageInputToolbarBinding(rootView, bannerPager, bubbleStyleBar,
          colorBarrageModeBar, colorBarrageSizeBar, colorBarrageSuffixStyleBar, colorStyleBar,
          paddingEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
