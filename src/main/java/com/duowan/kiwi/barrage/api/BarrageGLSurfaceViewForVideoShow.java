/*
 * A transparent OpenGL surface draws scrolling barrage text over a video. Text events arrive on
 * background threads, are run through the emoticon module's preprocessing, and are then queued as
 * barrage items and fired. A separate subscriber object is registered only while the view is
 * attached. It handles pause, resume and clean events, and its pause flag makes onPubText drop
 * incoming text. A barrage model of 0 suppresses input, resumed rendering and alpha changes.
 */
package com.duowan.kiwi.barrage.api;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.util.AttributeSet;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.barrage.api.event.TextAboutToSendForVideo;
import com.duowan.kiwi.barrage.api.event.TextForVideoOther;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import app.core.AlphaChangedEvent;
import app.core.BarrageCleanVideoEvent;
import app.core.BarrageConfig;
import app.core.BarrageItem;
import app.core.BarragePauseVideoEvent;
import app.core.BarrageResumeVideoEvent;
import app.core.ServiceCenter2;
import app.core.StyleParser;

public class BarrageGLSurfaceViewForVideoShow extends BarrageGLSurfaceWithHuyaFace{
    public static final String TAG = BarrageGLSurfaceViewForVideoShow.class.getSimpleName();
    
    public BarrageGLSurfaceViewForVideoShow(Context context) {
        super(context);
    }

    public BarrageGLSurfaceViewForVideoShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor sets up barrage type 1; onResume applies it again later.
        getRender().setBarrageType(1, BarrageConfig.getBarrageTypeConfig(1));
    }

    @Override
    public int getBarrageConfigModel() {
        return BarrageConfig.getBarrageModel();
    }

    /**
     * Builds one barrage item and queues it at priority 1. The speed mode and the screen
     * orientation go through StyleParser.getDelay, and that result becomes the item's text size.
     */
    private void offerShell(boolean isOwn, String text, int itemType, int defColor, int strokeColor, int strokeWidth, int barrageSpeed) {
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        BarrageItem.BarrageItemBuilder builder = new BarrageItem.BarrageItemBuilder();
        builder.setHighlight(isOwn);
        builder.setText(text);
        builder.setType(itemType);
        builder.setColor(defColor);
        builder.setPaddingLeft(strokeColor);
        builder.setPaddingRight(strokeWidth);
        builder.setShadow(false);
        builder.setTextSize(StyleParser.getInstance().getDelay(barrageSpeed, isLandscape));


        BarrageItem item = builder.build();
        offerGunPowder(item, 1);
    }

    @Override
    public void offerGunPowder(@NotNull BarrageItem item, int priority) {
        // Every item offered through this view is marked to scroll automatically, whether it comes
        // from offerShell or from another caller.
        if (item != null) {
            item.autoScroll = true;
        }
        super.offerGunPowder(item, priority);
    }

    @Override
    public void initSurfaceConfig() {
        setEGLContextClientVersion(2);

        setZOrderOnTop(true);//设置画布 背景透明
        // The config asks for 8 bits per RGBA channel, a 16-bit depth buffer and no stencil
        // buffer. Together with the transparent holder format, this lets the content beneath show
        // through where no barrage is drawn.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    @Override
    public void initBarrageModel() {
        mModel = new AtomicInteger(BarrageConfig.getBarrageModel());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The event subscriber is registered on attach and unregistered on detach. Pause, resume
        // and clean events therefore reach the view only while it is in a window.
        ArkUtils.register(barrageResumeObject);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(barrageResumeObject);
    }

    @Override
    public void setRenderMode(int renderMode) {
        // Dirty-only rendering switches barrage rendering off in the renderer, and every other
        // mode switches it on. The renderer flag is set before the mode is passed to super.
        if (renderMode == RENDERMODE_WHEN_DIRTY) {
            getRender().setBarrageRenderOn(false);
        }else{
            getRender().setBarrageRenderOn(true);
        }
        super.setRenderMode(renderMode);
    }



    /**
     * Written by the pause and resume handlers on the posting thread, and read by onPubText on a
     * background thread.
     */
    public boolean mBarragePaused = false;
    public Object barrageResumeObject = new Object(){
        @Subscribe(threadMode = ThreadMode.PostThread)
        public void onPauseVideoBarrage(BarragePauseVideoEvent event){
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onPauseVideoBarrage");
            }
            mBarragePaused = true;
            switchRender(false);
        }

        @Subscribe(threadMode = ThreadMode.PostThread)
        public void onResumeVideoBarrage(BarrageResumeVideoEvent event){
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onResumeVideoBarrage");
            }
            mBarragePaused = false;
            // Clearing the pause does not restart rendering when the barrage model is 0, so a
            // disabled barrage stays off.
            if(getBarrageModel() != 0) {
                switchRender(true);
            }
        }

        @Subscribe(threadMode = ThreadMode.PostThread)
        public void onCleanVideoBarrage(BarrageCleanVideoEvent event) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onCleanVideoBarrage");

            }
            ceaseFire(true);
        }
    };

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onPubText(TextForVideoOther event) {
        if (event == null) {
            KLog.error(TAG, " BarrageEvent.PubText is null");
            return;
        }
        // Text is dropped while the renderer is off, while the model is 0, or after a pause event
        // until the next resume event.
        if (!getRender().isBarrageOn() || getModel().get() == 0 || mBarragePaused) {
            KLog.error(TAG, "onPubText isBarrageOn false, or mBarragePaused : %b", mBarragePaused);
            return;
        }
        if (FP.empty(event.mTestList) || event.mTestList.size() < 1) {
            KLog.error(TAG, "onPubText"+" " + " BarrageEvent.PubText text is null");
            return;
        }
        // Only the first text that survives preprocessing is highlighted. If the list is ["", "a",
        // "b"], the empty text is skipped, "a" is highlighted and "b" is not, because the flag
        // clears only after an item is offered.
        boolean isOwn = true;

        for (String text : event.mTestList) {
            String processedText = ServiceCenter2.getService(IEmoticonComponent.class).getModule().preProcessText(text);
            // An item that preprocesses to empty is skipped; the texts after it are still offered.
            if(FP.empty(processedText)) {
                continue;
            }

            offerShell(isOwn,
                    processedText,
                    1,
                    event.mDefColor,
                    event.strokeColor,
                    event.strokeWidth,
                    event.mSpeedMode);
            // Firing happens after each offered item, not once after the whole loop.
            fireIfNeed();
            isOwn = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onTextAboutToSend(TextAboutToSendForVideo event) {
        // Unlike onPubText, this path does not check the pause flag.
        if (!getRender().isBarrageOn() || getModel().get() == 0) {
            KLog.info(TAG, "onTextAboutToSend isBarrageOn false");
            return;
        }
        String avatarUrl = event.mArg3, senderName = event.mNickname;
        int color = event.mBulletColor;
        String content = ServiceCenter2.getService(IEmoticonComponent.class).getModule().preProcessText(event.mContent);
        if(FP.empty(content)) {
            return;
        }
        // The item is offered as type 2. The avatar URL is passed only when the barrage model is
        // 1; for any other model it is null.
        offerOwnShell(event.mUid, senderName, content, 2, color, null, event.strokeColor, event.strokeWidth, false, 1 != getBarrageModel() ? null : avatarUrl, false,-1, false);
        fireIfNeed();

        //增加一个直接统计
        Map<String,String> presenterParam = new HashMap<String, String>();
        ServiceCenter2.getService(INewReportModule.class).eventWithLive("Click/HorizontalLive/PublishBarrage", RefManagerEx.getInstance().getCurrentReportRefInfo(), presenterParam);
    }

    /**
     * Clears the drawn video barrage, as a clean event does.
     */
    public void cleanVideoBarrage() {
        ceaseFire(true);
    }

    @Override
    public boolean isShowLiveChatBarrage() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the type 1 barrage config on every resume, so a configuration change made
        // while paused takes effect.
        getRender().setBarrageType(1, BarrageConfig.getBarrageTypeConfig(1));
    }

    @Override
    public boolean isCanDelay() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    @Override
    public void onBarrageAlphaChanged(AlphaChangedEvent event) {
        KLog.info(TAG, "onBarrageAlphaChanged , alpha = " + event.alpha);
        // The model is read from BarrageConfig here, not from mModel. While the barrage model is
        // 0, alpha events are logged and otherwise ignored.
        if (BarrageConfig.getBarrageModel() != 0) {
            setBarrageAlpha(event.alpha);
        }
    }
}
