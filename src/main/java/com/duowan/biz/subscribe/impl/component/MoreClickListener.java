/*
 * Opens the bubble list popup from the hot-live line's action button. A click closes any popup
 * already shown, reports the click event, and then shows a one-entry list anchored on that button.
 * The pick goes to a BubbleItemClickListener, which reads this listener's fields.
 */
package com.duowan.biz.subscribe.impl.component;

import android.app.Activity;
import android.view.View;

import com.duowan.base.report.generalinterface.IReportModule;

import app.core.BubblePopupHelper;
import app.core.ServiceCenter2;

public class MoreClickListener implements View.OnClickListener {

    /**
     * The three fields are read later by BubbleItemClickListener. The holder's mActionBtn anchors
     * the popup and is also passed to the line event's click callback.
     */
    public final SubscribeHotLiveComponent component;

    public final Activity activity;

    public final SubscribeHotLiveComponent.ViewHolder holder;


    public MoreClickListener(SubscribeHotLiveComponent component, Activity activity, SubscribeHotLiveComponent.ViewHolder holder) {
        this.component = component;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final String[] strList = {"近期不展示"};

        BubblePopupHelper.dismissPopup();

        ServiceCenter2.getService(IReportModule.class).event("click/subscribe/recommend/more");
        BubblePopupHelper.showListPopup(activity, holder.mActionBtn, strList, new BubbleItemClickListener(this));
    }

}
