/*
 * Renders one filter tag as a name plus optional icons chosen by the tag's type, inflated from its
 * own layout into this frame. updateTag reads the FilterTag, sets the name and passes the image
 * URL and type to updateIcons. updateIcons picks the icon flags and a left padding, and
 * setIconVisibility then shows exactly the views whose bits are set. The subtitle-style
 * constructor removes the background and icon margins and sets its own horizontal padding;
 * useSubTitleStyle then stops later padding and spacer changes from undoing that layout. The
 * padding constants are read from BaseApp.gContext when the class loads, so that context must
 * already be set.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.legacy.widget.Space;

import com.duowan.HUYA.FilterTag;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiRedDot;

import app.core.ImageConfigConstants;

public class TagItemView extends FrameLayout {
    /**
     * Bit flags combined with OR; each icon view is visible only when its bit is set, so
     * SHOW_VIDEO_ICON | SHOW_PLACEHOLDER (0x0C) shows the video icon and the spacer and hides the
     * rest.
     */
    public final static int SHOW_SMALL_ICON = 0x01;
    public final static int SHOW_BIG_ICON = 0x02;
    public final static int SHOW_PLACEHOLDER = 0x04;
    public final static int SHOW_VIDEO_ICON = 0x08;
    public final static int SHOW_NORMAL_ICON = 0x10;
    /**
     * subTitle 的style，前后间距
     */
    public final static int SUB_TITLE_STYLE_PADDING_HORIZONTAL = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165482);
    /**
     * subTitle 的style，首尾元素的前后间距
     */
    public final static int SUB_TITLE_STYLE_FIRST_AND_LAST_ELEMENT_PADDING_HORIZONTAL = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.view_dimen_60);

    public SimpleDraweeView mSmallIcon;
    public SimpleDraweeView normalIcon;
    public SimpleDraweeView mBigIcon;
    public SimpleDraweeView mVideoIcon;
    public Space mPlaceholderSpace;
    public TextView mTagNameTv;
    public KiwiRedDot mKiwiRedDot;
    public LinearLayout tagBg;
    /**
     * Set to true only by the four-argument constructor, after initView has already run with it
     * false.
     */
    public boolean useSubTitleStyle = false;

    public TagItemView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Delegates first, so all child views exist before their layout params are changed.
     */
    public TagItemView(@NonNull Context context, boolean useSubTitleStyle, boolean isFirst, boolean isLast) {
        this(context, null);
        this.useSubTitleStyle = useSubTitleStyle;
        if (useSubTitleStyle) {
            tagBg.setBackground(null);
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) mTagNameTv.getLayoutParams();
            layoutParams.rightMargin = 0;
            mTagNameTv.setLayoutParams(layoutParams);

            MarginLayoutParams layoutParams2 = (MarginLayoutParams) mSmallIcon.getLayoutParams();
            layoutParams2.leftMargin = 0;
            mSmallIcon.setLayoutParams(layoutParams2);

            MarginLayoutParams layoutParams6 = (MarginLayoutParams) mBigIcon.getLayoutParams();
            layoutParams6.leftMargin = 0;
            mBigIcon.setLayoutParams(layoutParams6);

            MarginLayoutParams layoutParams3 = (MarginLayoutParams) normalIcon.getLayoutParams();
            layoutParams3.leftMargin = 0;
            normalIcon.setLayoutParams(layoutParams3);

            // Hidden here for as long as the view lives, since setIconVisibility leaves the spacer
            // alone in this style.
            mPlaceholderSpace.setVisibility(GONE);
            // The first item gets the first-and-last padding on its left and the last item gets it
            // on its right; an item that is both gets it on both sides, and all others use the
            // regular subtitle padding.
            setPadding(isFirst ? SUB_TITLE_STYLE_FIRST_AND_LAST_ELEMENT_PADDING_HORIZONTAL : SUB_TITLE_STYLE_PADDING_HORIZONTAL,
                    0,
                    isLast ? SUB_TITLE_STYLE_FIRST_AND_LAST_ELEMENT_PADDING_HORIZONTAL : SUB_TITLE_STYLE_PADDING_HORIZONTAL,
                    0);
        }
    }

    public TagItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public final void initView() {
        // Inflates into this frame and attaches the result, so findViewById finds the children
        // directly.
        LayoutInflater.from(getContext()).inflate(R.layout.view_tag_item_layout, this, true);
        mSmallIcon = findViewById(R.id.iv_tag_icon);
        normalIcon = findViewById(R.id.iv_tag_normal_icon);
        mBigIcon = findViewById(R.id.iv_big_icon);
        mVideoIcon = findViewById(R.id.iv_video_icon);
        mPlaceholderSpace = findViewById(R.id.icon_placeholder);
        mTagNameTv = findViewById(2131302901);
        mKiwiRedDot = findViewById(R.id.tag_kiwi_red_dot);
        tagBg = findViewById(R.id.ll_tag_bg);
    }

    public final void updateIcons(String imageUrl, int iType) {
        // A null or empty URL shows only the spacer and leaves the padding as it was.
        if (TextUtils.isEmpty(imageUrl)) {
            setIconVisibility(SHOW_PLACEHOLDER);
            return;
        }
        // Types 0 and 10 both use the view_dimen_115 left padding but fill different icon views.
        // Type 1 uses the big icon with view_dimen_140, and type 2 shows the video icon beside the
        // spacer with no padding. Any other type falls back to the spacer alone with no padding.
        switch (iType) {
            case 0:
                setIconVisibility(SHOW_SMALL_ICON);
                ImageLoader.getInstance().displayImage(imageUrl, mSmallIcon, ((ImageConfigConstants.DisplayConfigs) null).centerInsideConfig);
                setLeftPadding(BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.view_dimen_115));
                break;
            case 1:
                setIconVisibility(SHOW_BIG_ICON);
                setLeftPadding(BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.view_dimen_140));
                ImageLoader.getInstance().displayImage(imageUrl, mBigIcon, ((ImageConfigConstants.DisplayConfigs) null).centerInsideAltConfig);
                break;
            case 2:
                setLeftPadding(0);
                setIconVisibility(SHOW_VIDEO_ICON | SHOW_PLACEHOLDER);
                ImageLoader.getInstance().displayImage(imageUrl, mVideoIcon, ((ImageConfigConstants.DisplayConfigs) null).liveCoverConfig);
                break;
            case 10:
                setIconVisibility(SHOW_NORMAL_ICON);
                ImageLoader.getInstance().displayImage(imageUrl, normalIcon, ((ImageConfigConstants.DisplayConfigs) null).centerInsideConfig);
                setLeftPadding(BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.view_dimen_115));
                break;
            default:
                setLeftPadding(0);
                setIconVisibility(SHOW_PLACEHOLDER);
                break;
        }
    }

    /**
     * Does nothing in subtitle style, so the constructor's padding survives icon updates;
     * otherwise it also sets the top, right and bottom padding to zero.
     */
    private void setLeftPadding(int padding) {
        if (useSubTitleStyle) {
            return;
        }
        setPadding(padding, 0, 0, 0);
    }

    public final void setIconVisibility(int flag) {
        // An exception from any child is logged, not thrown, so the views after it in this
        // sequence keep their old visibility.
        try {
            mSmallIcon.setVisibility((flag & SHOW_SMALL_ICON) == SHOW_SMALL_ICON ? VISIBLE : GONE);
            normalIcon.setVisibility((flag & SHOW_NORMAL_ICON) == SHOW_NORMAL_ICON ? VISIBLE : GONE);
            mBigIcon.setVisibility((flag & SHOW_BIG_ICON) == SHOW_BIG_ICON ? VISIBLE : GONE);
            // In subtitle style the spacer stays GONE whatever the flag says.
            if (!useSubTitleStyle) {
                mPlaceholderSpace.setVisibility((flag & SHOW_PLACEHOLDER) == SHOW_PLACEHOLDER ? VISIBLE : GONE);
            }
            mVideoIcon.setVisibility((flag & SHOW_VIDEO_ICON) == SHOW_VIDEO_ICON ? VISIBLE : GONE);
        } catch (Exception e) {
            KLog.error("TagItemView", e);
        }
    }

    @Override
    public void setSelected(boolean isSelected) {
        // The base call is wrapped so that a failure there still lets the bold state below follow
        // the selection.
        try {
            super.setSelected(isSelected);
        } catch (Exception e) {
            KLog.error("TagItemView", e);
        }
        mTagNameTv.getPaint().setFakeBoldText(isSelected);
    }

    public void setTagBackground(int backgroundResId) {
        tagBg.setBackgroundResource(backgroundResId);
    }

    /**
     * Takes a color resource and applies it as a state list, so the color can vary with view
     * states such as selection.
     */
    public void setTextColor(@ColorRes int textColor) {
        mTagNameTv.setTextColor(ContextCompat.getColorStateList(getContext(), textColor));
    }

    public void setTextSize(int textSize) {
        // TextView.setTextSize(float) treats the value as scaled pixels (sp).
        mTagNameTv.setTextSize(textSize);
    }

    public void showRedPoint(boolean show) {
        mKiwiRedDot.setVisibility(show ? VISIBLE : GONE);
    }

    public void updateTag(FilterTagNode filterTagNode) {
        // A null node or a null tag leaves the view unchanged.
        if (filterTagNode == null) {
            return;
        }
        FilterTag filterTag = filterTagNode.getFilterTag();
        if (filterTag == null) {
            return;
        }
        mTagNameTv.setText(filterTag.sName);
        updateIcons(filterTag.sImage, filterTag.iType);
    }
}
