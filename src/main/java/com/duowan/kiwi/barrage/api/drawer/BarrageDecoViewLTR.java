/*
 * Positions decoration pieces for a left-to-right barrage. init inflates the layout and stores the
 * background, frame, start and end decoration images, content, egg image and spacer in fields
 * inherited from AbstractDecoLayout. The other methods read those fields, so init must have run
 * first. The size and visibility methods adjust the background view's layout parameters. The
 * getters return pixel offsets inside the background bitmap: start decoration at the left edge,
 * content after it, and end decoration at the right edge, moved inward by the egg space when
 * hasEMoSet is true.
 */
package com.duowan.kiwi.barrage.api.drawer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.duowan.kiwi.barrage.api.item.BarrageDecoInfo;
import com.duowan.kiwi.close.CloseableCleaner;

public class BarrageDecoViewLTR extends AbstractDecoLayout {

    @Override
    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(2131494702, this, true);
        mIvBg = view.findViewById(R.id.iv_bg);
        mBarrageFrame = view.findViewById(R.id.barrage_frame);
        mStartIv = view.findViewById(R.id.start_iv);
        mEndIv = view.findViewById(R.id.end_iv);
        mIvContent = view.findViewById(R.id.iv_content);
        mEastEggIv = view.findViewById(R.id.east_egg_iv);
        mEastEggSpace = view.findViewById(R.id.east_egg_space);
    }

    public BarrageDecoViewLTR(Context context, CloseableCleaner closeableCleaner) {
        super(context, closeableCleaner);
    }


    @Override
    public void setBgSizeByContent(Bitmap contentBitmap) {
        // Height follows the content but never drops below BG_MIN_WIDTH_OR_HEIGHT, and width is
        // left to the layout. Nothing changes if the background has no layout parameters.
        RelativeLayout.LayoutParams layoutParamsBg = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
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
            // The left margin makes room for the start decoration only when it is shown; hiding it
            // resets the margin to 0.
            layoutParams.leftMargin = showStartDeco ? DECO_MARGIN : 0;
        }
    }

    @Override
    public Bitmap getBgBitmap(BarrageDecoInfo decoInfo) {
        return decoInfo.mBgBitmap;
    }

    @Override
    public int getContentStart(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        // Reads the inherited mShowStartDeco flag, not the argument passed to setDecoVisibility.
        // When the start decoration is shown, the content is pushed right by one decoration width.
        return mShowStartDeco ?
                DECO_IMG_WIDTH + DECO_CONTENT_LEFT_RIGHT_PADDING + FRAME_PADDING :
                DECO_CONTENT_LEFT_RIGHT_PADDING + FRAME_PADDING;
    }

    @Override
    public int getContentTop(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        // Centers content vertically; e.g. a 60-pixel background and 40-pixel content give 10.
        // Integer division truncates, and content taller than the background gives a negative
        // offset.
        return (bgBitmap.getHeight() - contentBitmap.getHeight()) / 2;
    }

    @Override
    public int getStartDecoLeft(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        return FRAME_PADDING;
    }

    @Override
    public int getStartDecoTop(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        return (bgBitmap.getHeight() - DECO_IMG_WIDTH) / 2;
    }

    @Override
    public int getEndDecoLeft(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        // Right-aligned: say a 300-wide background with DECO_IMG_WIDTH 20 and FRAME_PADDING 4
        // gives 276. EAST_EGG_SPACE is subtracted as well when an egg is set.
        return hasEMoSet ?
                bgBitmap.getWidth() - DECO_IMG_WIDTH - EAST_EGG_SPACE - FRAME_PADDING :
                bgBitmap.getWidth() - DECO_IMG_WIDTH - FRAME_PADDING;
    }

    @Override
    public int getEndDecoTop(boolean hasEMoSet, Bitmap bgBitmap, Bitmap contentBitmap) {
        return (bgBitmap.getHeight() - DECO_IMG_WIDTH) / 2;
    }
}
