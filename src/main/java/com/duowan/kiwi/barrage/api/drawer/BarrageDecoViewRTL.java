/*
 * Mirrors the left-to-right decoration layout for right-to-left barrages. After init fills the
 * inherited view fields from its own layout, the start decoration sits at the right edge of the
 * background bitmap and the end decoration at the left. When hasEMoSet is true, the egg space is
 * reserved on the left. Content offsets are still measured from the left edge, so they count the
 * end decoration rather than the start one. The background bitmap comes from the RTL variant held
 * in BarrageDecoInfo.
 */
package com.duowan.kiwi.barrage.api.drawer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.duowan.kiwi.barrage.api.item.BarrageDecoInfo;
import com.duowan.kiwi.close.CloseableCleaner;

public class BarrageDecoViewRTL extends AbstractDecoLayout {

    @Override
    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(2131494703, this, true);
        mIvBg = view.findViewById(R.id.iv_bg);
        mBarrageFrame = view.findViewById(R.id.barrage_frame);
        mStartIv = view.findViewById(R.id.start_iv);
        mEndIv = view.findViewById(R.id.end_iv);
        mIvContent = view.findViewById(R.id.iv_content);
        mEastEggIv = view.findViewById(R.id.east_egg_iv);
        mEastEggSpace = view.findViewById(R.id.east_egg_space);
    }

    public BarrageDecoViewRTL(Context context, CloseableCleaner closeableCleaner) {
        super(context, closeableCleaner);
    }

    @Override
    public void setBgSizeByContent(Bitmap contentBitmap) {
        RelativeLayout.LayoutParams layoutParamsBg = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
        // Grows the background height to the content height, with BG_MIN_WIDTH_OR_HEIGHT as a
        // floor; nothing changes if no layout parameters are set.
        if (layoutParamsBg != null) {
            if (contentBitmap.getHeight() > BG_MIN_WIDTH_OR_HEIGHT) {
                layoutParamsBg.height = contentBitmap.getHeight();
            } else {
                layoutParamsBg.height = BG_MIN_WIDTH_OR_HEIGHT;
            }
        }
    }

    @Override
    public void setDecoVisibility(boolean showStartDeco, boolean showEndDeco) {
        mStartIv.setVisibility(showStartDeco ? View.VISIBLE : View.GONE);
        mEndIv.setVisibility(showEndDeco ? View.VISIBLE : View.GONE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
        if (layoutParams != null) {
            // The start decoration is on the right here, so its margin goes on the right side.
            layoutParams.rightMargin = showStartDeco ? DECO_MARGIN : 0;
        }
    }

    @Override
    public Bitmap getBgBitmap(BarrageDecoInfo decoInfo) {
        return decoInfo.mBgRTLBitmap;
    }

    @Override
    public int getContentStart(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        // Counted from the left edge: the end decoration width when mShowEndDeco is set, then
        // frame and content padding, plus EAST_EGG_SPACE when an egg occupies the left side. With
        // no end decoration and no egg, this is just FRAME_PADDING plus
        // DECO_CONTENT_LEFT_RIGHT_PADDING.
        return hasEMoSet ?
                (mShowEndDeco ? DECO_IMG_WIDTH : 0) + FRAME_PADDING + DECO_CONTENT_LEFT_RIGHT_PADDING + EAST_EGG_SPACE :
                (mShowEndDeco ? DECO_IMG_WIDTH : 0) + FRAME_PADDING + DECO_CONTENT_LEFT_RIGHT_PADDING;
    }

    @Override
    public int getContentTop(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        return (bgBitmap.getHeight() - contentBitmap.getHeight()) / 2;
    }

    @Override
    public int getStartDecoLeft(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        // The start decoration sits flush with the right edge, inset by FRAME_PADDING.
        return bgBitmap.getWidth() - DECO_IMG_WIDTH - FRAME_PADDING;
    }

    @Override
    public int getStartDecoTop(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        return (bgBitmap.getHeight() - DECO_IMG_WIDTH) / 2;
    }

    @Override
    public int getEndDecoLeft(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        // The end decoration sits at the left, pushed right past the egg space when hasEMoSet is
        // true.
        return hasEMoSet ?
                FRAME_PADDING + EAST_EGG_SPACE :
                FRAME_PADDING;
    }

    @Override
    public int getEndDecoTop(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        // Centers vertically using DECO_IMG_WIDTH as the decoration's height as well as its width.
        return (bgBitmap.getHeight() - DECO_IMG_WIDTH) / 2;
    }
}
