/*
 * Bottom-to-top layout: the start decoration sits at the bottom, the end decoration at the top,
 * and the content sits between them, everything centered horizontally. The noble marker space adds
 * EAST_EGG_SPACE at the top, pushing down both the end decoration and the content. All positions
 * are computed from the composite and content bitmap sizes after rendering, together with the
 * fixed dimensions of the base class.
 */
package com.duowan.kiwi.barrage.api.drawer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.kiwi.barrage.api.item.BarrageDecoInfo;
import com.duowan.kiwi.close.CloseableCleaner;

public class BarrageDecoViewBTT extends AbstractDecoLayout {

    public BarrageDecoViewBTT(Context context, CloseableCleaner cleaner) {
        super(context, cleaner);
    }

    /**
     * Chosen when info.mBgBitmap is non-null, yet this returns the separate bottom-to-top bitmap.
     */
    @Override
    public Bitmap getBgBitmap(BarrageDecoInfo info){
        return info.mBgBTTBitmap;
    }

    @Override
    public int getStartDecoLeft(boolean shouldShowEastEggSpace, Bitmap compositBitmap, Bitmap contentBitmap) {
        // Horizontally centered; a composite 100 px wide with a 30 px icon gives (100 - 30) / 2 =
        // 35.
        return (compositBitmap.getWidth() - DECO_IMG_WIDTH)/2;
    }

    @Override
    public int getStartDecoTop(boolean shouldShowEastEggSpace, Bitmap compositBitmap, Bitmap contentBitmap) {
        // Anchored to the bottom edge, inset by the frame padding.
        return compositBitmap.getHeight() - DECO_IMG_WIDTH - FRAME_PADDING;
    }

    @Override
    public int getEndDecoLeft(boolean shouldShowEastEggSpace, Bitmap compositBitmap, Bitmap contentBitmap) {
        return (compositBitmap.getWidth() - DECO_IMG_WIDTH)/2;
    }

    @Override
    public int getEndDecoTop(boolean shouldShowEastEggSpace, Bitmap compositBitmap, Bitmap contentBitmap) {
        // Anchored to the top, pushed down by the marker space for noble items; with FRAME_PADDING
        // 4 and EAST_EGG_SPACE 10, the result is 14 for noble and 4 otherwise.
        return shouldShowEastEggSpace ? FRAME_PADDING + EAST_EGG_SPACE : FRAME_PADDING;
    }

    @Override
    public int getContentStart(boolean shouldShowEastEggSpace, Bitmap compositBitmap, Bitmap contentBitmap) {
        // Centers the content; a composite 120 px wide with 80 px content gives 20.
        return (compositBitmap.getWidth() - contentBitmap.getWidth())/2;
    }
    @Override
    public int getContentTop(boolean shouldShowEastEggSpace, Bitmap compositBitmap, Bitmap contentBitmap) {
        // Stacks from the top: frame padding, the end icon slot if shown, content padding, then
        // the marker space if noble. For example, with values 4, 20, 6 and 10, the top is 40 for a
        // noble item with an end icon and 30 without the noble marker.
        return shouldShowEastEggSpace ? FRAME_PADDING + (mShowEndDeco ? DECO_IMG_WIDTH : 0) + DECO_CONTENT_LEFT_RIGHT_PADDING + EAST_EGG_SPACE
                : FRAME_PADDING + (mShowEndDeco ? DECO_IMG_WIDTH : 0) + DECO_CONTENT_LEFT_RIGHT_PADDING;
    }

    /**
     * Inflates directly into this layout and fills in the child view references that the base
     * class uses; runs from the base constructor.
     */
    @Override
    public void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.view_barrage_deco_btt, this, true);
        mIvBg = contentView.findViewById(R.id.iv_bg);
        mBarrageFrame = contentView.findViewById(R.id.barrage_frame);
        mStartIv = contentView.findViewById(R.id.start_img);
        mEndIv = contentView.findViewById(R.id.end_img);
        mIvContent = contentView.findViewById(R.id.iv_content);
        mEastEggIv = contentView.findViewById(R.id.feed_east_egg_icon_tip);
        mEastEggSpace = contentView.findViewById(R.id.east_egg_space);
    }

    @Override
    public void setDecoVisibility(boolean showStart, boolean showEnd) {
        mStartIv.setVisibility(showStart ? View.VISIBLE : View.GONE);
        mEndIv.setVisibility(showEnd ? View.VISIBLE : View.GONE);
        // A bottom margin on the background leaves room for the start icon below it; without a
        // start icon the margin is 0.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.bottomMargin = showStart ? DECO_MARGIN : 0;
        }
    }

    @Override
    public void setBgSizeByContent(Bitmap contentBitmap) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
        if (layoutParams != null) {
            // Background width is the content width, but never less than BG_MIN_WIDTH_OR_HEIGHT;
            // with a minimum of 80, content 50 px wide gives 80 and content 120 px wide gives 120.
            if (contentBitmap.getWidth() > BG_MIN_WIDTH_OR_HEIGHT){
                layoutParams.width = contentBitmap.getWidth();
            } else {
                layoutParams.width = BG_MIN_WIDTH_OR_HEIGHT;
            }
        }
    }
}
