/*
 * Builds the panel above the chat input that holds the barrage mode, colour, size, suffix and
 * bubble style bars, a divider line, and a scrolling fan tips banner. Both constructors inflate
 * one layout into this vertical LinearLayout and then look up its children. initViews connects the
 * suffix, bubble and size bars to one callback, which reports all five flags each time one of
 * those bars changes, and then builds the banner. onVisibleToUser asks the badge module for fan
 * info about the presenter and the current user, passes the event to four of the bars, and reloads
 * the banner data. onMeasure fixes the height to one of two dimensions, chosen by whether the
 * suffix bar is showing.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.YybHelper;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.inputbar.impl.adapter.FansUpTipAdapter;
import com.duowan.kiwi.inputbar.impl.bean.FansUpTipsBean;
import com.duowan.kiwi.inputbar.impl.bean.FansUpTipsData;
import com.duowan.kiwi.inputbar.impl.view.barragebubble.BarrageBubbleStyleBar;
import com.duowan.kiwi.inputbar.impl.view.barragesuffix.BarrageSuffixStyleBar;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.barragemode.MessageBarrageModeBar;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.bigbarrage.MessageSizeBar;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.MessageStyleBar;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.mtp.utils.FP;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;

import app.core.ServiceCenter2;

public class InputViewTopBar extends LinearLayout {
    public MessageBarrageModeBar messageBarrageModeBar;
    public MessageStyleBar messageStyleBar;
    public MessageSizeBar messageSizeBar;
    public BarrageSuffixStyleBar barrageSuffixStyleBar;
    public BarrageBubbleStyleBar barrageBubbleStyleBar;
    public View mTopLine;
    /**
     * Each visibility callback sends this value inverted as isShowMessageStyle, so the colour
     * style counts as shown until setColorDisable(true) is called.
     */
    public boolean colorDisable = false;
    public boolean sizeEnable = true;
    public boolean modeEnable = true;
    /**
     * Used without a null check by the three listeners set in initViews, so
     * setInputViewTopBarVisibleCallback must run before any of those bars reports a change.
     */
    public InputViewTopBarVisibleCallback callback;
    public BannerViewPager<FansUpTipsBean> mFansUpTipsBanner;
    public InputViewTopBar(Context context) {
        super(context);
        inflateLayout(context);
    }

    public InputViewTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    /**
     * Recolours all five bars and returns true only when the PC landscape style applies. initViews
     * passes the result on as the isLandscape flag for the banner adapter.
     */
    public final boolean applyLandscapeTextColor(Context context) {
        if (YybHelper.usePCLandscapeStyle(this)) {
            int textColor = context.getResources().getColor(2131101578);
            messageBarrageModeBar.setTextColor(textColor);
            messageStyleBar.setTextColor(textColor);
            messageSizeBar.setTextColor(textColor);
            barrageSuffixStyleBar.setTextColor(textColor);
            barrageBubbleStyleBar.setTextColor(textColor);
            return true;
        }
        return false;
    }

    public final void inflateLayout(Context context) {
        LinearLayout.inflate(context, 2131493193, this);
        initViews(context);
    }


    /**
     * Builds the banner from scratch. It is hidden when the tip list is empty, loops, autoplays
     * every 8000 ms with a 300 ms scroll, and shows no indicator. create(results) attaches a new
     * adapter holding the current data.
     */
    public final void refreshFansUpTipsBanner(boolean isLandscape){
        if(mFansUpTipsBanner == null){
            return;
        }
        ArrayList<FansUpTipsBean> results = FansUpTipsData.getDataList();
        // The view is hidden only when the list is empty, but create below still runs on that
        // empty list.
        mFansUpTipsBanner.setVisibility(FP.empty(results) ? View.GONE : View.VISIBLE);
        mFansUpTipsBanner.setCanLoop(true).setAutoPlay(true)
                .setInterval(8000)
                .setScrollDuration(300)
                .setIndicatorVisibility(View.GONE)
                .setOrientation(1).setAdapter(new FansUpTipAdapter(isLandscape))
                .create(results);
    }

    /**
     * Only swaps fresh data into a banner that is already built, so it keeps the adapter and
     * landscape flag chosen in refreshFansUpTipsBanner. Like that method, it does nothing when the
     * layout has no banner view.
     */
    public final void refreshFansUpTipsData(){
        if(mFansUpTipsBanner == null){
            return;
        }
        ArrayList<FansUpTipsBean> results = FansUpTipsData.getDataList();
        mFansUpTipsBanner.setVisibility(FP.empty(results) ? View.GONE : View.VISIBLE);
        mFansUpTipsBanner.refreshData(results);
    }

    /**
     * Every findViewById must come before applyLandscapeTextColor, because that method uses all
     * five bars directly.
     */
    public final void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        mTopLine = findViewById(R.id.top_line);
        messageBarrageModeBar = findViewById(R.id.message_barrage_mode_bar);
        messageStyleBar = findViewById(R.id.message_style_bar);
        messageSizeBar = findViewById(R.id.message_size_bar);
        mFansUpTipsBanner = findViewById(R.id.fans_up_tip_banner);
        barrageSuffixStyleBar = findViewById(R.id.barrage_suffix_style_bar);
        barrageBubbleStyleBar = findViewById(R.id.barrage_bubble_style_bar);
        // Each listener passes its own new value and reads the current isVisible of the other
        // bars. The mode bar has no listener here, so its state is only read, never reported by
        // itself.
        barrageSuffixStyleBar.setBarrageSuffixStyleBarVisibleCallback((isVisible) -> {
            callback.onVisibilityChanged(!colorDisable, isVisible, barrageBubbleStyleBar.isVisible(),
                    messageSizeBar.isVisible(), messageBarrageModeBar.isVisible());
        });
        barrageBubbleStyleBar.setBarrageBubbleStyleBarVisibleCallback((isVisible) -> {
            callback.onVisibilityChanged(!colorDisable, barrageSuffixStyleBar.isVisible(), isVisible,
                    messageSizeBar.isVisible(), messageBarrageModeBar.isVisible());
        });
        messageSizeBar.setVisibleListener((isVisible) -> {
            callback.onVisibilityChanged(!colorDisable, barrageSuffixStyleBar.isVisible(), barrageBubbleStyleBar.isVisible(),
                    isVisible, messageBarrageModeBar.isVisible());
        });
        refreshFansUpTipsBanner(applyLandscapeTextColor(context));
    }

    /**
     * The badge query needs the presenter uid from live info and the logged-in user's uid.
     * messageSizeBar gets no onVisibleToUser call here.
     */
    public void onVisibleToUser() {
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().querySpeakerVFansInfo(
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),
                WupHelper.getUserId().lUid);
        messageStyleBar.onVisibleToUser();
        barrageSuffixStyleBar.onVisibleToUser();
        barrageBubbleStyleBar.onVisibleToUser();
        messageBarrageModeBar.onVisibleToUser();
        refreshFansUpTipsData();
    }

    /**
     * Lifecycle events go only to messageStyleBar. The null check covers a layout that lacks that
     * bar.
     */
    public void onCreate() {
        if (messageStyleBar != null) {
            messageStyleBar.onCreate();
        }
    }

    public void onDestroy() {
        if (messageStyleBar != null) {
            messageStyleBar.onDestroy();
        }
    }

    /**
     * Stores the flag and passes it on to the size bar. setModeEnable and setColorDisable below
     * follow the same pattern for their bars.
     */
    public void setSizeEnable(boolean enable) {
        sizeEnable = enable;
        messageSizeBar.setSizeEnable(enable);
    }

    public void setModeEnable(boolean enable) {
        modeEnable = enable;
        messageBarrageModeBar.setBarrageModeEnable(enable);
    }

    public void setColorDisable(boolean disable) {
        colorDisable = disable;
        messageStyleBar.setColorDisable(disable);
    }

    /**
     * Only the divider line changes. Light mode and dark mode each use their own colour resource.
     */
    public void setMode(boolean isLight) {
        mTopLine.setBackgroundColor(BaseApp.gContext.getResources().getColor(isLight ? 2131101012 : 2131099795));
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            // fixed height depending on whether the suffix bar is shown
            int height = barrageSuffixStyleBar.getVisibility() == GONE ? BaseApp.gContext.getResources().getDimensionPixelOffset(2131165749):
                    BaseApp.gContext.getResources().getDimensionPixelOffset(2131165837);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Arguments come in a fixed order: colour style, suffix, bubble, size, mode.
     * isShowMessageStyle is !colorDisable and is not a view visibility.
     */
    public interface InputViewTopBarVisibleCallback {
        void onVisibilityChanged(boolean isShowMessageStyle, boolean isShowSuffixStyle, boolean isShowBubbleStyle,
                                 boolean isSizeVisible, boolean isModeVisible);
    }

    public void setInputViewTopBarVisibleCallback(InputViewTopBarVisibleCallback callback) {
        this.callback = callback;
    }
}
