/*
 * Runs per-component countdown timers for interactive extension components and broadcasts the
 * remaining time as events. Both startHYExtCountDown overloads pick components whose dynamic state
 * is 0 from a component list, one by matching an extension uuid in the status map, the other by
 * reading each component's own countdown in seconds, and hand a component id plus milliseconds to
 * the private timer starter. Timers live in the shared timers map keyed by component id: the
 * starter replaces any running timer for that id, finished timers remove themselves, and
 * cancelAllCountdowns stops and clears all of them.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoDynamic;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 按组件 id 管理互动扩展组件的倒计时定时器
 */
public final class ExtComponentCountdownManager
{
    // 维护所有的组件定时器
    public final Map<Integer, CountDownTimer> timers = new HashMap<>();

    /**
     * Hands out the live timers map itself, so changes made by the caller affect this manager.
     */
    public static Map getTimers(ExtComponentCountdownManager extComponentCountdownManager) {
        return extComponentCountdownManager.timers;
    }
    @SuppressLint("AvoidExMethodDefaultNull")
    private void startHYExtCountDownTimer(final int componentId, final long countdownTime)
    {
        // Lookup, cancel, creation and map update run together as one task posted to the main
        // thread, so a newer call for the same id cancels the earlier timer instead of leaving two
        // running.
        BaseApp.runOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                CountDownTimer timer = MapUtils.get(timers, componentId, null);

                if(timer != null)
                {
                    timer.cancel();
                    MapUtils.remove(timers, componentId);
                }

                // Ticks once per second; with countdownTime 5000 each tick sends the remaining
                // milliseconds, then onFinish sends 0 and drops the map entry.
                timer = new CountDownTimer(countdownTime, 1 * 1000L)
                {
                    @Override public void onTick(long millisUntilFinished)
                    {

                        ArkUtils.send(new InteractionEvents.OnInteractionCountdownEvent(componentId, millisUntilFinished));
                    }

                    @Override public void onFinish()
                    {
                        ArkUtils.send(new InteractionEvents.OnInteractionCountdownEvent(componentId, 0L));
                        MapUtils.remove(timers, componentId);
                    }
                };

                timer.start();

                HyExtLogger.info("ExtComponentDataManager", "startHYExtCountDownTimer componentId=%s,countdownTime=%s", componentId, countdownTime);

                MapUtils.put(timers, componentId,  timer);
            }
        });
    }

    public final void cancelAllCountdowns()
    {
        Set<Map.Entry<Integer, CountDownTimer>> set = MapUtils.entrySet(timers);

        if(set != null)
        {
            for(Map.Entry<Integer, CountDownTimer> entry : set)
            {
                if(entry == null) continue;

                int componentId = entry.getKey();

                CountDownTimer countDownTimer = entry.getValue();
                if(countDownTimer == null) continue;

                HyExtLogger.info("ExtComponentDataManager", "cancelHYExtCountDown componentId=%s", componentId);

                // Each timer is cancelled before the map is cleared, since clearing the map alone
                // would leave the timers ticking.
                countDownTimer.cancel();
            }
        }

        MapUtils.clear(timers);
    }

    /**
     * 使用扩展的 uuid 找到组件的 id，并为该组件启动倒计时
     */
    public void startHYExtCountDown(ArrayList<interactiveComInfo> interactiveComInfoList, String hyExtUuid, int countdown)
    {
        if(FP.empty(interactiveComInfoList)) return;

        // The loop runs over a copy of the caller's list.
        ArrayList<interactiveComInfo> comInfoList = new ArrayList<>(interactiveComInfoList);

        // -1 means no match; only the first component in state 0 whose status holds an equal
        // hyExtUuid gets a timer.
        int componentId = -1;

        if(!FP.empty(comInfoList) && hyExtUuid != null)
        {
            for(interactiveComInfo info : comInfoList)
            {
                interactiveComInfoDynamic dynInfo = info.tDynInfo;
                if(dynInfo.iState != 0) continue;

                Map<String, String> status = dynInfo.mStatus;
                if (FP.empty(status)) continue;

                String tempUuid = MapUtils.get(status, "hyExtUuid", "");
                if (hyExtUuid.equals(tempUuid))
                {
                    componentId = info.tStaticInfo.iComID;
                    break;
                }
            }
        }

        if(componentId != -1)
        {
            HyExtLogger.info("ExtComponentDataManager", "startHYExtCountDown extUuid=%s,countdown=%s", hyExtUuid, countdown);
            // Seconds become milliseconds here, so countdown 5 starts a 5000 ms timer.
            startHYExtCountDownTimer(componentId, countdown * 1000);
        }
    }

    /**
     * 取消所有组件的倒计时，再按各组件状态中的倒计时重新启动
     */
    public void startHYExtCountDown(ArrayList<interactiveComInfo> interactiveComInfoList)
    {
        // Clearing first means components missing from the new list, or without a positive
        // countdown, end with no timer.
        cancelAllCountdowns();

        if(FP.empty(interactiveComInfoList)) return;

        ArrayList<interactiveComInfo> comInfoList = new ArrayList<>(interactiveComInfoList);
        if(FP.empty(comInfoList)) return;

        for(interactiveComInfo info : comInfoList)
        {
            interactiveComInfoDynamic dynInfo = info.tDynInfo;
            if(dynInfo.iState != 0) continue;

            Map<String, String> status = dynInfo.mStatus;
            if(FP.empty(status)) continue;

            // The status value is in seconds, so "10" gives 10000 ms; an absent key is read as the
            // empty string and parsed with a default of 0, and only a positive result starts a
            // timer.
            long countdown = ParseUtil2.parseLong(MapUtils.get(status, "hyExtCountDown", ""), 0L) * 1000L;
            if(countdown > 0)
            {
                startHYExtCountDownTimer(info.tStaticInfo.iComID, countdown);
            }
        }
    }
}
