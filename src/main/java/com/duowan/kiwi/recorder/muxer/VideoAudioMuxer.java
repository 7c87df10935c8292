/*
 * Combines encoded video from VideoRecorder and encoded audio from an AudioRecorder into one MP4
 * file through MediaMuxer. prepare builds the recorders. startMuxer or startMuxerWithIntent then
 * creates the output file and muxer, starts audio, and starts video when the audio format arrives
 * or after 500 ms, whichever comes first. Encoded output comes in through setMediaFormat, which
 * adds tracks and starts the muxer once the video format arrives, and through writeSample, which
 * writes only while the muxer is started. stopMuxer, cancelMuxer and stopOnError all end in
 * stopMediaMuxer. setMediaFormat, writeSample and stopMediaMuxer synchronize on the instance,
 * while lock guards the video-start and stopping flags.
 */
package com.duowan.kiwi.recorder.muxer;

import android.annotation.TargetApi;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.support.annotation.IntDef;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;

import ryxq.EncryptAudioRecorder;
import ryxq.AudioRecorder;
import ryxq.DefaultAudioRecorder;
import ryxq.VideoRecorder;
import app.core.ListUtils;

/**
 *
 * 使用{@link android.media.MediaMuxer}合成音频和视频文件，调用{@link #prepare(VideoRecorder.Config, AudioRecorder.Config, MuxerListener)}进行初始化.
 * <p>
 * 在合并之前需要设置音频 视频的格式,见{@link #setMediaFormat(int, MediaFormat)}.
 * </p><p>
 * 设置好音频和视频的格式之后，需要将音频和视频的buffer进行合并, 见{@link #writeSample(MuxerSample)}.
 * </p><p>
 * 需要通过{@link #startMuxer()}开始合并音频或者视频的buffer流
 * </p>
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VideoAudioMuxer {

    /** {@link MuxerSample}的track为此值时表示视频流 */
    public static final int TRACK_VIDEO = 0;

    /** {@link MuxerSample}的track为此值时表示音频流 */
    public static final int TRACK_AUDIO = 1;

    /**
     * 以下为{@link MuxerSample}的track参数的值
     */
    @IntDef({TRACK_VIDEO, TRACK_AUDIO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TrackIndex {
    }

    private static final String TAG = "VideoAudioMuxer";

    /**
     * 表示状态被创建，但是未开始合并
     * 
     * @see #stopping
     * @see #stopOnError()
     * @see #stopMuxer() 
     */
    private static final int STATE_CREATED = 1;

    /**
     * 表示当前的状态被开始，正在合并编码数据流
     * 
     * @see #stopping
     * @see #stopOnError() 
     * @see #stopMuxer()
     */
    private static final int STATE_STARTED = 2;

    /**
     * 表示合并器已停止
     * 
     * @see #stopping
     * @see #stopOnError()
     * @see #stopMuxer()
     */
    private static final int STATE_STOPPED = 3;

    /**
     * 表示当前合并器被释放
     */
    private static final int STATE_RELEASED = 4;


    /** 当前合并器的状态 */
    private int state;

    /** 编码视频的状态，此参数可能出现竞态条件,需要在{@link #setMediaFormat(int, MediaFormat)}内同步 */
    private volatile boolean videoReady;

    /** 编码音频的状态,此参数可能出现竞态条件,需要在{@link #setMediaFormat(int, MediaFormat)}内同步 */
    private volatile boolean audioReady;

    /**
     * 音频录制工具
     */
    private AudioRecorder audioRecorder;

    /**
     * 视频录制工具
     */
    private VideoRecorder videoRecorder;

    /**
     * Null until createMuxer succeeds. stopMediaMuxer releases it but keeps the reference, and its
     * state check prevents a second release.
     */
    private MediaMuxer muxer;

    /**
     * Set by the first video setMediaFormat call and cleared by stopMediaMuxer.
     */
    private MediaFormat videoFormat;

    private MediaFormat audioFormat;

    /**
     * Absolute path of the current MP4, chosen by prepareOutputFile; it is passed to the listener
     * on stop and deleted on cancel.
     */
    private String filePath;

    /**
     * Set in prepare and also handed to VideoRecorder; every notification in this class checks it
     * for null first.
     */
    private MuxerListener listener;

    /** 当前合并后的视频文件帧数 */
    private int frameCount;

    /** 当前正在录屏的帧率 */
    private int frameRate;

    /**
     *  muxer是否正在停止
     */
    private boolean stopping;

    /**
     * 录制是否启动android的录屏API，<code>true</code>是无需调用录屏api,否则需调用
     */
    private boolean directStart;

    /**
     * 保存状态变化前的待写入buffer流
     */
    private LinkedList<MuxerSample> pendingSamples = null;

    /**
     * Track index that MediaMuxer.addTrack returned for video; -1 until the video format is added.
     */
    private int videoTrack = -1;

    /**
     * Track index for audio. It stays -1 when no audio format arrived before the muxer started;
     * audio samples are then dropped by the audioReady check.
     */
    private int audioTrack = -1;

    /** 视频编码器是否开始编码 */
    private boolean videoStarted = false;

    /** 同步锁 */
    private Object lock = new Object();

    /**
     * 音频录制启动后延时回调此方法，通过postDelayed调用
     * @see #startVideoRecordAfterDelay()
     * @see #startVideoRecord(boolean)
     */
    private Runnable startVideoRunnable = new Runnable() {
        @Override
        public void run() {
            KLog.debug(TAG, "startVideoRecord , delay time up!");
            startVideoRecordAfterDelay();
        }
    };

    /**
     * 准备音频和视频编码器
     * @param videoConfig 视频编码配置信息
     * @param audioConfig 音频编码配置信息
     * @param listener 通知工具编码的状态
     */
    public void prepare(VideoRecorder.Config videoConfig, AudioRecorder.Config audioConfig,
            MuxerListener listener) {
        // The listener is stored before initRecorders because that method passes it on to
        // VideoRecorder.
        this.listener = listener;
        initRecorders(videoConfig, audioConfig);
    }

    /**
     * 返回录屏的intent
     */
    public Intent getCaptureIntent() {
        // Works only after prepare, since videoRecorder is created there.
        return videoRecorder.getCaptureIntent();
    }

    /**
     * 不需要调用安卓录屏api，直接录制视频
     * @see #startMuxerWithIntent(int, Intent)
     */
    public void startMuxer() {
        // directStart is stored so that the audio path in setMediaFormat starts video the same way
        // as the delayed runnable below.
        directStart = true;
        KLog.debug(TAG, "enter startMuxer");
        createMuxer();
        audioRecorder.start();
        // The delayed start is a fallback. If the audio format arrives earlier, setMediaFormat
        // starts video, and the guard in startVideoRecord turns this later call into a no-op.
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                KLog.debug(TAG, "startVideoRecord , delay time up!");
                startVideoRecord(true);
            }
        }, 500);

    }

    /**
     * 调用安卓录屏api，启动音频和视频录制工具，
     *
     * @param resultCode 启动录屏时的返回的resultCode
     * @param intent 录屏时返回的intent，由此intent创建{@link android.media.projection.MediaProjection}以此传入到编码器{@link android.media.MediaCodec}中获取Surface
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     */
    public void startMuxerWithIntent(int resultCode, Intent intent) {
        directStart = false;
        KLog.debug(TAG, "enter startMuxer");
        createMuxer();
        // The projection result must reach VideoRecorder before video starts; the earliest start
        // is when the audio format arrives.
        videoRecorder.setProjectionResult(resultCode, intent);
        audioRecorder.start();
        // Uses the shared runnable, which starts video with directStart false, matching the flag
        // set above.
        BaseApp.runOnMainThreadDelayed(startVideoRunnable, 500);

    }

    private void startVideoRecordAfterDelay() {
        startVideoRecord(false);
    }

    private void startVideoRecord(boolean directStart) {

        KLog.debug(TAG, "enter startVideoRecord");
        // The delayed runnable and the audio-format path both reach here, and the stop paths set
        // videoStarted too. Under the lock the first caller wins, so video starts at most once and
        // never after a stop or cancel.
        synchronized (lock) {
            if(!videoStarted) {
                videoRecorder.start(directStart);
                videoStarted = true;
            }
        }
    }

    /**
     * 在出现异常的情况，强制停止音频和视频合并器
     */
    public void stopOnError() {
        KLog.debug(TAG, "enter stopOnError");
        // Marking video as started keeps a pending delayed start from launching video after this
        // forced stop.
        synchronized (lock) {
            videoStarted = true;
        }
        if (videoRecorder != null) {
            // Nothing waits for the audio recorder's callback here: the muxer is released right
            // away and stopping is left unchanged, so a later onRecorderStopped returns early
            // unless a stopMuxer is still pending.
            videoRecorder.stop(false);
        }

        if (audioRecorder != null) {
            audioRecorder.stop(false);
        }
        stopMediaMuxer();
        KLog.debug(TAG, "leave stopOnError");

    }

    /**
     * 停止视频和音频合并工具
     */
    public void stopMuxer() {
        KLog.debug(TAG, "enter stopMuxer");
        // stopping is raised before the recorders are told to stop, so onRecorderStopped finds it
        // set when the audio recorder finishes.
        stopping = true;
        synchronized (lock) {
            videoStarted = true;
        }

        // 关闭视频录制工具
        if (videoRecorder != null) {
            videoRecorder.stop(false);
        }

        // 关闭音频录制工具（异步）
        if (audioRecorder != null) {
            audioRecorder.stop(false);
            KLog.debug(TAG, "wait AudioRecorder stop");
        }

        // 3秒后在主线程检查是否已停止
        ThreadUtils.runOnMainThread(new Runnable() {
            // After 3000 ms, if onRecorderStopped has not yet cleared stopping, this runnable wins
            // clearStopping. It then reports an error instead of a stop, force-stops both
            // recorders and releases the muxer. If the callback came first, clearStopping returns
            // false and this runnable does nothing.
            @Override
            public void run() {
                // 如果stopping为true则认为视频或者音频未成功关闭（AudioRecorder数据处理完回调onRecorderStopped）
                if (clearStopping()) {
                    KLog.info(TAG, "force stopMuxer");
                    stopping = false;
                    if (listener != null) {
                        listener.onMuxerError();
                    }

                    if (videoRecorder != null) {
                        videoRecorder.stop(true);
                    }

                    if (audioRecorder != null) {
                        audioRecorder.stop(true);
                    }
                    stopMediaMuxer();
                }
            }
        }, 3000);
    }

    /**
     * 音频编码完数据处理完毕后回调
     */
    public void onRecorderStopped() {
        // clearStopping lets at most one of this callback and the stopMuxer timeout finish a stop.
        // When stopping was not set, as after cancelMuxer or stopOnError alone, this returns
        // without touching the muxer or the listener.
        if (!clearStopping()) {
            return;
        }
        KLog.debug(TAG, "AudioRecorder stoped");
        stopMediaMuxer();
        if (listener != null) {
            KLog.debug(TAG, "mMuxerListener onStop");
            // 由帧数和帧率计算时长（毫秒）
            long duration = frameCount * 1000 / frameRate;
            // Example: 450 frames at 30 fps give 450 * 1000 / 30 = 15000 ms; the integer division
            // drops any remainder.
            listener.onMuxerStopped(false, filePath, duration);
        }
        stopping = false;
        KLog.debug(TAG, "leave stopMuxer");
    }

    /**
     * Reads and clears stopping under the lock in one step, so when two callers race, only the
     * first sees true.
     */
    private boolean clearStopping() {
        synchronized (lock) {
            boolean wasStopping = stopping;
            stopping = false;
            return wasStopping;
        }
    }

    /**
     * 取消音频和视频的合并,并通知调用方,并删除媒体文件
     */
    public void cancelMuxer() {
        KLog.debug(TAG, "enter cancelMuxer");
        // Blocks a pending delayed video start, as the other stop paths do.
        synchronized (lock) {
            videoStarted = true;
        }
        if (listener != null) {
            // The listener hears of the cancel, with zero duration, before the recorders stop and
            // before the file at that path is deleted.
            listener.onMuxerStopped(true, filePath, 0L);
        }
        if (videoRecorder != null) {
            videoRecorder.stop(false);
        }

        if (audioRecorder != null) {
            audioRecorder.stop(false);
        }

        stopMediaMuxer();

        //删除本次编码文件
        File file = new File(filePath);
        // The file is deleted only after stopMediaMuxer has released the muxer that wrote it.
        if (file.exists()) {
            file.delete();
        }
        KLog.debug(TAG, "leave cancelMuxer");
    }

    /**
     * 初始化音频和视频编码器
     * @param videoConfig 视频编码配置信息
     * @param audioConfig 音频编码配置信息
     */
    private void initRecorders(VideoRecorder.Config videoConfig,
            AudioRecorder.Config audioConfig) {
        // Resets the frame count used for the duration and takes the frame rate from the video
        // config.
        frameCount = 0;
        frameRate = videoConfig.getFrameRate();
        pendingSamples = new LinkedList<MuxerSample>();
        // A record type of 1002 selects EncryptAudioRecorder; any other value selects
        // DefaultAudioRecorder.
        if (audioConfig.getRecordType() == 1002) {
            // The recorders hold the muxer only through a WeakReference, so they alone do not keep
            // it reachable.
            audioRecorder = new EncryptAudioRecorder(new WeakReference<VideoAudioMuxer>(this));
        } else {
            audioRecorder = new DefaultAudioRecorder(new WeakReference<VideoAudioMuxer>(this));
        }
        videoRecorder = new VideoRecorder(videoConfig, new WeakReference<VideoAudioMuxer>(this), listener);
    }

    /**
     * 创建输出文件并创建音频和视频合并工具
     */
    private void createMuxer() {

        // Failures from newMediaMuxer, including its wrapped IOException, are logged and reported
        // through onMuxerError instead of being thrown to the caller.
        try {
            newMediaMuxer();
        } catch (Exception e) {
            KLog.error(TAG, "createMuxer error:" + e.getMessage());
            if (listener != null) {
                listener.onMuxerError();
            }
        }
    }

    /**
     * 停止并释放{@link android.media.MediaMuxer}，防止在合成的时候停止，此方法做了同步处理
     */
    private synchronized void stopMediaMuxer() {
        KLog.debug(TAG, "enter stopMediaMuxer");
        try {
            // MediaMuxer.stop is called only in the started state. Because this method shares the
            // instance monitor with writeSample and setMediaFormat, no write or track add can run
            // during stop or release.
            if (state == STATE_STARTED) {
                muxer.stop();
                state = STATE_STOPPED;
            }
        } catch (IllegalStateException e) {
            KLog.error(TAG, "stop muxer IllegalStateException", e);
        }

        try {
            // Release runs whether or not stop succeeded, but only once, and is skipped when no
            // muxer was ever created.
            if (muxer != null && state != STATE_RELEASED) {
                muxer.release();
                state = STATE_RELEASED;
            }
        } catch (Exception e) {
            KLog.error(TAG, "release muxer IllegalStateException", e);
        }


        // Formats and ready flags go back to their pre-start values; since state is no longer
        // created or started, setMediaFormat and writeSample ignore any further calls.
        audioFormat = null;

        videoFormat = null;

        audioReady = false;

        videoReady = false;

        KLog.debug(TAG, "muxer exit...");
    }

    /**
     * 生成一个新的{@link android.media.MediaMuxer}和创建一个新的存储文件
     */
    private void newMediaMuxer(){
        try {
           prepareOutputFile();
           muxer = new MediaMuxer(filePath,
                   MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
           state = STATE_CREATED;
       } catch (IOException e) {
           KLog.error(TAG, "createMuxer IOException", e);
           // The IOException is rethrown unchecked for createMuxer to catch.
           throw new RuntimeException(e);
       }
    }

    /**
     * Picks a fresh path named record- followed by the current epoch milliseconds and .mp4, so
     * each start writes a new file.
     */
    private void prepareOutputFile() {
        //存储目录
        File recordFolder = new File(BaseApp.gContext.getExternalFilesDir("") + "/liverecord");
        // The folder lies under the app's external files directory, and mkdir creates only this
        // last level.
        if (!recordFolder.exists()) {
            recordFolder.mkdir();
        }

        //使用当前时间作为文件名
        filePath = new File(recordFolder, "record-" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    /**
     * 设置视频和音频流的格式
     * @param trackIndex 流的id，视频id是{@link #TRACK_VIDEO}、音频流的id是{@link #TRACK_AUDIO}
     * @param mediaFormat 视频或者音频编码的格式
     * @see #startVideoRecord(boolean)
     */
    synchronized public void setMediaFormat(int trackIndex,
            MediaFormat mediaFormat) {

        KLog.debug(TAG, "setMediaFormat " + trackIndex);
        // Formats are accepted only while the muxer is created and video has not yet been added.
        // Adding video starts the muxer, so an audio format arriving after the video format is
        // ignored and that file has no audio track.
        if (state != STATE_CREATED || videoReady) {
            KLog.debug(TAG, "muxer IllegalStateException...... mIsAudioReady = "
                    + audioReady);
            return;
        }

        if (trackIndex == TRACK_VIDEO) {
            // Adding the video track starts the muxer at once, which fixes the track set at that
            // moment.
            if (videoFormat == null) {
                videoFormat = mediaFormat;
                videoTrack = muxer.addTrack(videoFormat);
                videoReady = true;
                startMuxing();
            }
        } else {
            // The audio format adds its track and, through startVideoRecord, starts video early
            // instead of waiting for the 500 ms fallback.
            if (audioFormat == null) {
                audioFormat = mediaFormat;
                audioTrack = muxer.addTrack(audioFormat);
                audioReady = true;
                // 音频格式就绪后再开启视频录制
                startVideoRecord(directStart);
            }
        }
    }

    /**
     * 将音频或者视频的流写入合并器，仅在合并器已开始时写入
     * @param sample 保存音频或者视频流的{@link android.media.MediaCodec.BufferInfo}和{@link java.nio.ByteBuffer}数据
     */
    synchronized public void writeSample(MuxerSample sample) {
        // Samples arriving before the muxer has started, or after it has stopped, are logged and
        // dropped rather than queued.
        if (state == STATE_STARTED) {
            writeSampleData(sample);
        } else {
            KLog.debug(TAG, "Write data not in STATE_STARTED state");
        }
    }

    /**
     * 调用{@link MediaMuxer#start()}开启合并器，并且修改编码状态为{@link #STATE_STARTED},同时写入还未合并的音频或者视频流数据
     * @see #writePendingSamples()
     */
    private void startMuxing() {
        // Runs inside setMediaFormat while it holds the instance monitor, so no writeSample can
        // run between start and the pending flush.
        muxer.start();
        state = STATE_STARTED;
        if (listener != null) {
            listener.onMuxerStarted();
        }
        writePendingSamples();

        KLog.debug(TAG, "muxer started, waiting for data...");
    }

    /**
     * 合并还未合并的数据
     */
    private void writePendingSamples() {
        KLog.debug(TAG, "enter writeSampleDatas ");
        // Writes any queued samples in their order, then drops the list.
        Iterator<MuxerSample> iterator = ListUtils.iterator(pendingSamples);
        while (iterator.hasNext()) {
            writeSampleData(iterator.next());
        }
        // Set to null after the flush. ListUtils.iterator is what handles the list afterwards.
        pendingSamples = null;
    }

    private void writeSampleData(MuxerSample sample) {
        // Any track value other than TRACK_VIDEO is treated as audio.
        int realTrackIndex = -1;

        if (sample.track == TRACK_VIDEO) {
            realTrackIndex = videoTrack;
            // Each video sample counts as one frame toward the duration in onRecorderStopped; it
            // is counted before the write, so a failed write still counts.
            frameCount++;
        } else {
            realTrackIndex = audioTrack;
            //如果仅仅录屏，则audioReady为false
            if (!audioReady) {
                KLog.debug(TAG, "return writeSampleData, no need to record audio ");
                return;
            }
        }
        try {
            // Write errors are logged and the sample is skipped, so one bad buffer does not end
            // the recording.
            muxer.writeSampleData(realTrackIndex, sample.buffer, sample.bufferInfo);
        } catch (Exception e) {
            KLog.error(TAG, "writeSampleData error " + e.toString());
        }
    }

    /**
     * 一个媒体流的数据，包括字节buffer数据一个媒体状态信息{@link android.media.MediaCodec.BufferInfo},
     * 此类仅仅保证了保存数据的暂时管理
     */
    public static class MuxerSample {

        /**
         * Package-private and read directly by writeSampleData; TRACK_VIDEO selects the video
         * track and any other value is written as audio.
         */
        int track;

        ByteBuffer buffer;

        MediaCodec.BufferInfo bufferInfo;

        /**
         * 新建一个数据流对象，该对象将原始数据和音视频媒体状态组合一个对象
         * @param track 此音频流或者视频流保存的id，视频id是{@link #TRACK_VIDEO}，音频的id是{@link #TRACK_AUDIO}
         * @param buffer 音频或者视频编码的buffer流数据
         * @param bufferInfo 音频或者视频编码的{@link android.media.MediaCodec.BufferInfo}
         */
        public MuxerSample(int track, ByteBuffer buffer,
                MediaCodec.BufferInfo bufferInfo) {
            this.track = track;
            this.buffer = buffer;
            this.bufferInfo = bufferInfo;
        }
    }

    /**
     * 音频视频合并状态的回调接口
     */
    public interface MuxerListener {

        /**
         * muxer开始合并媒体流时调用
         */
        void onMuxerStarted();

        /**
         * 录制完毕
         * @param cancel 是否被取消
         * @param path 录制的媒体文件的路径
         * @param duration 录制文件的时长
         */
        void onMuxerStopped(boolean cancel, String path, long duration);

        /**
         * 录制出错
         */
        void onMuxerError();
    }
}
