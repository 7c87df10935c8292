/*
 * Drives an on-screen music player: a draggable floating panel shows the current song's title,
 * author and lyrics. It turns button presses, volume keys and playback results into events posted
 * through ArkUtils.send (StartMusic, PauseMusic, ResumeMusic, StopMusic, MusicVolumeChange). The
 * queue lives in mMusicDatas, and its head is the song that gets played; play and onMusicEnd pass
 * that head to playWithInterceptor, which calls startPlaying. Two flags split the state:
 * mIsPlaying says a track was started and has not ended, while mIsPlay says whether the UI shows
 * playing or paused. MusicHolder carries the current song for togglePlayPause, and a
 * MusicPresenter built in the constructor follows this view until it is detached.
 */
package com.duowan.live.music;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.SongPlayReq;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.common.framework.ILifeCycle;
import com.duowan.live.music.lyric.LyricContainer;
import com.duowan.live.music.presenter.MusicPresenter;
import com.duowan.live.music.wup.IMusicWup;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.dynamicres.api.InterceptorCallback;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.FP;
import com.dallevex.statistics.core.StatisticsContent;
import com.rxjava.rxlife.RxLife;

import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.FallbackValues;
import app.core.MusicHolder;
import app.core.MusicState;
import app.core.ParseUtil;
import app.core.ResumeMusic;
import app.core.StopMusic;
import app.core.PauseMusic;
import app.core.ServiceCenter;
import app.core.SongPlayResult;
import app.core.StartMusic;
import app.core.StatReporter2;
import app.core.MusicVolumeChange;
import app.core.TextUtil;

public class MusicContainer extends FrameLayout implements View.OnClickListener, ILifeCycle {
    public static final String TAG = "MusicContainer";

    /**
     * UI play/pause state: true shows the pause icon and runs the animation. Written only through
     * updatePlayState, and read by togglePlayPause to choose between pause and resume.
     */
    public boolean mIsPlay = true;
    /**
     * Play queue, with element 0 the song started or about to start. play replaces it as a whole;
     * onMusicEnd, hidePlayer and removeMusic shrink it.
     */
    public List<MusicData> mMusicDatas = null;
    /**
     * Set true by startPlaying and cleared by play when it stops a running track, or by
     * onMusicEnd; when it is false, togglePlayPause replays instead of resuming.
     */
    public boolean mIsPlaying = false;
    public MusicPresenter mPresenter;
    public LinearLayout mLlTitle;
    public TextView mTvTitle;
    public TextView mTvAuthor;
    public Button mBtnPlayPause;
    public Button mBtnVolume;
    public Button mBtnClose;
    /**
     * Held weakly so this view does not keep the music view alive; onClick checks for a cleared
     * reference.
     */
    public WeakReference<IMusicView> mMusicView;
    public AudioManager audioMgr = null;
    /**
     * Filled in only by getAudioManager, so it stays 0 until that method has run once.
     */
    public int mMaxVol = 0;
    public LyricContainer mLyricContainer;
    public ImageView mIvPlayAnim;

    /**
     * Sent as the requester in reportSongPlay2; null until setUserId is called.
     */
    public UserId mUserId;

    /**
     * The presenter is created and its onCreate runs before the layout is inflated, so it exists
     * before any view field is set; all three constructors keep this order.
     */
    public MusicContainer(Context context) {
        super(context);
        initPresenter();
        initViews();
    }

    public MusicContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPresenter();
        initViews();
    }

    public MusicContainer(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        initPresenter();
        initViews();
    }

    /**
     * Posts to the main handler so callers on any thread can hide the player, since hidePlayer
     * changes views.
     */
    public void close() {
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                hidePlayer();
            }
        });
    }

    public MusicPresenter createPresenter() {
        return new MusicPresenter(this);
    }

    /**
     * MusicState.isOn is written only while this view is visible. That is why hidePlayer calls
     * this before setting GONE, and startPlaying sets VISIBLE before calling it.
     */
    public final void updatePlayState(boolean isPlay) {
        if (this.getVisibility() == View.VISIBLE) {
            MusicState.isOn.set(isPlay);
        }

        if (isPlay) {
            mIsPlay = true;
            mBtnPlayPause.setBackgroundResource(R.drawable.selector_pause);
            startPlayAnimation();
        } else {
            mIsPlay = false;
            mBtnPlayPause.setBackgroundResource(R.drawable.selector_play);
            stopPlayAnimation();
        }
    }

    /**
     * Only volume keys matter here: the system music-stream volume is read back into MusicConfig
     * and broadcast as a MusicVolumeChange.
     */
    public void dealKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            syncVolumeToConfig();
            sendVolumeConfig();
        }
    }

    public final TouchDragHandler mTouchHandler = new TouchDragHandler();

    /** Drags the player vertically by following the raw Y of move events. */
    public class TouchDragHandler {
        /**
         * Raw Y of the previous event; reset on ACTION_DOWN so a new gesture does not jump by the
         * distance from the last one.
         */
        public float lastRawY;
        public void handleTouch(MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastRawY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw coordinates are screen-based, so moving the view does not skew the
                    // delta. Example: down at 500, move to 520 gives dy 20, then a move to 515
                    // gives -5.
                    int dy = (int) (event.getRawY() - lastRawY);
                    lastRawY = event.getRawY();

                    offsetTopMargin(dy);
                    break;
            }
        }
    }

    /**
     * Feeds every event to the drag handler before normal dispatch, so dragging works even when a
     * child such as a button consumes the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mTouchHandler.handleTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Lazily fetches the service and caches mMaxVol with it; code must go through here before
     * reading mMaxVol.
     */
    public final AudioManager getAudioManager() {
        if (audioMgr == null) {
            audioMgr = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mMaxVol = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return audioMgr;
    }

    public final void initViews() {
        View.inflate(getContext(), R.layout.yl_music_ui, this);
        mIvPlayAnim = (ImageView) findViewById(R.id.iv_play_anim);
        mLlTitle = (LinearLayout) findViewById(R.id.ll_title);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvAuthor = (TextView) findViewById(R.id.tv_author);
        mBtnPlayPause = (Button) findViewById(R.id.btn_play_pause);
        mBtnVolume = (Button) findViewById(R.id.btn_volume);
        mBtnPlayPause.setOnClickListener(this);
        mBtnVolume.setOnClickListener(this);
        mBtnClose = (Button) findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(this);

        mLyricContainer = (LyricContainer) findViewById(R.id.yl_music_lyric_container);

        // Consumes touches on the control area so they are not passed on to this container's or
        // its parents' own touch handling. Dragging still works because dispatchTouchEvent has
        // already handed them to the drag handler.
        View v = findViewById(R.id.music_control_container);
        v.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Sets the initial pause icon and starts the animation; if the view is visible at this
        // point, this also sets MusicState.isOn.
        updatePlayState(true);
    }

    public void initPresenter() {
        mPresenter = createPresenter();
        this.onCreate();
    }

    /**
     * Returns the queue head only while a track is marked playing, and null otherwise or when the
     * queue is empty.
     */
    public MusicData getPlayingMusic() {
        if (!mIsPlaying || FP.empty(mMusicDatas)) {
            return null;
        }
        return CrashSafeListUtil.get(mMusicDatas, 0, null);
    }

    /**
     * Requires the view's context to be a FragmentActivity; any other context makes the cast throw
     * ClassCastException.
     */
    public FragmentManager getSupportFragmentManager() {
        return ((FragmentActivity) getContext()).getSupportFragmentManager();
    }

    /**
     * Moves the panel by dy pixels through its top margin, so the layout params given by the
     * parent must be MarginLayoutParams.
     */
    public final void offsetTopMargin(int dy) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The bounds passed to ParseUtil.clamp are 0 and the screen height minus this view's
        // height; with a 1920-pixel screen and a 400-pixel view, that upper value is 1520.
        params.topMargin = ParseUtil.clamp(0, params.topMargin + dy, dm.heightPixels - getHeight());
        setLayoutParams(params);
    }

    /**
     * The play state is updated first, while the view is still visible, so MusicState.isOn is
     * cleared. Then the head is reset to WaitPlay, the queue is emptied, and StopMusic is sent
     * only when the queue had entries.
     */
    public final void hidePlayer() {
        updatePlayState(false);
        setVisibility(View.GONE);
        mLyricContainer.setText("");
        MusicHolder.getInstance().setMusicData(null);
        if (FP.empty(mMusicDatas)) {
            return;
        }
        MusicData mMusicData = CrashSafeListUtil.get(mMusicDatas, 0, null);
        mMusicData.status = MusicData.Status.WaitPlay;
        CrashSafeListUtil.clear(mMusicDatas);
        ArkUtils.send(new StopMusic());
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    /**
     * Does nothing when MusicHolder has no song. A started track flips between pause and resume
     * based on mIsPlay, updating the holder's status and the UI and posting the matching event. A
     * track that has ended is restarted through the presenter, with the lyrics cleared.
     */
    public final void togglePlayPause() {
        if (MusicHolder.getInstance() == null || MusicHolder.getInstance().getMusicData() == null) {
            return;
        }
        if (mIsPlaying) {
            if (mIsPlay) {
                MusicHolder.getInstance().getMusicData().status = MusicData.Status.Paused;
                updatePlayState(false);
                ArkUtils.send(new PauseMusic());
                StatReporter2.event("Click/Live2/PauseMusic", "点击/直播间/暂停音乐");
            }
            else {
                MusicHolder.getInstance().getMusicData().status = MusicData.Status.Playing;
                updatePlayState(true);
                ArkUtils.send(new ResumeMusic());
                StatReporter2.event("Click/Live2/PlayMusic", "点击/直播间/播放音乐");
            }
        }
        else {
            MusicHolder.getInstance().getMusicData().status = MusicData.Status.Playing;
            mLyricContainer.setText("");
            mPresenter.replayCurrentMusic();
            StatReporter2.event("Click/Live2/PlayMusic", "点击/直播间/播放音乐");
        }
    }

    /**
     * VISIBLE is set before updatePlayState so MusicState.isOn is written. The volume is synced
     * and posted before StartMusic goes out.
     */
    public final void startPlaying(MusicData mMusicData) {
        setVisibility(View.VISIBLE);
        updatePlayState(true);
        mTvTitle.setText(TextUtil.ellipsize(mMusicData.musicName,6));
        // The author gets a leading dash, e.g. "-Singer", before it is shortened with the same
        // limit of 6 as the title.
        String author = String.format("-%s", mMusicData.authorName);
        mTvAuthor.setText(TextUtil.ellipsize(author,6));
        mLyricContainer.start(mMusicData);
        mIsPlaying = true;
        mMusicData.status = MusicData.Status.Playing;
        syncVolumeToConfig();
        sendVolumeConfig();
        // The play report goes out before StartMusic, and its outcome only comes back later, as a
        // SongPlayResult event.
        reportSongPlay2(mMusicData.id);
        ArkUtils.send(new StartMusic(mMusicData, mLyricContainer));

        StatisticsContent appendInfo = new StatisticsContent();
        appendInfo.put("musicid", mMusicData.id);
        StatReporter2.event("Status/Live2/PlayMusic",
                "状态/直播间/播放音乐",
                mMusicData.label,
                appendInfo);
    }

    /**
     * Subscribing and observing both run on the io scheduler, and RxLife ties the subscription to
     * this view. An error or a null response posts SongPlayResult(false); any other response posts
     * true.
     */
    public final void reportSongPlay2(long lSongId) {
        SongPlayReq req = new SongPlayReq();
        req.tId = mUserId;
        req.lSongId = lSongId;

        NS.get(IMusicWup.class).reportSongPlay(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(RxLife.as(MusicContainer.this ))
                .subscribe(new WupObserver<Object>() {

                    @Override
                    public void onError(Throwable e) {
                        L.error(TAG, "--------reportSongPlay error");
                        ArkUtils.send(new SongPlayResult(false));
                    }

                    @Override
                    public void onNext(Object response) {
                        if (response == null) {
                            L.error(TAG, "reportSongPlay response is null");
                            ArkUtils.send(new SongPlayResult(false));
                            return;
                        }
                        L.debug(TAG, "reportSongPlay, resp=" + response.toString());
                        ArkUtils.send(new SongPlayResult(true));
                    }
                });
    }

    /**
     * getAudioManager is called before mMaxVol is read, so the cap uses a loaded maximum. Capping
     * at mMaxVol keeps the stored percentage at 100 or less.
     */
    public final void syncVolumeToConfig() {
        //设置音量
        int mVolume = getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
        if (mVolume >= mMaxVol) {
            mVolume = mMaxVol;
        }
        // The divisor goes through FallbackValues.orDefaultInt with 1 as fallback. Example: volume
        // 7 of 15 gives 7/15*100 = 46.67, which the int cast turns into 46.
        MusicConfig.getInstance().setMusicVol((int) ((float) mVolume / FallbackValues.orDefaultInt(mMaxVol, 1) * 100));
    }

    /**
     * Posts both the music percentage and the second volume from MusicConfig; MusicLiveManager
     * multiplies them to get the applied level.
     */
    public final void sendVolumeConfig() {
        int mMusicVol = MusicConfig.getInstance().getMusicVol();
        int mSecondVol = MusicConfig.getInstance().getSecondVol();
        ArkUtils.send(new MusicVolumeChange(mMusicVol, mSecondVol));
    }

    /**
     * Acts only when musicData is the same object as the queue head (a reference check). It
     * toggles rather than forcing a pause, so the result depends on mIsPlay.
     */
    public void pause(MusicData musicData) {
        if (FP.empty(mMusicDatas) || musicData != CrashSafeListUtil.get(mMusicDatas, 0, null)) {
            return;
        }
        togglePlayPause();
    }

    /**
     * Same identity check and toggle as pause.
     */
    public void resume(MusicData musicData) {
        if (FP.empty(mMusicDatas) || musicData != CrashSafeListUtil.get(mMusicDatas, 0, null)) {
            return;
        }
        togglePlayPause();
    }

    /**
     * Replaces the queue. If a track is running, it is only stopped and mIsPlaying cleared, and
     * nothing new starts in this call; otherwise the new head is started.
     */
    public void play(List<MusicData> musicDatas) {
        this.mMusicDatas = musicDatas;
        if (mIsPlaying) {
            mIsPlaying = false;
            ArkUtils.send(new StopMusic());

        } else {
            if (!FP.empty(mMusicDatas)) {
                playWithInterceptor(CrashSafeListUtil.get(mMusicDatas, 0, null));
            }

        }


    }

    /**
     * Null songs are ignored. With an IDynamicResInterceptor registered, playback starts only if
     * its callback passes true; without one, it starts straight away.
     */
    public final void playWithInterceptor(final MusicData musicData) {
        if (musicData == null) {
            return;
        }
        IDynamicResInterceptor dynamicResInterceptor =
                ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (dynamicResInterceptor != null) {
            dynamicResInterceptor.goToMusic(new InterceptorCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean aBoolean) {
                        if (aBoolean) {
                            startPlaying(musicData);
                        }
                    }
                },
                getContext());
        } else {
            startPlaying(musicData);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (!isInEditMode()) {
            L.info(this, "lifecycle | ViewContainer | onAttachedToWindow");
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_play_pause) {
            togglePlayPause();
        } else if (id == R.id.btn_volume) {
            // The volume button is forwarded only while the weakly held music view still exists.
            IMusicView musicView = mMusicView != null ? mMusicView.get() : null;
            if (musicView != null) {
                musicView.onBtnVolume();
            }
        } else if (id == R.id.btn_close) {
            StatReporter2.event("Click/Live2/TurnOffMusic", "点击/直播间/关闭音乐");
            hidePlayer();
        }
    }

    /**
     * Forwards to the presenter; initPresenter calls it right after the presenter is created.
     */
    public void onCreate() {
        if (mPresenter != null) {
            mPresenter.onCreate();
        }
    }

    /**
     * Destroys and drops the presenter. Only the constructors create one, so presenter calls in
     * onCreate, onPause and onResume do nothing after this.
     */
    @Override
    public void onDetachedFromWindow() {
        L.info(this, "lifecycle | ViewContainer | onDetachedFromWindow");
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Always clears mIsPlaying and resets MusicState first. path is matched against the head's
     * local file path through MusicData.equals(String).
     */
    public void onMusicEnd(String path, MusicTrack.PlayResult res) {
        mIsPlaying = false;
        MusicState.isOn.reset();
        if (FP.empty(mMusicDatas)) {
            return;
        }
        switch (res) {
            // Normal end: the head is dropped if it is the finished file, then the new head is
            // started, or the no-music text is shown if the queue is empty.
            case RESULT_OK:
                if (CrashSafeListUtil.get(mMusicDatas, 0, null).equals(path)) {
                    CrashSafeListUtil.get(mMusicDatas, 0, null).status = MusicData.Status.WaitPlay;
                    CrashSafeListUtil.remove(mMusicDatas, 0);
                    mLyricContainer.setText("");
                    updatePlayState(false);
                }
                if (!FP.empty(mMusicDatas)) {
                    playWithInterceptor(CrashSafeListUtil.get(mMusicDatas, 0, null));
                } else {
                    mLyricContainer.setText(getResources().getString(R.string.yl_music_no_music));
                }
                break;
            // File-name and decoder errors keep the head in the queue, set it back to WaitPlay and
            // stop the UI without moving on.
            case FILE_NAME_ERROR:
                ToastUtil3.show(R.string.yl_msg_filename_error);
                CrashSafeListUtil.get(mMusicDatas, 0, null).status = MusicData.Status.WaitPlay;
                mLyricContainer.setText("");
                updatePlayState(false);
                break;
            // Open failure: a matching head is also removed from the presenter cache and the
            // queue. The next head is put into MusicHolder but not started.
            case OPEN_FILE_ERROR:
                ToastUtil3.show(R.string.yl_msg_open_file_error);
                MusicData musicData = CrashSafeListUtil.get(mMusicDatas, 0, null);
                if (musicData.equals(path)) {
                    mPresenter.removeFromCache(CrashSafeListUtil.get(mMusicDatas, 0, null));
                    CrashSafeListUtil.get(mMusicDatas, 0, null).status = MusicData.Status.WaitPlay;
                    CrashSafeListUtil.remove(mMusicDatas, 0);
                    mLyricContainer.setText("");
                    updatePlayState(false);
                }
                if (!FP.empty(mMusicDatas)) {
                    MusicHolder.getInstance().setMusicData(CrashSafeListUtil.get(mMusicDatas, 0, null));
                } else {
                    mLyricContainer.setText(getResources().getString(R.string.yl_music_no_music));
                }
                break;
            case DECODER_ERROR:
                ToastUtil3.show(R.string.yl_msg_decode_error);
                CrashSafeListUtil.get(mMusicDatas, 0, null).status = MusicData.Status.WaitPlay;
                mLyricContainer.setText("");
                updatePlayState(false);
                break;
        }
    }

    @Override
    public void onPause() {
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    /**
     * The image's background must be an AnimationDrawable, otherwise the cast throws
     * ClassCastException.
     */
    public final void startPlayAnimation() {
        if (mIvPlayAnim == null) {
            return;
        }
        AnimationDrawable animation = (AnimationDrawable) mIvPlayAnim.getBackground();
        animation.start();
    }

    public final void stopPlayAnimation() {
        if (mIvPlayAnim == null) {
            return;
        }
        AnimationDrawable animation = (AnimationDrawable) mIvPlayAnim.getBackground();
        animation.stop();
    }

    /**
     * Removes every entry that MusicData.equals(MusicData) matches, that is, the same nonzero id
     * or the same url. Each match has its files deleted, its status reset to WaitDownload and
     * durtion set to 0; null entries are skipped.
     */
    public void removeMusic(MusicData data) {
        if (data == null) {
            return;
        }
        if (mMusicDatas != null) {
            for (Iterator<MusicData> iterator = CrashSafeListUtil.iterator(mMusicDatas); iterator.hasNext(); ) {
                MusicData temp = iterator.next();
                if (temp == null) {
                    continue;
                }
                if (temp.equals(data)) {
                    MusicUtil.deleteMusicFiles(temp);
                    temp.status = MusicData.Status.WaitDownload;
                    temp.durtion = 0;
                    // Removes through the iterator rather than the list while the loop is still
                    // iterating.
                    iterator.remove();
                }
            }
        }
    }

    public void setMusicView(IMusicView musicView) {
        this.mMusicView = new WeakReference<>(musicView);
    }

    /**
     * Used by reportSongPlay2, so it must be set before playback for the report to carry a user.
     */
    public void setUserId(UserId tId) {
        mUserId = tId;
    }
}
