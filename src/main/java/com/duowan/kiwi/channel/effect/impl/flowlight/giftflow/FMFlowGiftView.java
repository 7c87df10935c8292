/*
 * Shows a flow gift entry whose receiver name and gift name come from the base view's
 * mReceiverName and mGiftId, with the gift name looked up in the props service's prop list; it
 * also supplies its own layout id and user card report values.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.giftflow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;

import app.core.ServiceCenter2;

public class FMFlowGiftView extends AbsFlowGiftView {
    public FMFlowGiftView(Context context) {
        super(context);
    }

    public FMFlowGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FMFlowGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateSendInfo() {
        TextView receiveUserName = findViewById(R.id.receive_user_name);
        TextView giftName = findViewById(R.id.gift_name);
        // Both views are hidden first so each is shown only when its data exists on this call;
        // otherwise a view made visible on an earlier call would stay visible.
        receiveUserName.setVisibility(GONE);
        giftName.setVisibility(GONE);
        if (!TextUtils.isEmpty(mReceiverName)) {
            receiveUserName.setText(mReceiverName);
            receiveUserName.setVisibility(VISIBLE);
        }
        PropItem prop = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(mGiftId);
        if (prop != null) {
            giftName.setText(prop.getName());
            giftName.setVisibility(VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493841;
    }

    @Override
    public int getUserCardReportSource() {
        return 401;
    }

    @Override
    public String getUserCardReportTag() {
        return "";
    }
}
