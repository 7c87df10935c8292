/*
 * Web activity that adds a "我的反馈" text button to the toolbar's right container. Tapping it opens
 * the feedback history page, choosing the test or production address from ArkValue.isTestEnv. init
 * builds the button and runs from onGetToolbarStyle before the parent style is returned, so
 * findViewById must already find the right button container at that point.
 */
package com.duowan.kiwi.hybrid.activity.webview.feedback;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.ref.anno.RefDynamicName;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.kiwi.R;
import com.duowan.kiwi.hybrid.activity.webview.KiwiOakWebActivity;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;

import app.core.KRouterCore;

@RefTag(type = 0, isDynamicName = true, dynamicMethod = "getWebSubClassPageName")
public class CustomerServiceActivity extends KiwiOakWebActivity {

    public static final String MY_FEEDBACK_TEST_URL = "https://support-test.example/s/app/ur/index.html?product=HYAPP&typeId=6#/historyList";
    public static final String MY_FEEDBACK_URL = "https://support.example/s/app/ur/index.html?product=HYAPP&typeId=6#/historyList";
    public TextView mCustomerService;

    @Nullable
    @Override
    public CrossPlatformToolbarStyle onGetToolbarStyle() {
        init();
        return super.onGetToolbarStyle();
    }

    /**
     * Converts dp to pixels, rounding half up: 43dp at density 1.5 gives 64.5 + 0.5 = 65 px.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private void init() {
        setTextView();
        onCustomerServiceClick();
    }

    private void onCustomerServiceClick(){
        // The URL is chosen each time the button is tapped, not when the button is built.
        mCustomerService.setOnClickListener(v -> {
            String url = ArkValue.isTestEnv() ? MY_FEEDBACK_TEST_URL : MY_FEEDBACK_URL;
            KRouterCore.builderFromString(url).start(v.getContext());
        });
    }


    private void setTextView() {

        /* 获取FrameLayout控件实例 */
        FrameLayout relativelayout = (FrameLayout) findViewById(R.id.right_button_container);
        /* 实例化 TextView，并设置相关属性 */
        mCustomerService = new TextView(this);
        // Width wraps the text and height is fixed at 43dp.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dip2px(this, 43f));

        /* 设置 TextView 靠右对齐 */
        lp.gravity = Gravity.END;
        mCustomerService.setLayoutParams(lp);

        /* 设置 TextView 文字可点击 */
        mCustomerService.setClickable(true);

        /* 设置 TextView 内边距 */
        int top = dip2px(this, 10f);
        int bottom = dip2px(this, 10f);
        int right = dip2px(this, 16f);
        // There is no left padding; 16dp on the right keeps the text off the container's end edge.
        mCustomerService.setPadding(0, top, right, bottom);

        /* 设置 TextView 显示内容 */
        mCustomerService.setText("我的反馈");

        /* 设置 TextView 文字大小 */
        mCustomerService.setTextSize(14);

        /* 设置 TextView 文字颜色 */
        mCustomerService.setTextColor(0xff222426);

        /* 将 TextView 添加在布局中 */
        relativelayout.addView(mCustomerService);

    }

    /**
     * The RefTag annotation names this as the dynamic name method, so it supplies mWebPageName as
     * this page's name.
     */
    @RefDynamicName
    public String getWebSubClassPageName() {
        return mWebPageName;
    }
}
