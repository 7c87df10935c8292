/*
 * Decides when to show a weak-network or low-frame-rate warning bar during a live broadcast and,
 * where allowed, offers a one-tap switch to the next lower resolution. The constructor builds one
 * LiveWarn per warning type and overwrites its limits from a JSON config string. Frame-rate
 * samples arrive through onWarnFpsEvent or onFpsChanged. A high loss rate that passes shouldWarn
 * schedules showWarnSnackBar on the main handler after the loss time, and a recovered sample
 * cancels it. The bar's action rechecks canLowerResolution, then calls findLowerResolution and
 * switchBitRate, which applies the setting, sends the server request and posts events.
 */
package com.dallevex.live.streamsetting;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.one.library.media.manager.LivingParams;
import com.duowan.live.one.library.media.manager.ResolutionParam;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.link.common.data.LinkProperties;
import com.dallevex.live.rngame.api.IReactGameService;
import com.dallevex.live.service.IManager;
import com.dallevex.live.streamsetting.event.StreamSettingCallback;
import com.dallevex.live.ui.TopSnackBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONObject;

import app.core.CrashSafeListUtil;
import app.core.FallbackValues;
import app.core.IntHolder;
import app.core.LiveConfigManager;
import app.core.LiveWarnConfig;
import app.core.MapUtils2;
import app.core.ChannelTypeUtils;
import app.core.ResolutionOptions2;
import app.core.ServiceCenter;
import app.core.StatReporter2;

public class StreamSettingManager extends IManager implements IClarity {
    /**
     * Held weakly so this manager does not keep the view, activity or listener alive;
     * showWarnSnackBar returns early once any of them has been cleared.
     */
    public WeakReference<ViewGroup> groupRef;
    public WeakReference<FragmentActivity> activityRef;
    public WeakReference<TopSnackBar.SnackBarListener> listenerRef;

    //各种提示类型
    public HashMap<LiveWarn.WarnType, LiveWarn> warnMap = new HashMap<>();
    /**
     * Pending delayed warning on the main handler; non-null means one is queued, which stops
     * another from being scheduled, and it is reset when it runs or is cancelled.
     */
    public Runnable fpsWarnRunnable;
    /**
     * Frequency read from config for each LiveWarn, used to refill its count when a new period
     * starts; with no entry the refill uses 3.
     */
    private final HashMap<LiveWarn, Integer> configuredFrequency = new HashMap<>();

    public StreamSettingManager(FragmentActivity activity, ViewGroup viewGroup, TopSnackBar.SnackBarListener listener) {
        this(activity, viewGroup, listener, null);
    }

    /**
     * The callback may be null, in which case canLowerResolution returns false and warning bars
     * never get the lower-resolution action.
     */
    public StreamSettingManager(FragmentActivity activity, ViewGroup viewGroup, TopSnackBar.SnackBarListener listener, Callback callback) {
        groupRef = new WeakReference<>(viewGroup);
        activityRef = new WeakReference<>(activity);
        listenerRef = new WeakReference<>(listener);

        MapUtils2.put(warnMap, LiveWarn.WarnType.NETWORK, new LiveWarn(LiveWarn.WarnType.NETWORK, R.string.hysdk_network_weak_warn_toast));
        MapUtils2.put(warnMap, LiveWarn.WarnType.FPS, new LiveWarn(LiveWarn.WarnType.FPS, R.string.hysdk_video_fps_low_toast));

        // Must run after both map entries exist: loadWarnParams returns without applying anything
        // if either entry is missing.
        loadWarnParams();
        setCallback(callback);
    }

    /**
     * Config gives times in seconds, which are multiplied by 1000, so coldTime 60 becomes 60000
     * ms; lossRate is kept as a percentage. Keys are read in order, so a missing or bad key stops
     * at that point and later fields keep their defaults, while the frequency recorded first still
     * drives period refills.
     */
    public final void applyWarnParams(LiveWarn live, JSONObject object) {
        try {
            live.setWarnFrequency(object.getInt("warnFrequency"));
            configuredFrequency.put(live, live.getWarnFrequency());
            live.setColdTime((object.getLong("coldTime")) * 1000);
            live.setLossRate(object.getInt("lossRate"));
            live.setLossTime(object.getInt("lossTime") * 1000);
            live.setWarnPeriod(object.getInt("warnPeriod") * 1000);
        } catch (Exception e) {
            L.error("StreamSettingManager", e.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this object with SignalCenter, which is how the @IASlot method onWarnFpsEvent
        // receives frame-rate signals; onDestroy undoes it.
        SignalCenter.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SignalCenter.unregister(this);
    }

    @IASlot(executorID = 1)
    public void onWarnFpsEvent(IntHolder data) {
        // A null holder is ignored rather than treated as zero fps.
        if (data == null) {
           return;
        }
        onFpsChanged(data.value);
    }

    /**
     * Returns true only when it spends one allowance. Checks run in order: disabled, dynamic
     * switch, period refill, remaining count, cool-down and auto rate. With the defaults (3 per
     * 1,200,000 ms, 60,000 ms apart), warnings at t, t+60s and t+120s pass, a fourth before
     * t+1200s fails on count, and the first call at or after t+1200s starts a new period with 3
     * again.
     */
    public final boolean shouldWarn(LiveWarn live) {
        // A coldTime of 0 turns the warning off completely; this is checked before any state
        // changes.
        if (live.getColdTime() == 0) {
            L.info("StreamSettingManager", "warn is disable");
            return false;
        }
        if (!LiveWarnConfig.enableWarning.get()) {
            L.info("StreamSettingManager", "warn failed: disable by dynamic");
            return false;
        }
        long now = System.currentTimeMillis();
        long lastWarnTime = live.getLastWarnTime();
        // A new period resets the count to the configured warnFrequency, or 3 if none was
        // configured. The first call always starts a period because periodStartTime is 0.
        if (now - live.getPeriodStartTime() >= live.getWarnPeriod()) {
            //可以进入下一个周期
            Integer configured = configuredFrequency.get(live);
            live.setWarnFrequency(configured != null ? configured : 3);
            live.setPeriodStartTime(now);
        }

        int frequency = live.getWarnFrequency();
        if (frequency <= 0) {
            L.info("StreamSettingManager", "warn failed: run out of times");
            return false;
        }
        // lastWarnTime starts at 0, so the first warning is never held back by the cool-down.
        if (now - lastWarnTime < live.getColdTime()) {
            L.info("StreamSettingManager", "warn failed: cooling down");
            return false;
        }
        LivingParams livingParams = LiveConfigManager.getInstance().getLivingParams();
        // Missing living params do not block a warning; only an active auto-rate mode does.
        if (livingParams != null && livingParams.isAutoRate()) {
            L.info("StreamSettingManager", "warn failed: auto rate can't warn");
            return false;
        }
        // The count and the last-warn time change only here, although a false return above may
        // already have started a new period.
        live.setWarnFrequency(--frequency);
        live.setLastWarnTime(now);
        L.info("StreamSettingManager", "warn success");
        return true;
    }

    /**
     * 判断清晰度是否允许降低
     */
    public final boolean canLowerResolution() {
        int definition = LiveConfigManager.getInstance().getDefinition3();

        ResolutionParam paramByType = ResolutionOptions2.getInstance().getParamByType(definition);
        // Without a callback nothing can be lowered, since the click path calls
        // callback.onBeforeResolutionChange.
        if (null == callback) {
            return false;
        }
        // Any active link or PK mode blocks lowering, as do the 3D model, mute and channel-type
        // checks below.
        if (FunSwitch.getInstance().anchorMultiPk.get() || FunSwitch.getInstance().extLayerLink.get()) {
            return false;
        }
        if (FunSwitch.getInstance().reactLink.get()) {
            return false;
        }
        if (LinkProperties.openStarShowPk.get()) {
            return false;
        }
        if (FunSwitch.getInstance().anchorLink.get()) {
            return false;
        }

        if (callback.is3DVirtualModelLiving()) {
            return false;
        }

        if(LiveConfigManager.getInstance().isMuted()){
            return false;
        }

        //最低和切换提示禁止弹出
        if (paramByType.getResolution() == 1 || paramByType.getResolution() == 100) {
            return false;
        }
        if(ChannelTypeUtils.isTypeB(LiveConfigManager.getInstance().getLiveId())){
            return false;
        }

        // A running Lua game or an existing node blocks lowering; a missing service does not.
        IReactGameService service = ServiceCenter.getInstance().getService(IReactGameService.class);
        if (null != service) {
            if (service.getLuaGameApi().isRunningLuaGame() || service.getLuaGameApi().hasNode()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 查找低一清晰度
     *
     * @param resolution 当前清晰度
     * @return 低一档的清晰度，找不到时返回 1
     */
    public final int findLowerResolution(int resolution) {
        // Sorts a new list built from the options, so the order of the list held by
        // ResolutionOptions2 is left as it is.
        ArrayList<ResolutionParam> tempList = new ArrayList<>(ResolutionOptions2.getInstance().getResolutionList());
        Collections.sort(tempList, new Comparator<ResolutionParam>() {
            @Override
            public int compare(ResolutionParam first, ResolutionParam second) {

                //128 按 65 参与排序
                if (first.getResolution() == 128) {
                    return 65 - second.getResolution();
                } else if (second.getResolution() == 128) {
                    return first.getResolution() - 65;
                }


                return first.getResolution() - second.getResolution();
            }
        });

        // Returns the entry just before the first match in ascending order. For options 1, 2, 128
        // and 100 the order is 1, 2, 128, 100, so 100 gives 128 and 128 gives 2. A match at index
        // 0 or no match falls through to 1.
        for (int i = 0; i < tempList.size(); i++) {
            if (CrashSafeListUtil.get(tempList, i, null).getResolution() == resolution) {
                if (i != 0) {
                    return CrashSafeListUtil.get(tempList, i - 1, null).getResolution();
                }
            }
        }
        return 1;
    }

    /**
     * feed fps value so that we can decide show warn snack bar or not
     *
     * @param fps current video fps
     */
    public void onFpsChanged(int fps) {
        // The loss rate is an integer percentage of missing frames: a target of 30 fps and a
        // sample of 24 give (6*100)/30 = 20, which meets the default threshold of 5. A sample
        // above the target gives a negative rate and takes the cancel branch.
        int videoFrameRate = LiveConfigManager.getInstance().getVideoFrameRate3();
        LiveWarn live = MapUtils2.get(warnMap, LiveWarn.WarnType.FPS, null);
        if (live == null) {
            return;
        }
        //丢帧率计算
        int lossRate = ((videoFrameRate - fps) * 100) / FallbackValues.orDefaultInt(videoFrameRate, 1);
        if (lossRate >= live.getLossRate()) {
            if (fpsWarnRunnable != null) {
                //有任务在排队
                return;
            }
            // The allowance is spent when the warning is scheduled, not when it is shown, so a
            // warning cancelled by a later good sample still counts against the period.
            if (shouldWarn(live)) {
                fpsWarnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        showWarnSnackBar(live);
                        // Cleared after showing so the next low sample can schedule another
                        // warning.
                        fpsWarnRunnable = null;
                    }
                };
                // Delayed by lossTime (default 15000 ms) so the bar appears only if the frame rate
                // stays low that long without a recovered sample removing the task.
                ArkValue.gMainHandler.postDelayed(fpsWarnRunnable, live.getLossTime());
                L.info("StreamSettingManager", "fps warning coming after:" + live.getLossTime() + "ms");
            }
        } else {
            if (fpsWarnRunnable != null) {
                L.info("StreamSettingManager", "remove fps warn runnable");
                ArkValue.gMainHandler.removeCallbacks(fpsWarnRunnable);
                fpsWarnRunnable = null;
            }
        }
    }

    public final void showWarnSnackBar(final LiveWarn live) {
        if (live == null || groupRef == null || groupRef.get() == null
                || activityRef == null || activityRef.get() == null
                || listenerRef == null || listenerRef.get() == null) {
            return;
        }
        // A callback that reports suppression hides the bar, but the allowance spent in shouldWarn
        // is not returned.
        if (null != callback && callback.isWarnSuppressed()) {
            return;
        }
        int definition = LiveConfigManager.getInstance().getDefinition3();
        final ResolutionParam paramByType = ResolutionOptions2.getInstance().getParamByType(definition);
        // Both branches show the same 5-second warning; only the second adds the lower-resolution
        // action.
        if (!canLowerResolution()) {
            TopSnackBar snackBar = TopSnackBar.makeFromStringRes(activityRef.get(), live.getMessageResId(), 5000);
            snackBar.setListener(listenerRef.get());
            snackBar.setType(TopSnackBar.SnackBarType.TYPE_WARNING);
            snackBar.show();
        } else {
            TopSnackBar snackBar = TopSnackBar.makeFromStringRes(activityRef.get(), live.getMessageResId(), 5000);
            snackBar.setListener(listenerRef.get());
            snackBar.setType(TopSnackBar.SnackBarType.TYPE_WARNING);
            snackBar.setActionRes(R.string.hysdk_video_fps_low_action, new TopSnackBar.OnActionClickListener() {
                @Override
                public void onActionClick(TopSnackBar snackBar, View view) {
                    snackBar.hide();
                    // Checked again on click because link, mute or game state may have changed
                    // while the bar was shown.
                    if (!canLowerResolution()) {
                        return;
                    }
                    callback.onBeforeResolutionChange();
                    // Reads the resolution at click time rather than when the bar was built, so
                    // the step down starts from the current setting.
                    int resolution = ResolutionOptions2.getInstance().getParamByType(LiveConfigManager.getInstance().getDefinition3()).getResolution();
                    switchBitRate(findLowerResolution(resolution), true);
                    snackBar.hide();
                }
            });
            snackBar.show();
        }
    }

    /**
     * Expects optional "network" and "fps" objects, each holding warnFrequency, coldTime,
     * lossRate, lossTime and warnPeriod; a null or empty string leaves the defaults.
     */
    public final void loadWarnParams() {
        try {
            LiveWarn network = MapUtils2.get(warnMap, LiveWarn.WarnType.NETWORK, null);
            LiveWarn fps = MapUtils2.get(warnMap, LiveWarn.WarnType.FPS, null);
            if (network == null || fps == null) {
                return;
            }
            String content = LiveWarnConfig.warnParams.get();
            if (content == null) {
                return;
            }
            L.info("StreamSettingManager", "LiveWarnParams:" + content);
            if (!TextUtils.isEmpty(content)) {
                JSONObject liveWarnParams = new JSONObject(content);
                // contains tests the raw text, so the key only has to appear somewhere in it; if
                // getJSONObject then throws, the outer catch also skips the fps section.
                if (content.contains("network")) {
                    JSONObject networkParams = liveWarnParams.getJSONObject("network");
                    applyWarnParams(network, networkParams);
                }

                if (content.contains("fps")) {
                    JSONObject fpsParams = liveWarnParams.getJSONObject("fps");
                    applyWarnParams(fps, fpsParams);
                }
            }
        } catch (Exception e) {
            L.error("StreamSettingManager", e.getMessage());
        }
    }

    /**
     * Applies the new resolution locally first, then sends the server request, whose result only
     * decides which toast appears. The change event, stat report and stop event are sent right
     * away without waiting for the reply.
     */
    public void switchBitRate(int resolution, final boolean showToast) {
        LiveConfigManager.getInstance().applyResolution(ResolutionOptions2.getInstance().resolveParam(LiveConfigManager.getInstance().getDefinition3(), resolution, false));

        StreamSettingWupHelper.sendChangeRate(new StreamSettingWupHelper.Callback() {
            @Override
            public void onError3() {
                TopSnackBar snackBar = TopSnackBar.makeFromStringRes(activityRef.get(), R.string.clarity_changed_fail, 3000);
                snackBar.setListener(listenerRef.get());
                snackBar.setType(TopSnackBar.SnackBarType.TYPE_WARNING);
                snackBar.show();
            }

            @Override
            public void onSuccess() {
                if (showToast) {
                    TopSnackBar snackBar = TopSnackBar.makeFromStringRes(activityRef.get(), R.string.clarity_changed_success, 3000);
                    snackBar.setListener(listenerRef.get());
                    snackBar.setType(TopSnackBar.SnackBarType.TYPE_NORMAL);
                    snackBar.show();
                }
            }
        });

        StreamSettingCallback.ResolutionChangeEvent changeEvent = new StreamSettingCallback.ResolutionChangeEvent();
        changeEvent.setResolution(resolution);
        ArkUtils.send(changeEvent);
        String bitrateName = "";
        // Only the stat label depends on this mapping: 1 reports low, 2 high, any other value
        // super.
        switch (resolution) {
            case 1:
                bitrateName = "low";
                break;
            case 2:
                bitrateName = "high";
                break;
            default:
                bitrateName = "super";
                break;
        }
        StatReporter2.event("Click/Live/BitRate", "点击/直播间/码率", bitrateName);

        // Sends the stop event with the current pending flag from LiveConfigManager.
        ArkUtils.send(new StreamSettingCallback.StreamStopEvent(LiveConfigManager.getInstance().isPending()));
    }

    /**
     * May be null; canLowerResolution and the action button depend on it being set.
     */
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Supplied by the host screen: isWarnSuppressed hides warning bars, onBeforeResolutionChange
     * runs just before a user-chosen switch, and is3DVirtualModelLiving blocks lowering.
     */
    public interface Callback {

        boolean isWarnSuppressed();

        void onBeforeResolutionChange();
        boolean is3DVirtualModelLiving();
    }
}
