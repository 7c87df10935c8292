/*
 * Keeps the show's countdown view in step with the module's activity status and award mode.
 * bindValue registers this presenter on the event bus and binds two module values. Each status
 * change, award-mode change or GoTVShowAwardTimer event runs the same check. If the award mode is
 * one of five known modes, the view gets a countdown or 00:00; otherwise the view switches to
 * anchor mode. unbindValue reverses each registration and should be paired with bindValue.
 */
package com.duowan.kiwi.gotv.api;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gotv.api.view.IGoTVShowTimerView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class GoTVShowTimerPresenter {

    /**
     * Receives every updateTimer and anchorMode call; it is set once in the constructor.
     */
    public IGoTVShowTimerView mGoTVShowTimerView;

    public GoTVShowTimerPresenter(IGoTVShowTimerView gotvShowTimerView) {
        this.mGoTVShowTimerView = gotvShowTimerView;
    }

    /**
     * Registers on the event bus first, so timer events reach onAwardTimerReceived as soon as the
     * module bindings begin firing.
     */
    public void bindValue() {
        ArkUtils.register(this);
        IGoTVShowModule module = getGoTVModule();
        module.bindOnTVStatus(this, new ViewBinder<GoTVShowTimerPresenter, Integer>() {
            @Override
            public boolean bindView(GoTVShowTimerPresenter viewHolder, Integer status) {
                //状态为2或3时，将时间设置为00:00
                if (status == 2 || status == 3) {
                    // The award mode is read from the module here because this binder fires only
                    // on status changes.
                    int awardMode = getGoTVModule().getOnTVAwardMode();
                    if (awardMode == IGoTVShowModule.AWARD_MODE_AUTO
                            || awardMode == IGoTVShowModule.AWARD_MODE_SENT_ITEM
                            || awardMode == IGoTVShowModule.AWARD_MODE_ACCOMPANY
                            || awardMode == IGoTVShowModule.AWARD_MODE_BEFANS
                            || awardMode == IGoTVShowModule.AWARD_MODE_PUNCH_LINE) {
                        mGoTVShowTimerView.updateTimer(0, "00:00");
                    } else {
                        //奖励模式不在已知范围内，切换为主播模式样式
                        mGoTVShowTimerView.anchorMode();
                    }
                }
                return false;
            }
        });

        module.bindTVAwardMode(this, new ViewBinder<GoTVShowTimerPresenter, Integer>() {
            @Override
            public boolean bindView(GoTVShowTimerPresenter viewHolder, Integer value) {
                if (value == IGoTVShowModule.AWARD_MODE_AUTO
                        || value == IGoTVShowModule.AWARD_MODE_SENT_ITEM
                        || value ==IGoTVShowModule.AWARD_MODE_ACCOMPANY
                        || value ==IGoTVShowModule.AWARD_MODE_BEFANS
                        || value ==IGoTVShowModule.AWARD_MODE_PUNCH_LINE) {
                    //获取活动状态
                    int status = getGoTVModule().getOnTVStatus();
                    // Status 2 or 3 zeroes the timer. For any other status this binder leaves the
                    // view as it is, and the timer events drive the countdown.
                    if(status == 2 || status == 3){
                        mGoTVShowTimerView.updateTimer(0,"00:00");
                    }
                } else {
                    //奖励模式不在已知范围内，切换为主播模式样式
                    mGoTVShowTimerView.anchorMode();
                }
                return false;
            }
        });
    }

    /**
     * Delivered on the main thread, so the view calls below run there. It arrives only between
     * bindValue and unbindValue.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAwardTimerReceived(GoTVShowCallback.GoTVShowAwardTimer event) {
        if (ArkValue.debuggable()) {
            KLog.debug("GoTVShowTimerPresenter", "onAwardTimerReceived");
        }
        IGoTVShowModule module = getGoTVModule();
        int status = module.getOnTVStatus();
        int awardMode = module.getOnTVAwardMode();
        if (awardMode == IGoTVShowModule.AWARD_MODE_AUTO
                || awardMode == IGoTVShowModule.AWARD_MODE_SENT_ITEM
                || awardMode == IGoTVShowModule.AWARD_MODE_ACCOMPANY
                || awardMode == IGoTVShowModule.AWARD_MODE_BEFANS
                || awardMode == IGoTVShowModule.AWARD_MODE_PUNCH_LINE) {
            // Example: with award mode 2 and status 1, an event with leftTimeMillis 30000 shows
            // its leftTime text with flag 1. The same event with status 3, or with leftTimeMillis
            // 0, shows 00:00 with flag 0.
            if (status != 2 && status != 3 && event.leftTimeMillis > 0) {
                mGoTVShowTimerView.updateTimer(1, event.leftTime);
            } else {
                mGoTVShowTimerView.updateTimer(0, "00:00");
            }
        } else {
            //奖励模式不在已知范围内，切换为主播模式样式
            mGoTVShowTimerView.anchorMode();
        }
    }

    /**
     * Mirrors bindValue step for step, using this presenter as the key for both unbinds.
     */
    public void unbindValue() {
        ArkUtils.unregister(this);
        IGoTVShowModule module = getGoTVModule();
        module.unbindOnTVStatus(this);
        module.unbindTVAwardMode(this);
    }

    /**
     * Fetches the module from the service center on every call instead of keeping a reference.
     */
    private IGoTVShowModule getGoTVModule(){
        return ServiceCenter2.getService(IGoTVComponent.class).getModule();
    }

}
