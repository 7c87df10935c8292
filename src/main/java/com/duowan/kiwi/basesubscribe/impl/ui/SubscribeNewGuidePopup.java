/*
 * Shows a transparent, wrap-size popup below an anchor view with guide text asking the viewer to
 * subscribe; the text comes from dynamic config, with a built-in default. The constructor measures
 * the text once so that show can offset the popup by its width. show then displays the popup and
 * reports a page-show event carrying the current presenter uid.
 */
package com.duowan.kiwi.basesubscribe.impl.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule;

import java.util.HashMap;

import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.SubscribeNewGuideUtils;

public class SubscribeNewGuidePopup extends PopupWindow {

    public static final String TAG = "SubscribeNewGuidePopup";
    public static final String DEFAULT_GUIDE_TEXT = "订阅我，不会错过我的精彩直播哦～";

    public final int textWidth;

    public SubscribeNewGuidePopup(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.subscribe_new_guide_child_view, null);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        // Measured with unconstrained specs to get the text's natural width; textWidth is fixed
        // here and is not updated if the text changes later.
        TextView textView = getContentView().findViewById(R.id.text_view);
        textView.setText(ServiceCenter2.getService(IDynamicConfigModule.class).getString("key_subscribe_new_guide_text", DEFAULT_GUIDE_TEXT));
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        textWidth = textView.getMeasuredWidth();
    }

    public void show(View anchorView) {
        if (anchorView == null) {
            KLog.info(TAG, "show fail, view is null !!!");
            return;
        }

        // Called before the popup is shown, whether or not the show below succeeds.
        SubscribeNewGuideUtils.showGuideIfNeeded();

        KLog.info(TAG, "show success");

        // Horizontal offset from the anchor's left edge: half the anchor width, minus the text
        // width, plus the x50 dimension. For an anchor 200 px wide, text 300 px wide and x50 of 50
        // px, this gives 100 - 300 + 50 = -150, shifting the popup 150 px to the left.
        int xoffset = anchorView.getWidth() / 2 - textWidth + anchorView.getContext().getResources().getDimensionPixelSize(R.dimen.x50);
        int yOffset = anchorView.getContext().getResources().getDimensionPixelSize(R.dimen.y20);
        // A failed show is swallowed, and the report below is still sent.
        try {
            showAsDropDown(anchorView, xoffset, yOffset);
        } catch (Exception e) {
            // 显示失败时忽略
        }

        HashMap<String, String> props = new HashMap<>();
        MapUtils.put(props, "uid",  String.valueOf(ServiceCenter2.getService(ILiveSubscribeModule.class).getCurrentPresenterUid()));
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/subscriptionreminder/horizontallive", props);
    }
}
