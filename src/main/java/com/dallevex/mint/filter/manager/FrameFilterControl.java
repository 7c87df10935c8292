/*
 * Buffers camera frames between the GPU and the detection results coming back from the CPU.
 * putFrame copies each incoming texture into one of maxFrameSize pool textures through an
 * offscreen framebuffer, then appends the frame to frameQueue, first waiting briefly on lock if
 * the head frame has no complete detection result yet. setDetectData attaches results to the
 * queued frame with the matching id and wakes that wait once the head becomes ready.
 * takeOutputFrame hands back the head only once the queue has filled to maxFrameSize. The
 * constructor, putFrame and release issue GLES calls, so they need a current GL context.
 */
package com.dallevex.mint.filter.manager;

import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseIntArray;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.data.IDetectResultInfoWrapper;

import java.util.LinkedList;

import app.core.AppContext;
import app.core.DetectResultWrapper;
import app.core.DetectStatistics;
import app.core.GlTextureUtil;
import app.core.GlUtil;
import app.core.LogHelper2;
import app.core.PreprocessConfig;
import app.core.TrackerHub;

/**
 * 管理一帧图像的状态
 * 相当于在Gpu和Cpu之间的图像缓冲，
 * 1。帧先拷贝到自有的材质中; 2。等待CPU的检测数据后再输出
 *
 */
public class FrameFilterControl {

    // This lock guards the frame queue.
    public final Object lock = new Object();

    public interface Listener {
        void setDetectFrameTime(int frameId, long timestamp);

        void onDetectResult(int frameId, int type, HYDetectInfo result);
    }

    /**
     * Supplies the width and height used for the pool textures and the viewport, and the oesFilter
     * that draws each incoming frame into the pool.
     */
    public PreprocessConfig renderContext;

    /**
     * 图像缓冲池的序列帧
     */
    public int frameCounter;

    /**
     * Oldest frame first, in put order; every access except findFrame takes lock itself.
     */
    public LinkedList<FrameData> frameQueue = new LinkedList<>();

    /**
     * Sets both the number of pool textures and the queue length at which frames are released; it
     * must be above zero, because putFrame takes frameCounter modulo this value.
     */
    public int maxFrameSize;//队列中最大等待帧数

    /**
     * In milliseconds; -1 means wait 120 ms, while 0 or any other negative value turns the wait
     * off.
     */
    public int maxWaitDetectResultTime = 15;//图像等待检测结果最大时间

    public FrameFilterControl(PreprocessConfig renderContext, int maxFrameSize) {
        this.renderContext = renderContext;
        this.maxFrameSize = maxFrameSize;

        // Runs GLES calls, so the object must be built on the thread that owns the GL context.
        initFrameBuffer();

        LogHelper2.info(TAG, "maxFrameSize=" + maxFrameSize);
    }

    /**
     * Drops queued frames without waking a thread blocked in putFrame; the pool textures stay
     * allocated.
     */
    public void clearFrames() {
        synchronized (lock) {
            frameQueue.clear();
        }
    }

    public void setListener(Listener listener) {
    }

    /**
     * Walks frameQueue without locking, so callers must already hold lock; returns the first frame
     * with this id, or null when there is none.
     */
    public final FrameData findFrame(int frameId) {
        for (FrameData frameData : frameQueue) {
            if (frameData.frameId == frameId) {
                return frameData;
            }
        }
        return null;
    }

    final static String TAG = "FrameFilterControl";

    /**
     * Detection-mode bits stamped onto each frame in putFrame; set by applyDetectConfig.
     */
    public int detectEnableFlg;

    /**
     * 获得输出数据，队列满时返回队首帧，否则返回null
     */
    public FrameData takeOutputFrame() {
        // The queue acts as a fixed delay line: with maxFrameSize 3, the first two calls after
        // puts return null and the third returns the first frame put.
        FrameData frameData;

        synchronized (lock) {
            if (frameQueue.size() >= maxFrameSize) {
                frameData = frameQueue.getFirst();
                if (frameData.videoCollect != null) {
                    // minTime was set when the frame entered putFrame, so this measures how long
                    // the frame stayed buffered.
                    long cost = SystemClock.uptimeMillis() - frameData.videoCollect.minTime;
                    TrackerHub.getInstance().getStats().recordValue("bufferCost", cost);
                }
            } else {
                frameData = null;
            }

            if (frameData != null) {

                int res = 0;
                // A frame that never got any result is recorded with result flag 0.
                if (frameData.detectResultInfoWrapper != null) {
                    res = frameData.detectResultInfoWrapper.getDetectResultFlg();
                }
                detectStatistics.recordResult(frameData.enableDetectFlg, res);

                if (AppContext.getInstance().isTestEnabled()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("outSize: ")
                            .append("frameId=").append(frameData.frameId);
                    IDetectResultInfoWrapper detectResultInfoWrapper = frameData.detectResultInfoWrapper;
                    if (detectResultInfoWrapper != null) {
                        sb.append(",isReady=").append(detectResultInfoWrapper.isReady(frameData.enableDetectFlg));
                    }
                }

                // The returned frame leaves the queue, but its pool texture is overwritten
                // maxFrameSize puts later, so the caller has to finish with it before then.
                frameQueue.removeFirst();
            }
        }
        return frameData;
    }

    /**
     * 保存帧图像的材质池，按序列帧轮流覆盖
     */
    public int textureIds[];
    /**
     * -1 marks the framebuffer as not created yet.
     */
    public int frameBufferId = -1;

    public final void initFrameBuffer() {
        // Makes the call idempotent, so an existing pool is never allocated twice.
        if (textureIds != null || frameBufferId != -1) {
            return;
        }
        textureIds = GlTextureUtil.createTextures(maxFrameSize, GLES20.GL_TEXTURE_2D, renderContext.width, renderContext.height);
        frameBufferId = GlTextureUtil.createFrameBuffer();
    }

    /**
     * Synchronized on this instance, not on lock, so a setDetectData call can still enter while
     * this method waits on lock.
     */
    public synchronized void putFrame(FrameData frameData) {
        if (frameData.videoCollect != null) {
            frameData.videoCollect.minTime = SystemClock.uptimeMillis();
        }
        // Rotates through the pool: with maxFrameSize 3, frames 0, 1, 2 use slots 0, 1, 2 and
        // frame 3 reuses slot 0.
        int textureIndex = frameCounter % maxFrameSize;
        frameCounter++;
        // Attaches the chosen pool texture as the color target and draws the incoming texture with
        // its transform into it at the render size.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[textureIndex], 0);
        GLES20.glViewport(0, 0, renderContext.width, renderContext.height);
        renderContext.oesFilter.drawWithMatrix(frameData.textureId, frameData.transform, -1);
        // Restores the default framebuffer so later drawing does not land in the pool texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // From here on the frame refers to the pool copy instead of the texture it arrived with.
        frameData.textureId = textureIds[textureIndex];
        frameData.frameBufferId = frameBufferId;
        // Stamps the detection modes active at put time; isReady later checks results against this
        // value.
        frameData.enableDetectFlg = detectEnableFlg;

        synchronized (lock) {
            if (frameQueue.size() > 0) {//队列不为空时，等待队首帧的检测结果
                FrameData waitFrameData = frameQueue.getFirst();
                // Only the head frame's readiness is checked, because it is the next one
                // takeOutputFrame will release.
                if ((waitFrameData.detectResultInfoWrapper == null || !waitFrameData.detectResultInfoWrapper.isReady(waitFrameData.enableDetectFlg))
                        && (maxWaitDetectResultTime > 0 || maxWaitDetectResultTime == -1)) {//Ai结果还没有收到
                    try {
                        long t = SystemClock.uptimeMillis();
                        if (maxWaitDetectResultTime == -1) {//视情况，等120ms
                            // wait releases lock, which lets setDetectData attach results and call
                            // notify; a single timeout or wake-up ends the wait either way.
                            lock.wait(120);
                        } else
                            lock.wait(maxWaitDetectResultTime);
                        long d = SystemClock.uptimeMillis() - t;
                        if (AppContext.getInstance().isTestEnabled()) {
                            new StringBuilder().append("wait time=").append(d);
                        }
                        TrackerHub.getInstance().getStats().recordValue("waitAITime", d);
                    } catch (InterruptedException e) {
                        LogHelper2.info(TAG, "wait time error=" + Log.getStackTraceString(e));
                    }
                }
            }
            // The frame is added whether or not the head's result arrived in time.
            frameQueue.add(frameData);
            if (AppContext.getInstance().isTestEnabled()) {
                StringBuilder sb = new StringBuilder();
                for (FrameData data : frameQueue) {
                    sb.append(data.frameId).append(",");
                }
                new StringBuilder().append("put: frameId=").append(frameData.frameId).append(", list=")
                        .append(sb.toString());
            }
        }

    }

    public void release() {
        LogHelper2.info(TAG, "release ");
        if (textureIds != null) {
            GlTextureUtil.deleteTextures(textureIds);
        }
        // Keeps whatever id deleteFrameBuffer returns as the new frameBufferId.
        frameBufferId = GlTextureUtil.deleteFrameBuffer(frameBufferId);

    }

    public void setDetectData(int frameId, int detectMode, HYDetectInfo info) {
        synchronized (lock) {
            // A result that arrives while the queue is empty is discarded.
            if (frameQueue.size() == 0) {
                return;
            }
            FrameData frameData = findFrame(frameId);
            boolean dropFrame = false;
            // A result for a frame that has already left the queue is stored on the head frame
            // instead.
            if (frameData == null) {//对应的帧已不在队列中，结果记到队首帧上
                frameData = frameQueue.getFirst();
                dropFrame = true;
            }
            // Any wrapper already on the frame must be a DetectResultWrapper, or this cast throws
            // ClassCastException.
            DetectResultWrapper detectResultInfoWrapper = (DetectResultWrapper) frameData.detectResultInfoWrapper;
            if (detectResultInfoWrapper == null) {
                detectResultInfoWrapper = new DetectResultWrapper();
                frameData.detectResultInfoWrapper = detectResultInfoWrapper;
            }
            // For a redirected result only the data is stored, not the mode flag, so readiness of
            // the head frame is judged by its own flags.
            if (!dropFrame) {
                detectResultInfoWrapper.addDetectFlg(detectMode);
            }
            detectResultInfoWrapper.putDetectResult(detectMode, info);
            boolean isReady = detectResultInfoWrapper.isReady(frameData.enableDetectFlg);
            if (AppContext.getInstance().isTestEnabled()) {
                String detectName = AiDetectConfig.getDetectNameByMode(detectMode, false);
                new StringBuilder().append("setDetectData ").append(detectName).append(dropFrame ? " drop " : "")
                        .append(frameId).append(", first=").append(frameQueue.getFirst().frameId)
                        .append(",isReady=").append(isReady);
            }

            // Notifies only when the head became ready, matching the single condition putFrame
            // waits on.
            if (isReady && frameData == frameQueue.getFirst()) {
                lock.notify();
            }
        }
    }

    public void applyDetectConfig(AiDetectConfig aiDetectConfig) {
        detectEnableFlg = 0;

        // Takes effect on the next putFrame; a wait already in progress keeps its old timeout.
        maxWaitDetectResultTime = aiDetectConfig.maxWaitDetectResultTime;
        LogHelper2.info(TAG, "maxWaitDetectResultTime=" + maxWaitDetectResultTime);

        detectEnableFlg = aiDetectConfig.detectEnableFlg;

        // register detect mode enable
        SparseIntArray needDetectTypeArray = aiDetectConfig.detectTypeArray;
        // Registers each key of detectTypeArray with its display name and enabled state, so
        // detectStatistics can report per mode; the array's values are not read.
        if (needDetectTypeArray != null) {
            for (int i = 0; i < needDetectTypeArray.size(); i++) {
                int mode = needDetectTypeArray.keyAt(i);
                detectStatistics.register(mode, AiDetectConfig.getDetectNameByMode(mode, false), aiDetectConfig.isEnableDetect(mode));
            }
        }
    }

    /**
     * Fed one entry per frame released by takeOutputFrame.
     */
    public DetectStatistics detectStatistics = new DetectStatistics();
}
