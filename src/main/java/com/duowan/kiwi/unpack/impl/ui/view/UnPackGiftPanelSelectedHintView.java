/*
 * Hint bar shown in the gift panel for the unpack gift. Clicking it posts an UnPackHintClick
 * event, at most one every 1.5 seconds. setVisible drives everything. When showing, it binds the
 * child views and click handlers on first use, adjusts side padding on screens that need extra
 * room, then recolors the text and background for the orientation.
 */
package com.duowan.kiwi.unpack.impl.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.unpack.R;
import com.facebook.drawee.view.SimpleDraweeView;

import com.duowan.ark.ArkUtils;
import common.GiftPanelEvents;
import common.ScreenHelper;
import app.core.ServiceCenter2;

/**
 * 选择了拆礼物礼物引导
 */

public class UnPackGiftPanelSelectedHintView extends RelativeLayout {

    /**
     * This is the base side padding. The landscape branch compares the current left padding with
     * it to tell whether the extra amount was already added.
     */
    private static final int PADDING_LEFT = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp3_half);
    private static final int PADDING_RIGHT = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp10);

    private TextView mTv1, mTv2;

    private long mPreviousClick = 0L;
    private static final int CLICK_DURING = 1500;

    public UnPackGiftPanelSelectedHintView(Context context) {
        this(context, null);
    }

    public UnPackGiftPanelSelectedHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnPackGiftPanelSelectedHintView(Context context, AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateLayout(boolean isLandscape) {

        // Views, listeners and the icon are bound only once; later calls just redo the padding.
        if (mTv1 == null || mTv2 == null) {
            SimpleDraweeView drawee = (SimpleDraweeView) findViewById(R.id.iv_unpack_gift_select);
            mTv1 = (TextView) findViewById(R.id.tv_unpack_gift_select_1);
            mTv2 = (TextView) findViewById(R.id.tv_unpack_gift_select_2);

            OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    long now = System.currentTimeMillis();
                    // A click within 1500 ms of the last accepted one is dropped. If a click is
                    // accepted at t=10000, one at 11000 is ignored (1000 < 1500), and one at 11600
                    // passes and becomes the new reference. The starting value of 0 lets the first
                    // click through.
                    if (now - mPreviousClick < CLICK_DURING) {
                        return;
                    }

                    mPreviousClick = now;


                    ArkUtils.send(new GiftPanelEvents.UnPackHintClick());

                }
            };

            // The bar and its button share one listener, so they also share the throttle.
            setOnClickListener(clickListener);
            findViewById(R.id.btn_unpack_gift_select).setOnClickListener(clickListener);

            IPropsComponent propsComponent = ServiceCenter2.getService(IPropsComponent.class);
            drawee.setImageBitmap(propsComponent.getPropsModule().getPropIconBitmap(20291));
        }

        // On screens that need no extra padding, the padding is left untouched in both
        // orientations.
        if (ScreenHelper.getInstance().needExtraPadding()) {
            if(isLandscape){
                // The extra amount is added only while the left padding still equals the base
                // value, so repeated landscape calls do not stack it. Portrait restores the base
                // only when the padding was changed.
                if (getPaddingLeft() == PADDING_LEFT) {
                    setPadding(PADDING_LEFT + ScreenHelper.sExtraPadding, 0, PADDING_RIGHT + ScreenHelper.sExtraPadding, 0);
                }
            }else {
                if (getPaddingLeft() != PADDING_LEFT) {
                    setPadding(PADDING_LEFT, 0, PADDING_RIGHT, 0);
                }
            }
        }
    }

    /**
     * @param isLandscape 是否是横屏
     */
    public void setVisible(boolean visible, boolean isLandscape) {
        if (visible) {
            KLog.info("UnPackGiftPanelSelectedHintView", "current screen isLandscape:%b", isLandscape);

            // 横竖屏布局处理
            updateLayout(isLandscape);

            // This runs after updateLayout, which binds mTv1 and mTv2 on first show. Landscape
            // uses dark text colors with a translucent black background, and portrait uses white
            // text on a drawable.
            if(isLandscape) {
                mTv1.setTextColor(getContext().getResources().getColor(R.color.unpack_gift_selected_black));
                mTv2.setTextColor(getContext().getResources().getColor(R.color.unpack_gift_selected_black2));
                setBackgroundColor(getResources().getColor(R.color.bg_black_80));
            }else {
                mTv1.setTextColor(getContext().getResources().getColor(R.color.color_ffffff));
                mTv2.setTextColor(getContext().getResources().getColor(R.color.color_ffffff));
                setBackgroundResource(R.drawable.bg_unpack_gift_select_hint);
            }
        }
        // Hiding skips all layout work and uses GONE, so the hidden bar takes no space.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
