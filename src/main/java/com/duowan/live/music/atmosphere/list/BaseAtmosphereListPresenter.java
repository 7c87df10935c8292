/*
 * Playback and progress logic shared by the atmosphere list presenters; subclasses only supply the
 * list through getData(). play() starts a clip, or stops one. It stops any clip already playing,
 * sets maxProgress to the clip duration, and schedules progressRunnable to reset progress when
 * that duration elapses. It then records currentAtmosphere, posts an AtmosphereItem event and
 * reports the click. startPlay() receives the play notice. Only when the notice matches
 * currentAtmosphere's sound path does it show progress and subscribe to player progress. The three
 * LiveData fields pass the value, the maximum and the visibility to the view.
 */
package com.duowan.live.music.atmosphere.list;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.music.atmosphere.data.Atmosphere;
import com.duowan.live.music.atmosphere.player.AtmospherePlayer;
import com.duowan.live.music.atmosphere.report.AtmosphereAPMCode;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.statistics.core.StatisticsContent;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.core.AtmosphereItem;
import app.core.AtmosphereStopEvent;
import app.core.LiveConfigManager;
import app.core.MapUtils2;
import app.core.NameCount;
import app.core.StatReporter2;

/**
 * 氛围列表共用的播放进度逻辑
 */
public abstract class BaseAtmosphereListPresenter extends BasePresenter {
    public static final String TAG = "BaseAtmosphereListPresenter";
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final MutableLiveData<Integer> maxProgress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progressHidden = new MutableLiveData<>();
    public Runnable progressRunnable;
    public Atmosphere currentAtmosphere;
    public boolean isTools;

    public abstract List<Atmosphere> getData();

    public BaseAtmosphereListPresenter(LifecycleOwner owner) {
        super(owner);

        // When the player's playing LiveData turns false, this presenter's progress observers are
        // dropped; null values are ignored.
        AtmospherePlayer.getPlayingLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null && !aBoolean) {
                    AtmospherePlayer.removeProgressObservers(BaseAtmosphereListPresenter.this);
                }
            }
        });
    }

    public long getDuration(Atmosphere atmosphere) {
        return AtmospherePlayer.readDurationMs(atmosphere.getSoundPath());
    }

    public void play(Atmosphere atmosphere) {
        // 已经在播放音效，重复点击进行停止
        if (AtmospherePlayer.isPlaying()) {
            stopPlay();
            progress.setValue(0);
            progressHidden.setValue(true);
            // 移除进度停止任务
            ArkValue.gMainHandler.removeCallbacks(progressRunnable);
            if (currentAtmosphere != null && currentAtmosphere.getName().equals(atmosphere.getName())) {
                return;
            }
        }

        // The duration in milliseconds is narrowed to int. It serves both as the progress maximum
        // and as the delay before the reset runs.
        int duration = (int) getDuration(atmosphere);
        maxProgress.setValue(duration);


        // The runnable is created once and reused, so removeCallbacks can find a pending reset by
        // identity.
        if (progressRunnable == null) {
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    // 播放完回复进度
                    AtmospherePlayer.removeProgressObservers(BaseAtmosphereListPresenter.this);
                    progress.setValue(0);
                    progressHidden.setValue(true);
                }
            };
        }
        // Any earlier reset is cancelled before the new one is scheduled, so a previous clip's
        // timer cannot hide this clip's progress partway through.
        ArkValue.gMainHandler.removeCallbacks(progressRunnable);
        ArkValue.gMainHandler.postDelayed(progressRunnable, duration);

        currentAtmosphere = atmosphere;

        // Playback is requested by posting an event carrying the atmosphere and its duration, not
        // by calling the player directly.
        ArkUtils.send(new AtmosphereItem(atmosphere, duration));

        HashMap<String, Object> costData = new HashMap<>();
        MapUtils2.put(costData, "name", atmosphere.getName());
        MapUtils2.put(costData, "type", atmosphere.isEffect() ? "effect" : "sound");
        Func.report(AtmosphereAPMCode.Code.CLICK, costData);

        // Playing is set to true here; startPlay treats both null and true as playing.
        AtmospherePlayer.getPlayingLiveData().setValue(true);

        reportPlay(atmosphere);
    }

    /**
     * Sends the play statistic. src tells the tools panel from the normal panel, and rotate is H
     * in landscape and V otherwise. Any exception, JSON errors included, is logged and swallowed,
     * so reporting cannot interrupt play().
     */
    public final void reportPlay(Atmosphere atmosphere) {
        try {
            String eventId = "usr/click/sound-play/live";
            String label = "用户/点击/播放氛围音效/开播中";
            JSONObject extra = new JSONObject();
            extra.put("sound", atmosphere.getReport());
            extra.put("src", isTools ? "adr-panel" :"panel");
            extra.put("rotate", LiveConfigManager.getInstance().isLandscape() ? "H" : "V");
            extra.put("gid", LiveConfigManager.getInstance().getLiveId());
            StatisticsContent content = new StatisticsContent();
            StatReporter2.event(eventId, label, "", extra.toString(), content);
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
        }
    }

    public void setIsTools(boolean isTools) {
        this.isTools = isTools;
    }

    /**
     * Stopping is also sent as an event, and progress observers are removed at once rather than
     * waiting for the playing LiveData to turn false.
     */
    public void stopPlay() {
        ArkUtils.send(new AtmosphereStopEvent());
        AtmospherePlayer.removeProgressObservers(BaseAtmosphereListPresenter.this);
    }

    public void observeProgress(Observer<Long> observer) {
        AtmospherePlayer.observeProgress(this, observer);
    }
    
    @Override
    public void onDestroy() {
        ArkValue.gMainHandler.removeCallbacks(progressRunnable);
        super.onDestroy();
    }

    /**
     * Acts only while playing is null or true. With no currentAtmosphere, or a non-null sound path
     * that differs from the notice name (current "a", notice "b"), the state is cleared and
     * progress hidden. Otherwise progress is shown and player positions are copied into progress
     * as ints.
     */
    @IASlot(executorID = 1)
    public void startPlay(NameCount playNotice) {
        if (AtmospherePlayer.getPlayingLiveData().getValue() == null || AtmospherePlayer.getPlayingLiveData().getValue()) {
            if (currentAtmosphere == null || (currentAtmosphere.getSoundPath() != null && !currentAtmosphere.getSoundPath().equals(playNotice.name))) {

                currentAtmosphere = null;
                AtmospherePlayer.removeProgressObservers(BaseAtmosphereListPresenter.this);
                progress.setValue(0);
                progressHidden.setValue(true);
                return;
            }

            progressHidden.setValue(false);

            observeProgress(new Observer<Long>() {
                @Override
                public void onChanged(@Nullable Long aLong) {
                    if (aLong != null) {
                        progress.setValue(aLong.intValue());
                    }
                }
            });
        }
    }
}
