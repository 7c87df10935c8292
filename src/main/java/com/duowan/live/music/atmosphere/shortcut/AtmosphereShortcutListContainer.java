/*
 * Shows the atmosphere shortcut list, starts playback on tap and drives the tapped row's progress
 * ring. A tap goes from the adapter to onShortcutClick, through an optional IDynamicResInterceptor
 * gate, to playAtmosphere. That method records the item and its ring, sends an AtmosphereItem
 * carrying the duration, and reports click statistics. Progress tracking starts only when
 * startPlay receives a NameCount whose name matches the recorded item's sound path; it then
 * observes player progress and schedules a reset after the duration. The ring is cleared by
 * stopPlaying, by an AtmosphereEndEvent with flag false, or by the player's playing LiveData
 * turning true. onCreate must register this object so its event slots receive events.
 */
package com.duowan.live.music.atmosphere.shortcut;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.common.widget.CircleProgressView;
import com.duowan.live.music.atmosphere.AtmosphereCallback;
import com.duowan.live.music.atmosphere.data.Atmosphere;
import com.duowan.live.music.atmosphere.player.AtmospherePlayer;
import com.duowan.live.music.atmosphere.report.AtmosphereAPMCode;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.dynamicres.api.InterceptorCallback;
import com.dallevex.statistics.core.StatisticsContent;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.core.AtmosphereItem;
import app.core.DensityUtil5;
import app.core.FallbackValues;
import app.core.AtmosphereEndEvent;
import app.core.NameCount;
import app.core.PlaceholderHolder5;
import app.core.MapUtils2;
import app.core.LiveConfigManager;
import app.core.ServiceCenter;
import app.core.StatReporter2;

public class AtmosphereShortcutListContainer extends BaseViewContainer implements View.OnClickListener, AtmosphereShortcutAdapter.ShortcutClickListener {

    public static final String TAG = AtmosphereShortcutListContainer.class.getSimpleName();

    /**
     * halfHide shifts the collapsed icon past the screen edge by half of this size.
     */
    public static final int SHORTCUT_SIZE = DensityUtil5.dp2px(52.0F);

    public AtmosphereShortcutAdapter mAdapter;

    public LinearLayout mLlShortcutList;

    public AtmosphereShortcutContainer.Callback mCallback;

    /**
     * Set together in playAtmosphere. startPlay compares the sound path of mPlayingAtmosphere with
     * incoming events, and the ring is what progress and reset calls act on.
     */
    public Atmosphere mPlayingAtmosphere;
    public CircleProgressView mPlayingProgressView;

    public Runnable mResetProgressRunnable;  // 重置进度条, 播放结束后

    /**
     * 是否是工具开播模式
     */
    public boolean mIsTools;
    public ImageView mIvHalfHide;

    /**
     * Optional gate: returning false from onAtmosphereSelected cancels playback before any state
     * changes.
     */
    public AtmosphereCallback mAtmosphereCallback;

    public AtmosphereShortcutListContainer(Context context) {
        super(context);
    }

    public AtmosphereShortcutListContainer(Context context, AttributeSet set) {
        super(context, set);
    }

    public AtmosphereShortcutListContainer(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.atmosphere_shortcut_list_container, this);

        mLlShortcutList = findViewById(R.id.ll_shortcut_list);
        mIvHalfHide = findViewById(R.id.iv_half_hide);

        ImageView ivMore = findViewById(R.id.iv_more);
        ivMore.setOnClickListener(this);

        RecyclerView rvShortcut = findViewById(R.id.rv_shortcut);
        rvShortcut.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AtmosphereShortcutAdapter(this);
        rvShortcut.setAdapter(mAdapter);

        // The observer is bound to this container's lifecycle. Each time the playing flag turns
        // true, progress observation stops and the ring resets.
        AtmospherePlayer.getPlayingLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    stopPlaying();
                }
            }
        });
    }

    @Override
    public AbsPresenter createPresenter() {
        return null;
    }

    @IASlot(executorID = 1)
    public void onAtmosphereEnd(AtmosphereEndEvent info) {
        // Only events with flag false reset the ring and cancel the pending reset; events with
        // flag true are ignored.
        if (info != null && !info.flag) {
            if (mPlayingProgressView != null) {
                mPlayingProgressView.setPercent(0);
                removeCallbacks(mResetProgressRunnable);
            }
        }
    }

    public final void stopPlaying() {
        // Stops ring updates by removing this container's progress observers. mPlayingAtmosphere
        // is left unchanged.
        AtmospherePlayer.removeProgressObservers(this);
        if (mPlayingProgressView != null) {
            mPlayingProgressView.setPercent(0);
        }
    }

    @Override
    public void onClick(View view) {
        // The click statistic is sent only when a callback exists to handle the tap.
        if (view.getId() == R.id.iv_more) {
            if (mCallback != null) {
                mCallback.onMoreClick();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("gid", LiveConfigManager.getInstance().getLiveId());
                    StatReporter2.event("usr/click/sound-float-more/live",
                            "用户/点击/悬浮氛围音更多/开播中", "", jsonObject.toString());
                } catch (Exception e) {
                    L.error(TAG, e.getMessage());
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets the @IASlot methods onAtmosphereEnd and startPlay receive events;
        // onDestroy unregisters before the base teardown.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onShortcutClick(Atmosphere atmosphere, CircleProgressView progressView) {
        // When the interceptor service exists, playback waits for its asynchronous answer and a
        // false result drops the tap; without the service, playback starts at once.
        IDynamicResInterceptor iDynamicResInterceptor = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (iDynamicResInterceptor != null) {
            iDynamicResInterceptor.goToMusic(new InterceptorCallback<Boolean>() {
                @Override
                public void onCallback(Boolean result) {
                    if (result) {
                        playAtmosphere(atmosphere, progressView);
                    }
                }
            }, getContext());
        } else {
            playAtmosphere(atmosphere, progressView);
        }
    }

    public final void playAtmosphere(Atmosphere atmosphere, CircleProgressView progressView) {
        if (mAtmosphereCallback != null && !mAtmosphereCallback.onAtmosphereSelected(atmosphere)) {
            return;
        }

        // 移除进度条观察
        if (AtmospherePlayer.isPlaying()) {
            ArkUtils.send(new PlaceholderHolder5());
            stopPlaying();
            if (mResetProgressRunnable != null) {
                removeCallbacks(mResetProgressRunnable);
            }
            // 如果是同一个则直接返回
            if (mPlayingAtmosphere != null && mPlayingAtmosphere.getName().equals(atmosphere.getName())) {
                return;
            }
        }
        mPlayingAtmosphere = atmosphere;
        mPlayingProgressView = progressView;

        // The duration in milliseconds is read from the sound file and sent with the item;
        // startPlay later receives a duration in NameCount.count.
        final int duration = (int) AtmospherePlayer.readDurationMs(atmosphere.getSoundPath());
        ArkUtils.send(new AtmosphereItem(atmosphere, duration));
        // The playing flag is cleared here, so startPlay's guard will not reject the matching
        // NameCount unless something sets the flag true again first.
        AtmospherePlayer.getPlayingLiveData().setValue(false);

        HashMap<String, Object> map = new HashMap<>();
        MapUtils2.put(map, "name", atmosphere.getName());
        MapUtils2.put(map, "type", atmosphere.isEffect() ? "effect" : "sound");
        Func.report(AtmosphereAPMCode.Code.CLICK, map);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sound", atmosphere.getReport());
            // The src field tells tools-mode launches apart from normal ones.
            jsonObject.put("src", mIsTools ? "adr-float" : "float");
            jsonObject.put("rotate", LiveConfigManager.getInstance().isLandscape() ? "H" : "V");
            jsonObject.put("gid", LiveConfigManager.getInstance().getLiveId());
            StatReporter2.event("usr/click/sound-play/live",
                    "用户/点击/播放氛围音效/开播中", "", jsonObject.toString(), new StatisticsContent());
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
        }
    }

    @IASlot(executorID = 1)
    public void startPlay(NameCount nameCount) {
        // No progress tracking while the playing flag is true.
        if (AtmospherePlayer.getPlayingLiveData().getValue() != null && AtmospherePlayer.getPlayingLiveData().getValue()) {
            return;
        }
        // An event for a different sound path drops the recorded item and clears the ring. A
        // recorded item with a null sound path skips the comparison and proceeds.
        if (mPlayingAtmosphere == null || (mPlayingAtmosphere.getSoundPath() != null && !mPlayingAtmosphere.getSoundPath().equals(nameCount.name))) {
            mPlayingAtmosphere = null;
            stopPlaying();
            return;
        }

        final int duration = nameCount.count;
        // A non-positive duration is only reported in debug builds; execution continues with that
        // value.
        if (duration <= 0) {
            ArkUtils.crashIfDebug("AtmosphereShortcutListContainer: startPlay: duration <= 0");
        }

        AtmospherePlayer.observeProgress(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long currentDuration) {
                if (mPlayingProgressView != null && currentDuration != null) {
                    // Example: duration 4000 ms and current 1000 ms give 1000 * 100 / 4000 = 25
                    // percent. Values above 100 are skipped so the ring never overfills.
                    int percent = currentDuration.intValue() * 100 / FallbackValues.orDefaultInt(duration, 1);
                    if (percent <= 100) {
                        mPlayingProgressView.setPercent(percent);
                    }
                }
            }
        });

        // The reset runnable is created once and reused, so removeCallbacks can always find it.
        if (mResetProgressRunnable == null) {
            mResetProgressRunnable = new Runnable() {
                @Override
                public void run() {
                    stopPlaying();
                }
            };
        }
        // Removing before posting leaves at most one pending reset, which fires duration ms later
        // and calls stopPlaying.
        removeCallbacks(mResetProgressRunnable);
        postDelayed(mResetProgressRunnable, duration);
    }

    public void setCallback(AtmosphereShortcutContainer.Callback callback) {
        mCallback = callback;
    }

    public void updateData(List<Atmosphere> dataList) {
        mAdapter.setDatas(dataList);
    }

    public void setAtmosphereCallback(AtmosphereCallback atmosphereCallback) {
        mAtmosphereCallback = atmosphereCallback;
    }

    public void setIsTools(boolean isTools) {
        mIsTools = isTools;
    }

    public void setDragListener(TouchFrameLayout.OnDragListener listener) {
        // Drag gestures are detected by the tfl_root layout inside this view, so the listener is
        // attached there.
        TouchFrameLayout tflRoot = findViewById(R.id.tfl_root);
        tflRoot.setDragListener(listener);
    }

    /**
     * Collapses the list into a single icon pushed half a shortcut width past the left or right
     * edge; with 52dp shortcuts that is a 26dp overhang.
     */
    public void halfHide(boolean isLeft) {
        mIvHalfHide.setVisibility(VISIBLE);
        mLlShortcutList.setVisibility(GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvHalfHide.getLayoutParams();
        if (isLeft) {
            layoutParams.leftMargin = -SHORTCUT_SIZE / 2;
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = -SHORTCUT_SIZE / 2;
        }
    }

    public void setBgTransparent(boolean isTransparent) {
        // Transparency is expressed as the list's selected state, which its background can react
        // to.
        mLlShortcutList.setSelected(isTransparent);
    }

    /**
     * Reverses halfHide's visibility change. The icon margins set by halfHide are left as they
     * were.
     */
    public void cancelHalfHide() {
        mIvHalfHide.setVisibility(GONE);
        mLlShortcutList.setVisibility(VISIBLE);
    }
}
