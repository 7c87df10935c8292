/*
 * Lays out decorations for a top-to-bottom barrage. After init fills the inherited view fields
 * from its layout, the start decoration sits at the top of the background bitmap, the content
 * below it, and the end decoration at the bottom, lifted by the egg space when hasEMoSet is true.
 * Compared with the horizontal variants, the axes swap. The background width follows the content,
 * the start margin is a top margin, and horizontal positions are centered while vertical ones
 * accumulate.
 */
package com.duowan.kiwi.barrage.api.drawer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.duowan.kiwi.barrage.api.item.BarrageDecoInfo;
import com.duowan.kiwi.close.CloseableCleaner;

public class BarrageDecoViewTTB extends AbstractDecoLayout {
    @Override
    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(2131494704, this, true);
        mIvBg = view.findViewById(R.id.iv_bg);
        mBarrageFrame = view.findViewById(R.id.barrage_frame);
        mStartIv = view.findViewById(R.id.start_iv);
        mEndIv = view.findViewById(R.id.end_iv);
        mIvContent = view.findViewById(R.id.iv_content);
        mEastEggIv = view.findViewById(R.id.east_egg_iv);
        mEastEggSpace = view.findViewById(R.id.east_egg_space);
    }

    public BarrageDecoViewTTB(Context context, CloseableCleaner closeableCleaner) {
        super(context, closeableCleaner);
    }

    @Override
    public void setBgSizeByContent(Bitmap contentBitmap) {
        RelativeLayout.LayoutParams layoutParamsBg = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
        if (layoutParamsBg != null) {
            // Here the background width, not the height, follows the content, floored at
            // BG_MIN_WIDTH_OR_HEIGHT.
            if (contentBitmap.getWidth() > BG_MIN_WIDTH_OR_HEIGHT) {
                layoutParamsBg.width = contentBitmap.getWidth();
            } else {
                layoutParamsBg.width = BG_MIN_WIDTH_OR_HEIGHT;
            }
        }
    }

    @Override
    public void setDecoVisibility(boolean showStartDeco, boolean showEndDeco) {
        mStartIv.setVisibility(showStartDeco ? View.VISIBLE : View.GONE);
        mEndIv.setVisibility(showEndDeco ? View.VISIBLE : View.GONE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
        if (layoutParams != null) {
            // The top margin leaves room for the start decoration only when it is shown.
            layoutParams.topMargin = showStartDeco ? DECO_MARGIN : 0;
        }
    }

    @Override
    public Bitmap getBgBitmap(BarrageDecoInfo decoInfo) {
        return decoInfo.mBgTTBBitmap;
    }

    @Override
    public int getContentStart(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        // Centers content horizontally; e.g. a 50-wide background and 30-wide content give 10, and
        // wider content gives a negative offset.
        return (bgBitmap.getWidth() - contentBitmap.getWidth()) / 2;
    }

    @Override
    public int getContentTop(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        // Content starts below the start decoration when mShowStartDeco is set.
        // DECO_CONTENT_LEFT_RIGHT_PADDING is applied along the vertical axis here.
        return (mShowStartDeco ? DECO_IMG_WIDTH : 0) + FRAME_PADDING + DECO_CONTENT_LEFT_RIGHT_PADDING;
    }

    @Override
    public int getStartDecoLeft(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        // Both decorations are centered horizontally using DECO_IMG_WIDTH.
        return (bgBitmap.getWidth() - DECO_IMG_WIDTH) / 2;
    }

    @Override
    public int getStartDecoTop(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        return FRAME_PADDING;
    }

    @Override
    public int getEndDecoLeft(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        return (bgBitmap.getWidth() - DECO_IMG_WIDTH) / 2;
    }

    @Override
    public int getEndDecoTop(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        // Bottom-aligned: background height minus decoration size and FRAME_PADDING, minus
        // EAST_EGG_SPACE as well when an egg sits at the bottom.
        return hasEMoSet ?
                bgBitmap.getHeight() - DECO_IMG_WIDTH - EAST_EGG_SPACE - FRAME_PADDING :
                bgBitmap.getHeight() - DECO_IMG_WIDTH - FRAME_PADDING;
    }
}
