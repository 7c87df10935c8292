/*
 * PopupWindow that hosts a PortraitBoxTips and relays its confirm and cancel callbacks to an outer
 * listener, logging when none is set. Callers configure the content with setTipType and then call
 * show. show anchors the popup to a TreasureBoxView through showAsDropDown, using offsets computed
 * from fixed popup dimensions, the arrow position and the orientation flag. update is overridden
 * so the popup's y never goes below 0.
 */
package com.duowan.kiwi.treasurebox.impl.view.tips;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.treasurebox.impl.view.TreasureBoxView;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ColorUtils3;

public class GetTreasureTipPopup extends PopupWindow {

    public static final String TAG = "GetTreasureTipPopup";
    /**
     * Popup size in pixels, read once from the application resources when the class loads; show
     * uses these fixed values instead of the content view's measured size.
     */
    public static final int POPUP_TREASURE_HEIGHT = BaseApp.gContext.getResources().getDimensionPixelSize(2131165552);
    public static final int POPUP_TREASURE_WIDTH = BaseApp.gContext.getResources().getDimensionPixelSize(2131165340);
    /**
     * 10dp converted to pixels; it is the unit step in every offset formula below.
     */
    public static final int POPUP_TREASURE_DX = DensityUtil.dip2px(BaseApp.gContext, 10);

    public PortraitBoxTips mPortraitBoxTips;
    public OnTreasureBoxPopupClickListener mListener;

    public interface OnTreasureBoxPopupClickListener {
        /**
         * 点击按钮的回调.
         * @param type 宝箱类型type
         */
        void onButtonClick(BaseBoxTips.Type type);
        /**
         * 取消按键的回调.
         */
        void onCancelClick();
    }

    public GetTreasureTipPopup(Context context) {
        super(context);

        mPortraitBoxTips = new PortraitBoxTips(context);
        setContentView(mPortraitBoxTips);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(ColorUtils3.getColor(2131101069)));

        // The outer listener is read at click time, so it can be set or replaced at any point
        // after construction.
        mPortraitBoxTips.setClickListener(new BaseBoxTips.OnButtonClickListener() {
            @Override
            public void onButtonClick(BaseBoxTips.Type type) {
                if (mListener != null) {
                    mListener.onButtonClick(type);
                } else {
                    KLog.info(TAG, "mListener is null");
                }
            }

            @Override
            public void onCancelClick() {
                if (mListener != null) {
                    mListener.onCancelClick();
                } else {
                    KLog.info(TAG, "mListener is null");
                }
            }
        });
    }

    /**
     * Landscape example with anchorWidth 100, width 300 and a step of 30: First gives -60, Second
     * gives (100-300)/2 = -100, which centres the popup on the anchor, and Third gives 100-300+90
     * = -110. Portrait ignores the arrow type and always returns -30.
     */
    public final int computeOffsetX(int width, int anchorWidth, BaseBoxTips.ArrowType arrowType, boolean isPortrait) {
        if (isPortrait) {
            return -POPUP_TREASURE_DX;
        }
        if(arrowType == BaseBoxTips.ArrowType.First){
            //第一个
            return - 2 * POPUP_TREASURE_DX;
        }else if (arrowType == BaseBoxTips.ArrowType.Third){
            //最后一个
            return anchorWidth - width + POPUP_TREASURE_DX * 3;
        }else {
            //第二个
            return (anchorWidth - width) / 2;
        }
    }

    /**
     * showAsDropDown puts the popup's top at the anchor's bottom. In landscape, with anchorHeight
     * 100, height 200 and a step of 30, the offset is -270, so the popup rises above the anchor
     * and its bottom overlaps the anchor's top by 30. In portrait, -height/2 (integer division)
     * centres the popup vertically on the anchor's bottom edge.
     */
    public final int computeOffsetY(int height, int anchorHeight, boolean isPortrait) {
        if (isPortrait) {
            return -( height/ 2);
        }
        return -(anchorHeight  + height - POPUP_TREASURE_DX);
    }

    public void setOnTreasureBoxPopupClickListener(OnTreasureBoxPopupClickListener listener) {
        this.mListener = listener;
    }

    /**
     * In portrait the side arrow is shown and the bottom arrow hidden. Pass the same arrowType and
     * isPortrait to show so that the arrow drawn matches the computed offsets.
     */
    public void setTipType(BaseBoxTips.Type type,  BaseBoxTips.ArrowType arrowType, boolean isPortrait) {
        mPortraitBoxTips.setType(type);
        mPortraitBoxTips.setBoxArrow(arrowType);
        mPortraitBoxTips.setNeedRightArrow(isPortrait);
    }

    public void show(TreasureBoxView anchor, BaseBoxTips.ArrowType arrowType, boolean isPortrait) {
        int width = POPUP_TREASURE_WIDTH;
        int height = POPUP_TREASURE_HEIGHT;
        // The anchor size is read at call time and is 0 if the anchor has not been laid out yet.
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        int xoffset = computeOffsetX(width, anchorWidth, arrowType, isPortrait);
        int yoffset = computeOffsetY(height, anchorHeight, isPortrait);

        showAsDropDown(anchor, xoffset, yoffset);
    }

    @Override
    public void update(int x, int y, int width, int height, boolean force) {
        // A negative y from any update call is replaced by 0.
        super.update(x, Math.max(y, 0), width, height, force);
    }
}
