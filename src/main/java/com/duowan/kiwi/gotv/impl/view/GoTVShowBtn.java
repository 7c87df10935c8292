/*
 * Interaction-panel button for the GoTV show that shows the live barrage count, a start or result
 * text tip, a custom or default icon, and timer text. On attach it binds module values for on-TV
 * status, anchor barrage number, the two red-dot flags and the diy config, plus a
 * GoTVShowTimerPresenter, and each binder posts its view work to the main thread. Status drives
 * the title: status 1 shows the barrage count, while 2 and 3 clear it. Clicks and pager selection
 * tell the module the red dot was seen, and detach removes every binding.
 */
package com.duowan.kiwi.gotv.impl.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.HUYA.OnTVCfgDiy;
import com.duowan.HUYA.interactiveComInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.gotv.api.GoTVShowTimerPresenter;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.api.util.GoTVShowHelper;
import com.duowan.kiwi.gotv.api.view.IGoTVShowTimerView;
import com.duowan.kiwi.gotv.impl.R;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;

import java.lang.ref.WeakReference;

import app.core.ServiceCenter2;

public class GoTVShowBtn extends ComponentView implements IGoTVShowTimerView {

    public static final String TAG = "AbGoTVShowBtn";

    public static final String COLOR_TEXT_BORDER_STRING = "#ff6b68";

    /**
     * Created in initView and bound and unbound together with the module bindings; bindViewModel
     * needs it to be set already.
     */
    public GoTVShowTimerPresenter mGoTVShowTimerPresenter;

    public GoTVShowBtn(Context context) {
        this(context, null);
    }

    public GoTVShowBtn(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoTVShowBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        mGoTVShowTimerPresenter = new GoTVShowTimerPresenter(this);
    }

    @Override
    public int getTextBorderColor() {
        return Color.parseColor(COLOR_TEXT_BORDER_STRING);
    }

    @Override
    public boolean hasRedNativeGameTip() {
        return isRedTipButtonVisible();
    }

    @Override
    public InteractionComponentType getComponentType() {
        return InteractionComponentType.GO_TV_SHOW;
    }

    public final void bindViewModel() {
        IGoTVShowModule goTVShowModule = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        goTVShowModule.bindOnTVStatus(this, new ViewBinder<GoTVShowBtn, Integer>() {
            @Override
            public boolean bindView(GoTVShowBtn view, final Integer onTVStatus) {

                // The view work is posted to the main thread; a null status becomes 0 and goes to
                // the default branch of statusChanged.
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Integer status = onTVStatus;
                        if (onTVStatus == null) {
                            status = 0;
                        }
                        statusChanged(status);
                    }
                });
                return false;
            }
        });

        goTVShowModule.bindAnchorBarrageNumber(this, new ViewBinder<GoTVShowBtn, Integer>() {
            @Override
            public boolean bindView(GoTVShowBtn view, Integer newBarrageNumber) {
                final Integer barrageNumber = newBarrageNumber;
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Null or negative counts are ignored, and the count is shown only while
                        // the status is not 3 and the award mode is 0; e.g. status 1 with mode 0
                        // updates, mode 1 does not.
                        if (barrageNumber == null || barrageNumber < 0) return;
                        if (goTVShowModule.getOnTVStatus() != 3 && goTVShowModule.getOnTVAwardMode() == 0) {
                            updateBarrageNumber(GoTVShowBtn.this, barrageNumber);
                        }
                    }
                });
                return false;
            }
        });

        goTVShowModule.bindIsNeedShowStartNewRedDot(this, new ViewBinder<GoTVShowBtn, Boolean>() {
            @Override
            public boolean bindView(GoTVShowBtn view, final Boolean b) {
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Boolean isShowStartRedDot = b;
                        // A null flag means no start tip.
                        if (b == null) {
                            isShowStartRedDot = Boolean.FALSE;
                        }
                        setStartRedDotVisibility(isShowStartRedDot);
                    }
                });
                return false;
            }
        });

        goTVShowModule.bindIsNeedShowResultNewRedDot(this, new ViewBinder<GoTVShowBtn, Boolean>() {
            @Override
            public boolean bindView(GoTVShowBtn view, final Boolean b) {
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Boolean isShowResultRedDot = b;
                        if (b == null) {
                            isShowResultRedDot = Boolean.FALSE;
                        }
                        setResultRedDotVisibility(isShowResultRedDot);
                    }
                });
                return false;
            }
        });

        goTVShowModule.bindTVCfgDiy(this, new ViewBinder<GoTVShowBtn, OnTVCfgDiy>() {
            @Override
            public boolean bindView(GoTVShowBtn view, final OnTVCfgDiy onTVCfgDiy) {
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The config passed to the binder is not used; the current one is read
                        // again from the module. Its panel icon applies only when diy is on and
                        // the icon string is non-empty, otherwise the default icon comes back.
                        final OnTVCfgDiy tvCfgDiy = goTVShowModule.getTVCfgDiy();
                        if (goTVShowModule.isTVCfgDiy() && tvCfgDiy != null && tvCfgDiy.tPanel != null && !TextUtils.isEmpty(tvCfgDiy.tPanel.sButtonIcon)) {
                            setComponentImage(tvCfgDiy.tPanel.sButtonIcon);

                        } else {
                            resetDefaultImage(GoTVShowBtn.this);
                        }
                    }
                });
                return false;
            }
        });
        mGoTVShowTimerPresenter.bindValue();
    }

    public final void unbindViewModel() {
        IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        module.unbindIsNeedShowStartNewRedDot(this);
        module.unbindIsNeedShowResultNewRedDot(this);
        module.unbindAnchorBarrageNumber(this);
        module.unbindOnTVStatus(this);
        module.unbindTVCfgDiy(this);
        mGoTVShowTimerPresenter.unbindValue();
    }

    @Override
    public void updateTimer(int state, String content) {
        // State 0 means no timer text, so the title goes back to what the current status shows;
        // any other state shows the given content.
        if (state == 0) {
            statusChanged(ServiceCenter2.getService(IGoTVComponent.class).getModule().getOnTVStatus());
        } else {
            setComponentTitle(content);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindViewModel();
    }

    public void statusChanged(int onTVStatus) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "statusChanged: " + onTVStatus);
        }
        // Status 1 rebuilds the count title, 2 and 3 blank the title, and any other value,
        // including the 0 that stands for null, goes to handleDefaultStatus.
        switch (onTVStatus) {
            case 1:
                showBarrageNumberOnAir();
                break;
            case 2:
                clearTitleForResult();
                break;
            case 3:
                clearTitleForEnded();
                break;
            default:
                handleDefaultStatus();
                break;
        }
    }

    public final void handleDefaultStatus() {
    }

    public final void refreshBarrageNumber() {
        IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        // Only award mode 0 shows a count; other modes leave the title unchanged.
        if (module.getOnTVAwardMode() == 0) {
            int receivedBarrageNumber = module.getAnchorBarrageNumberReceived();
            setBarrageNumber(receivedBarrageNumber);
        }
    }

    /**
     * Static helper used from the barrage binder's Runnable to set the count on the given button.
     */
    public static void updateBarrageNumber(final GoTVShowBtn goTVShowBtn, final int barrageNumber) {
        goTVShowBtn.setBarrageNumber(barrageNumber);
    }

    private void setBarrageNumber(int receivedBarrageNumber) {
        // A negative count blanks the title; otherwise the count is formatted with a unit and
        // placed into the on-live string resource.
        if (receivedBarrageNumber < 0) {
            KLog.info(TAG, "number < 0");
            setComponentTitle("");
            return;
        }
        setComponentTitle(BaseApp.gContext.getString(R.string.gotv_show_barrage_number_on_live, DecimalFormatHelper.formatCountWithUnitFloor(receivedBarrageNumber)));
    }

    public final void clearTitleForEnded() {
        setComponentTitle("");
    }

    public final void clearTitleForResult() {
        setComponentTitle("");
    }

    public final void showBarrageNumberOnAir() {
        refreshBarrageNumber();
    }

    @Override
    public void onDetachedFromWindow() {
        unbindViewModel();
        super.onDetachedFromWindow();
    }

    /**
     * A click and a pager selection both report the red dot to the module as seen.
     */
    @Override
    public void onComponentClick() {
        super.onComponentClick();
        ServiceCenter2.getService(IGoTVComponent.class).getModule().onRedDotClicked();
    }

    @Override
    public void onPagerSelected() {
        ServiceCenter2.getService(IGoTVComponent.class).getModule().onRedDotClicked();
    }

    /**
     * The start and result tips share one component tip slot, so hiding one clears the slot only
     * when the module says the other is not needed, and a pending result tip stays when the start
     * tip goes away. When both are needed, whichever tip is set last is the one shown.
     */
    public void setStartRedDotVisibility(boolean needShow) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "StartRedDot visibility: " + needShow);
        }
        if (needShow) {
            setComponentTip(ComponentTipType.TextTip, getResources().getString(R.string.gotv_show_red_tip_text_start));
        } else {
            if (!ServiceCenter2.getService(IGoTVComponent.class).getModule().isNeedResultRedDotShow()) {
                setComponentTip(ComponentTipType.Invalid, null);
            }
        }
    }

    /**
     * Mirror of setStartRedDotVisibility for the result tip, which checks the start tip before
     * clearing the slot.
     */
    public void setResultRedDotVisibility(boolean needShow) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "ResultRedDot visibility: " + needShow);
        }
        if (needShow) {
            setComponentTip(ComponentTipType.TextTip, getResources().getString(R.string.gotv_show_red_tip_text_result));
        } else {
            if (!ServiceCenter2.getService(IGoTVComponent.class).getModule().isNeedStartRedDotShow()) {
                setComponentTip(ComponentTipType.Invalid, null);
            }
        }
    }

    /**
     * Static form of setDefaultImage, used from inner classes through GoTVShowBtn.this.
     */
    public static void resetDefaultImage(GoTVShowBtn goTVShowBtn) {
        goTVShowBtn.setDefaultImage();
    }

    @Override
    public void setComponentImage(String componentImage) {
        // An empty image string falls back to the bundled default; otherwise the string is
        // transformed by GoTVShowHelper and loaded with a callback that restores the default on
        // failure.
        if (TextUtils.isEmpty(componentImage)) {
            setDefaultImage();
        } else {
            setComponentImage(GoTVShowHelper.getGoTVShowTransformString(componentImage), GoTVShowHelper.OPTIONS_GO_TV_SHOW_LABEL, new ImageLoadCallback());
        }
    }

    @Override
    public void anchorMode() {
        // statusChanged runs first and setBarrageNumber second, so for a non-negative count the
        // count title replaces whatever the status set, whatever the award mode.
        IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        statusChanged(module.getOnTVStatus());
        setBarrageNumber(module.getAnchorBarrageNumberReceived());
    }

    @Override
    public String getComponentDefaultName(interactiveComInfo interactiveComInfo) {
        // Falls back to the brand string when the base class gives an empty name.
        String name = super.getComponentDefaultName(interactiveComInfo);
        if (TextUtils.isEmpty(name)) {
            name = getResources().getString(R.string.gotv_show_brand);
        }
        return name;
    }

    public final void setDefaultImage() {
        setComponentImage(R.drawable.live_gotv_show_ads_default_icon);
    }

    /**
     * Only a load failure has an effect, swapping back to the default icon; the other callbacks do
     * nothing.
     */
    public class ImageLoadCallback implements IImageLoaderStrategy.ImageLoadListener {
        private ImageLoadCallback() {
        }

        @Override
        public void onLoadingStarted(final String url, final WeakReference<View> viewRef, boolean isFresco) {
        }

        @Override
        public void onLoadingComplete(final String url, final WeakReference<View> viewRef, boolean isFresco) {
        }

        @Override
        public void onLoadingFailed(final String url, final WeakReference<View> viewRef, Throwable t, boolean isFresco) {
            resetDefaultImage(GoTVShowBtn.this);
        }

        @Override
        public void onLoadingCancelled(final String url, final WeakReference<View> viewRef) {
        }
    }

}
