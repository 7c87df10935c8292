/*
 * Forwards video-pipeline requests from caller threads to one dedicated VideoThread by posting
 * Messages, each with an integer code and its arguments, to that thread's VideoHandler. Most entry
 * points take `lock`, check that a handler exists, and log and drop the call when it does not.
 * startStream creates the thread and handler and queues the setup messages; stopStream queues the
 * release, waits for the thread, then clears both fields. While neither method runs, the handler
 * field does not change, and calls made before startStream or after stopStream do nothing.
 * stopPreview and notifyPreviewStopped use a separate monitor, so the video thread can report that
 * the preview stopped while a caller waits.
 */
package com.dallevex.mint.client.base.video;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.aidetect.api.IAiDetectSwitch;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.encode.api.video.VideoEncodeConfig;
import com.dallevex.mint.filter.api.beatuty.BkLuaCallback;
import com.dallevex.mint.filter.api.beatuty.config.BKNodeConfig;
import com.dallevex.mint.filter.api.beatuty.game.GameControlData;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import app.core.DrawData;
import app.core.LogHelper2;
import app.core.PublishConfig;
import app.core.TrackerHub;
import app.core.VideoThread;

public class VideoStream implements IAiDetectSwitch {

    /**
     * Volatile, so a thread that reads it without `lock` still sees the latest value. It is
     * non-null only between startThread and the end of a successful stopStream.
     */
    public volatile VideoHandler handler;//视频处理线程的Handler
    public VideoThread thread;
    /**
     * Monitor for the handler/thread lifecycle and every message post. The constructor that takes
     * a lock lets callers share one monitor with other objects, so their work and this stream's
     * calls run one at a time.
     */
    public final Object lock;


    public VideoStream(Object lock) {
        this.lock = lock;
    }

    public VideoStream() {
        this.lock = new Object();
    }

    /**
     * 添加前置BK节点
     *
     * @param preBkNode
     */
    public void addPreBkNode(BKNodeConfig preBkNode, BkLuaCallback callback) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.info("VideoStreamCore", "addPreBkNode mHandler == null");
                return;
            }
            // preBkNode must be non-null, because its nodeId is read here before the message is
            // posted.
            LogHelper2.info("VideoStreamCore", "addPreBkNode=" + preBkNode.nodeId);
            // Both arguments travel together in one Object[] in msg.obj, in the order node,
            // callback.
            handler.obtainMessage(252, new Object[]{preBkNode, callback}).sendToTarget();
        }
    }

    /**
     * Adjust the bit rate of the stream.
     *
     * @param bitRateInbps The new bit rate in bits-per-second
     */
    public void adjustBitRate(final int bitRateInbps) {
        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "adjustBitRate mHandler == null");
                return;
            }

            LogHelper2.infoFormat("VideoStreamCore", "adjustBitRate, bitRateInbps=%d", bitRateInbps);
            // The bit rate goes to the handler as a boxed Integer in msg.obj. adjustFrameRate
            // instead passes its value in arg1.
            Message msg = handler.obtainMessage(401, bitRateInbps);
            handler.sendMessage(msg);
        }
    }

    /**
     * Adjust the frame rate of the stream.
     *
     * @param inFramesPerSecond The new frames rate in fps
     */
    public void adjustFrameRate(final int inFramesPerSecond) {
        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "adjustFrameRate mHandler == null");
                return;
            }

            LogHelper2.infoFormat("VideoStreamCore", "adjustFrameRate, fps=%d", inFramesPerSecond);
            // The fps value is in arg1, and arg2 is unused (0).
            Message msg = handler.obtainMessage(403, inFramesPerSecond, 0);
            handler.sendMessage(msg);
        }
    }

    public void changeDefaultBitmap(Bitmap bitmap) {
        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "changeDefaultBitmap mHandler == null");
                return;
            }
            LogHelper2.info("VideoStreamCore", "changeDefaultBitmap");
            handler.obtainMessage(202, bitmap).sendToTarget();
        }
    }

    /**
     * 游戏相关控制
     * 在处理线程上直接执行；需要等待结果时同步等待，否则异步发送
     *
     * @param data
     * @return 执行结果，异步发送或失败时为null
     */
    public @Nullable
    GameControlData doGameControl(GameControlData data) {
        synchronized (lock) {
            if (null == handler) return null;
            // On the video thread itself the request runs at once. Posting and waiting there would
            // block the thread that has to run the task, so it would never finish.
            if (Looper.myLooper() == handler.getLooper()) {
                return handler.doGameControl(data);
            } else if (data.needWaitResult) {
                try {
                    Callable callable = new Callable() {
                        @Override
                        public GameControlData call() throws Exception {
                            if (null != handler) {
                                return handler.doGameControl(data);
                            }
                            return null;
                        }
                    };
                    FutureTask<GameControlData> futureTask = new FutureTask<>(callable);
                    // The FutureTask runs on the video thread when the queue reaches it, and get()
                    // blocks the caller until then. `lock` stays held the whole time, so
                    // stopStream cannot clear the handler while the task waits.
                    handler.post(futureTask);
                    return futureTask.get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Sets the interrupt flag again so the caller can still see the interruption.
                    // The method then returns null.
                    Thread.currentThread().interrupt();
                }
            } else {
                Message message = handler.obtainMessage(238, data);
                handler.sendMessage(message);
            }
            return null;
        }
    }

    /**
     * Returns null when no stream is running. The value can become stale as soon as `lock` is
     * released.
     */
    public Handler getHandler() {
        synchronized (lock) {
            return handler;
        }
    }

    public final void startThread() {
        // Trackers are reset before each new thread, so the new thread does not inherit tracker
        // state.
        TrackerHub.getInstance().resetTrackers(true);
        thread = new VideoThread("VideoStreamCore");
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
        // Waits until the thread's looper is ready. Without this, getHandler could return null and
        // the first messages in startStream would have no target.
        thread.waitUntilReady();
        handler = thread.getHandler();
    }

    /**
     * Separate from `lock` so that notifyPreviewStopped can run while stopPreview holds `lock` and
     * waits.
     */
    public final Object previewLock = new Object();
    /**
     * Written and read only under previewLock. stopPreview sets it to false, and
     * notifyPreviewStopped sets it to true.
     */
    public boolean previewStopped = false;

    /**
     * Called when the preview has stopped. It takes only previewLock, never `lock`, so it can wake
     * a stopPreview caller that still holds `lock`.
     */
    public void notifyPreviewStopped() {
        LogHelper2.info("VideoStreamCore", "onPreviewHasStop");
        synchronized (previewLock) {
            previewStopped = true;
            previewLock.notifyAll();
        }
    }

    /**
     * 发送命令
     *
     * @param key
     * @param value
     */
    public void pushCommand(String key, String value) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.info("VideoStreamCore", "pushCommand mHandler == null");
                return;
            }
            LogHelper2.info("VideoStreamCore", "pushCommand " + key);
            // Key and value travel in an Object[] in msg.obj, in that order.
            handler.obtainMessage(308, new Object[]{key, value}).sendToTarget();
        }
    }

    /**
     * 移除前置BK节点
     *
     * @param preBkNodeId
     */
    public void removePreBkNode(String preBkNodeId) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.info("VideoStreamCore", "removePreBkNode mHandler == null");
                return;
            }
            LogHelper2.info("VideoStreamCore", "removePreBkNode=" + preBkNodeId);
            handler.obtainMessage(253, preBkNodeId).sendToTarget();
        }
    }

    /**
     * Request to encode an IFrame.
     */
    public void requireIFrame() {
        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "requireAnVideoIFrame mHandler == null");
                return;
            }

            LogHelper2.info("VideoStreamCore", "requireAnVideoIFrame");
            handler.sendEmptyMessage(402);
        }
    }


    /**
     * Restart a stream
     *
     * @param publishConfig PublishConfig.
     */
    public void restartStream(final PublishConfig publishConfig) {
        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "restartStream mHandler == null");
                return;
            }
            LogHelper2.info("VideoStreamCore", "restartStream");
            // Trackers are reset here as well, so the restarted stream starts with fresh tracker
            // state, as startThread gives a new one.
            TrackerHub.getInstance().resetTrackers(true);
            // The handler's queue runs messages in the order sent, so code 4 is processed before
            // code 2 with the new config. Code 2 is the same message startStream sends.
            handler.sendEmptyMessage(4);
            Message msg = handler.obtainMessage(2, publishConfig);
            handler.sendMessage(msg);
        }
        // Logged after `lock` is released, even when the early return above skipped the restart.
        LogHelper2.info("VideoStreamCore", "restartStream end");
    }

    /**
     * 连麦主播硬数据传入
     *
     * @param userID     anchor的userId
     * @param jsonStr    扩展信息json 字符串
     */
    public void setAnchorLinkHardData(long userID, int type, int width, int height, int frameRate, int bufferData, String jsonStr) {
        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "setAnchorLinkHardData mHandler == null");
                return;
            }
            // Unlike most methods here, this calls the handler method directly on the caller's
            // thread, with `lock` held, instead of posting a message.
            handler.setAnchorLinkHardData(userID, type, width, height, frameRate, bufferData, jsonStr);
        }
    }

    /**
     * 连麦主播软数据传入
     *
     * @param userID     anchor的userId
     * @param jsonStr    扩展信息json 字符串
     */
    public void setAnchorLinkSoftData(long userID, int type, int width, int height, int[] dataYUV, int[] dataUV, byte[] byteBuffer, String jsonStr) {
        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "setAnchorLinkSoftData mHandler == null");
                return;
            }
            // Same as the hard-data path: a direct call on the caller's thread under `lock`, with
            // the arrays handed over as they are.
            handler.setAnchorLinkSoftData(userID, type, width, height, dataYUV, dataUV, byteBuffer, jsonStr);
        }
    }

    public void setFlash(final boolean flashOn) {
        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "setFlash mHandler == null");
                return;
            }

            LogHelper2.infoFormat("VideoStreamCore", "setFlash, isOn=%b", flashOn);
            // flashOn travels as a boxed Boolean in msg.obj.
            Message msg = handler.obtainMessage(104, flashOn);
            handler.sendMessage(msg);
        }
    }

    /**
     * Start to encode.
     */
    public void startEncode(VideoEncodeConfig encodeConfig) {
        LogHelper2.info("VideoStreamCore", "startEncode");
        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "startEncode mHandler == null");
                return;
            }
            // Code 8 starts encoding with encodeConfig. stopEncode sends code 9 to end it.
            Message msg = handler.obtainMessage(8, encodeConfig);
            handler.sendMessage(msg);
        }
        // Logged even when no handler exists, because the return above only leaves the
        // synchronized block's branch early for that message. Here it follows any outcome that
        // reaches this point.
        LogHelper2.info("VideoStreamCore", "startEncode end");
    }


    /**
     * Start to preview.
     *
     * @param previewSurface Surface.
     */
    public void startPreview(final Surface previewSurface) {
        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "startPreview mHandler == null");
                return;
            }
            LogHelper2.info("VideoStreamCore", "startPreview");
            Message msg = handler.obtainMessage(5, previewSurface);
            handler.sendMessage(msg);
        }
        LogHelper2.info("VideoStreamCore", "startPreview end");
    }

    /**
     * Start a new stream: starts the video thread and sends the publish messages.
     * <p>
     * If a stream is already running, return directly.
     *
     * @param publishConfig    PublishConfig
     * @param constructionProvider ConstructionProvider
     */
    public void startStream(final PublishConfig publishConfig, final VideoHandler.ConstructionProvider constructionProvider) {

        synchronized (lock) {
            // One stream at a time: if a handler already exists, the call returns without touching
            // the running thread or its config.
            if (hasHandler()) {
                LogHelper2.info("VideoStreamCore", "startStream != null");
                return;
            }

            LogHelper2.info("VideoStreamCore", "startStream");
            startThread();
            // The construction provider (code 1) is queued before the publish config (code 2), and
            // the handler runs messages in that order.
            Message publishMsg = handler.obtainMessage(1, constructionProvider);
            handler.sendMessage(publishMsg);

            Message msg = handler.obtainMessage(2, publishConfig);
            handler.sendMessage(msg);

            LogHelper2.info("VideoStreamCore", "startStream end");
        }
    }

    /**
     * Stop encode
     */
    public void stopEncode() {
        synchronized (lock) {
            if (handler == null) {
                return;
            }
            // Unlike most methods, nothing is logged when the handler is missing, and the log line
            // below runs only when code 9 was sent.
            handler.sendEmptyMessage(9);
        }
        LogHelper2.info("VideoStreamCore", "stopEncode");
    }

    /**
     * 停止link处理
     */
    public void stopLinkProcess() {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.info("VideoStreamCore", "stopLinkProcess mHandler == null");
                return;
            }
            LogHelper2.info("VideoStreamCore", "stopLinkProcess");
            handler.sendEmptyMessage(307);
        }
    }

    /**
     * Set parameters of camera.
     *
     * @param paramsMap Parameters.
     */
    public void setCameraParams(final Map<CameraParam.SetType, String> paramsMap) {
        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "setCameraParams mHandler == null");
                return;
            }

            LogHelper2.infoFormat("VideoStreamCore", "setCameraParams, cameraParams=%s", paramsMap);
            // The map is sent as it is in msg.obj. Later changes to it by the caller can be seen
            // when the handler reads it.
            Message msg = handler.obtainMessage(107, paramsMap);
            handler.sendMessage(msg);
        }
    }

    /**
     * 设置预览alpha值
     *
     * @param alpha
     */
    public void setPreviewAlpha(@FloatRange(from = 0.0f, to = 1.0f) final float alpha) {
        synchronized (lock) {
            if (handler == null) {
                return;
            }
            // The float is boxed in msg.obj. The 0 to 1 range comes from an annotation only, and
            // this method does not check it.
            Message msg = handler.obtainMessage(205, alpha);
            handler.sendMessage(msg);
        }
    }

    /**
     * Start the link process
     *
     * @param key              本次link处理的key
     * @param orderLevel       后处理的层级
     * @param isVideo
     * @param needUpdateFrameY
     * @param preBkNode
     */
    public void startLinkProcess(String key, int orderLevel, boolean isVideo, boolean needUpdateFrameY, Map<String, Object> preBkNode, BkLuaCallback callback) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.info("VideoStreamCore", "startLinkProcess mHandler == null");
                return;
            }
            LogHelper2.info("VideoStreamCore", "startLinkProcess");
            // The six values travel in an Object[] in msg.obj, in the order of the parameters.
            // orderLevel and the two booleans are boxed.
            handler.obtainMessage(306, new Object[]{key, orderLevel, isVideo, needUpdateFrameY, preBkNode, callback}).sendToTarget();
        }
    }


    /**
     * 切换AI检测
     *
     * @param config
     */
    @Override
    public void switchAiDetect(AiDetectConfig config) {
        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "switchFaceDetect mHandler == null");
                return;
            }
            LogHelper2.info("VideoStreamCore", "switchAiDetect, config=" + (config != null ? config.toString() : null));
            // A null config is allowed here and is posted as it is.
            Message message = handler.obtainMessage(208, config);
            handler.sendMessage(message);
        }
    }

    /**
     * Stop preview, waiting up to 2 seconds for the preview to report it has stopped.
     */
    public boolean stopPreview() {


        synchronized (previewLock) {
            // Cleared before code 7 is sent, so a true left over from an earlier stop cannot end
            // this wait early.
            previewStopped = false;//重置状态
        }

        synchronized (lock) {
            if (hasHandler()) {
                LogHelper2.info("VideoStreamCore", "stopPreview");
                handler.sendEmptyMessage(7);

                synchronized (previewLock) {
                    // Checked under previewLock, because the video thread may already have called
                    // notifyPreviewStopped before this point. In that case the method does not
                    // wait at all.
                    if (!previewStopped) {
                        try {
                            // wait releases only previewLock, not `lock`. For example, if no
                            // notification arrives, the call returns after 2000 ms and the method
                            // still returns true.
                            previewLock.wait(2000L);
                        } catch (InterruptedException e) {
                            // An interrupted wait also counts as a request sent, so the result is
                            // true. The method returns false only when no handler exists.
                            return true;
                        }
                    }
                }
                return true;
            } else {
                LogHelper2.info("VideoStreamCore", "stopPreview mHandler == null");
            }
        }
        return false;
    }

    public void stopStream(final VideoHandler.StreamReleaseListener streamReleaseListener) {

        LogHelper2.info("VideoStreamCore", "stopStream");

        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "stopStream mHandler == null");
                return;
            }
            // sendMessage returns false when the message cannot be queued. In that case handler
            // and thread are kept as they are and the method returns.
            if (!handler.sendMessage(handler.obtainMessage(3, streamReleaseListener))) {
                LogHelper2.error("VideoStreamCore", "stopStream send fail.");
                return;
            } else {
                try {
                    // Waits at most 3000 ms for the video thread to end. After that, the fields
                    // below are cleared whether or not the thread has finished.
                    thread.join(3000L);
                } catch (InterruptedException ie) {
                    LogHelper2.errorFormat("VideoStreamCore", "mThread join() was interrupted", ie);
                }
                // Clearing the handler makes every later call a logged no-op until startStream
                // runs again. It also lets startStream pass its check.
                handler = null;
                thread = null;
            }
        }
        LogHelper2.info("VideoStreamCore", "stopStream end");
    }

    /**
     * Java monitors are reentrant, so this can be called from methods that already hold `lock`.
     */
    public boolean hasHandler() {
        synchronized (lock) {
            return handler != null;
        }
    }

    /**
     * 更新BK节点
     *
     * @param node
     */
    public void updateBkNode(BKNodeConfig node) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.info("VideoStreamCore", "updateBkNode mHandler == null");
                return;
            }
            LogHelper2.info("VideoStreamCore", "updateBkNode=" + node.nodeId);
            // node must be non-null, because its nodeId is logged before the message is posted.
            handler.obtainMessage(254, node).sendToTarget();
        }
    }

    /**
     * 更新预览和编码的绘制数据
     *
     * @param previewDrawData
     * @param encodeDrawData
     */
    public void updateDrawData(DrawData previewDrawData, DrawData encodeDrawData) {
        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "updateDrawData mHandler == null");
                return;
            }
            // The current stack trace is logged along with both draw data values, to show which
            // caller changed the drawing. A null value is printed as "null".
            LogHelper2.infoFormat("VideoStreamCore", "updateDrawData, previewDrawData=%s, encodeDrawData=%s,from=%s", Objects.toString(previewDrawData, "null"), Objects.toString(encodeDrawData, "null"), Log.getStackTraceString(new Throwable()));
            // Preview data comes first and encode data second in the Object[] in msg.obj. Either
            // one may be null.
            Message message = handler.obtainMessage(203, new Object[]{previewDrawData, encodeDrawData});
            handler.sendMessage(message);
        }
    }

    /**
     * Update mirror mode for display
     *
     * @param mirrorMode The mirror mode
     */
    public void updateMirror(int mirrorMode) {
        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "updateMirror mHandler == null");
                return;
            }

            LogHelper2.infoFormat("VideoStreamCore", "updateMirror, mirrorType=%d", mirrorMode);
            Message msg = handler.obtainMessage(201, mirrorMode);
            handler.sendMessage(msg);
        }
    }

    /**
     * Update the preview size
     *
     * @param width
     * @param height
     */
    public void updatePreviewSize(int width, int height, boolean reopenCamera) {
        synchronized (lock) {
            if (!hasHandler()) {
                LogHelper2.info("VideoStreamCore", "updatePreviewSize mHandler == null");
                return;
            }

            LogHelper2.infoFormat("VideoStreamCore", "updatePreviewSize, width=%d, height=%d", width, height);
            // Width goes in arg1 and height in arg2, while reopenCamera is boxed in msg.obj.
            Message msg = handler.obtainMessage(6, width, height, reopenCamera);
            handler.sendMessage(msg);
        }
    }
}
