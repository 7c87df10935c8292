/*
 * Feeds a background-replacement video effect with per-frame person masks and a chosen background.
 * setMaskInfo, setBgInfo and setDynamicBg wrap their data in Messages for
 * HuYaCombineFilterHandler, which runs on its own HandlerThread. The handler parses JSON mask
 * lists into LiveMaskBean entries in a pts-ordered queue, loads static backgrounds asynchronously
 * into bgBitmapPair, or starts a dynamic background in DynamicBgPlayer. onFilterCallback records
 * each rendered frame's pts so that setMaskInfo can drop masks older than that frame. bgEnabled,
 * bgPosition, lastVideoPts and aiBgStyle are shared across threads through volatile and atomic
 * fields. bgEnabled is true while no background is applied, and masks are decoded only while it is
 * false.
 */
package com.duowan.kiwi.filter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.filter.bg.IBackgroundBitmap;
import com.duowan.kiwi.filter.bg.LiveBackgroundHelper;
import com.duowan.kiwi.filter.bg.OnFrameAvailableListener;
import com.duowan.kiwi.filter.mask.LiveMaskInfo;
import com.duowan.kiwi.player.IUnityTextureListener;
import com.duowan.kiwi.player.filter.HuYaPtsFuzzyMatch;
import com.duowan.kiwi.player.filter.IHuYaBgChangeListener;
import com.duowan.kiwi.player.filter.LiveMaskBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.sdk.api.HYPluginFilter;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.BgChangeNotifier;
import app.core.BitmapUtils2;
import app.core.HuYaVideoInfoManager;
import app.core.HuyaDriverManager;
import app.core.ArrayUtils2;
import app.core.DisplayFlags;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.SafeQueueOps;
import app.core.DynamicBgPlayer;

public class HuYaBgMaskCombineFilter implements HYPluginFilter, OnFrameAvailableListener {
    public DynamicBgPlayer bgHelper;
    /**
     * first tells whether the last static background load succeeded and second holds its bitmap,
     * null after a failure or a clear; read and written only through the synchronized accessors.
     */
    public Pair<Boolean, Bitmap> bgBitmapPair;

    /**
     * Pts of the latest frame seen by onFilterCallback; resetMaskState sets it to -1 so no
     * incoming mask is rejected as too old.
     */
    public volatile long lastVideoPts;

    /**
     * Holds the filter through a WeakReference so that queued messages do not keep it alive; every
     * callback and message does nothing once the filter has been collected.
     */
    public static class HuYaCombineFilterHandler extends Handler implements IBackgroundBitmap.OnBitmapListener {
        /**
         * The what codes posted by setMaskInfo, setBgInfo and setDynamicBg respectively.
         */
        private final static int HANDLE_MASK = 1000;
        private final static int HANDLE_BG = 1001;
        private final static int HANDLE_DYNAMIC_BG = 1002;

        public WeakReference<HuYaBgMaskCombineFilter> filterRef;
        public LiveMaskInfo maskInfo;
        public final Type maskListType;
        public Gson gson;
        public LiveBackgroundHelper bgHelper;
        /**
         * The DisplayFlags fields serve as slots here: marginTop and marginBottom carry the mask
         * and signalled face counts for checkFaceCount, and marginRight carries the background
         * index. pinned and enabled track the background state, and marginLeft is reset when the
         * background is cleared.
         */
        public DisplayFlags bgState;

        public HuYaCombineFilterHandler(HuYaBgMaskCombineFilter ref, Looper looper) {
            super(looper);
            filterRef = new WeakReference<>(ref);
            // A TypeToken is needed because erasure hides the List<Map<String, String>> element
            // types from Gson at runtime.
            maskListType = new TypeToken<List<Map<String, String>>>() {}.getType();
            bgHelper = new LiveBackgroundHelper();
            maskInfo = new LiveMaskInfo();
            bgState = new DisplayFlags();

            bgState.enabled = false;
            bgState.marginRight = 0;
            bgState.pinned = false;
            bgState.marginLeft = 0;

            gson = new Gson();
        }

        @Override
        public void onLoadFail(String s) {
                // Stores (false, null) so that a bitmap from an earlier background does not stay
                // in use after a failed load.
                if (filterRef != null && filterRef.get() != null) {
                    HuYaBgMaskCombineFilter hyFilter = filterRef.get();
                    hyFilter.setBgBitmapPair(Pair.create(false, null));
                }
        }

        @Override
        public void onLoadComplete(Bitmap bitmap) {
            if (filterRef != null && filterRef.get() != null) {
                HuYaBgMaskCombineFilter hyFilter = filterRef.get();
                hyFilter.setBgBitmapPair(Pair.create(true, bitmap));
            }
        }

        @SuppressLint("all")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (filterRef == null || filterRef.get() == null) {
                return;
            }
            HuYaBgMaskCombineFilter hyFilter = filterRef.get();
            switch (msg.what) {
                case HANDLE_MASK: {
                    try {
                        // A message is silently dropped unless its payload is a Pair and a
                        // background is active (bgEnabled false).
                        if (maskInfo != null && msg.obj instanceof Pair && !hyFilter.isBgEnabled()) {
                            Pair<Long, String>     maskInfoPair = (Pair) msg.obj;
                            int                    faceNum      = msg.arg1;
                            long                   ptsDiff = 0;
                            long                   maskPts = 0;
                            // Malformed JSON, or a null result from Gson, throws inside this try,
                            // and the whole batch is dropped with one error log.
                            maskInfo.maskInfoMapList = gson.fromJson(maskInfoPair.second, maskListType);
                            for (Map<String, String> map : maskInfo.maskInfoMapList) {
                                //maskImg的pts
                                long pts = ParseUtil2.parseLong(Objects.requireNonNull(MapUtils.get(map, "pts", "1")), 0);
                                // ptsDiff is set from the first nonzero gap between consecutive
                                // entries and is only logged. Example: pts 1000 then 1033 gives
                                // 33, which then stays fixed for the rest of the batch.
                                if (maskPts > 0 && ptsDiff <= 0) {
                                    ptsDiff = Math.abs(pts - maskPts);
                                    if (ArkValue.debuggable()) {
                                        KLog.debug("HuYaBgMaskCombineFilter", "decode mask calculateDeltaPts:%s", ptsDiff);
                                    }
                                }
                                maskPts = pts;
                                //base64转bitmap
                                Bitmap    bitmapMask = maskInfo.base64ToBitmap(BaseApp.gContext, MapUtils.get(map, "img", ""), pts);
                                //该帧 人数
                                int       num = ParseUtil2.parseInt(Objects.requireNonNull(MapUtils.get(map, "num", "1")), 0);
                                int       mirrorNum = ParseUtil2.parseInt(Objects.requireNonNull(MapUtils.get(map, "mirror_num", "1")), 0);
                                //圆半径
                                float     radius = ParseUtil2.parseFloat(Objects.requireNonNull(MapUtils.get(map, "radius", "0")), 0);
                                //圆中心，x,y坐标
                                String    center = MapUtils.get(map, "center", "0,0");
                                // center is expected as "x,y"; a missing second part passes an
                                // empty string to parseFloat for yCenter.
                                float     xCenter = ParseUtil2.parseFloat(ArrayUtils2.getString(center.split(","), 0, ""), 0);
                                float     yCenter = ParseUtil2.parseFloat(ArrayUtils2.getString(center.split(","), 1, ""), 0);
                                //判断下行是否没有人脸信号
                                bgState.marginTop = num;
                                bgState.marginBottom = faceNum;
                                if (!(HuYaPtsFuzzyMatch.checkFaceCount(bgState) || hyFilter.getBgProcessor().running)) {
                                    hyFilter.getBgProcessor().running = true;
                                    hyFilter.getBgProcessor().reportBgChangeFail("30s the server data no personFace", IHuYaBgChangeListener.RESULTCODE.CONTINUOUS_DROP_FRAME,
                                            bgState.marginRight, true, hyFilter.getBgChangeListener());
                                }
                                //检测mask数量，超过阈值就丢帧
                                HuYaPtsFuzzyMatch.shrinkMapSize(maskInfoPair.first, false, 0.9f, hyFilter.getMaskQueue());
                                LiveMaskBean bean = new LiveMaskBean();
                                bean.pts = pts;
                                // A fixed 30 is stored here regardless of the ptsDiff measured
                                // above.
                                bean.deltaAveragePts = 30;
                                // A soft reference lets the collector reclaim mask bitmaps under
                                // memory pressure, so consumers of the queue can find get()
                                // returning null.
                                bean.maskSoftReference = new SoftReference<>(bitmapMask);
                                bean.faceNum = num;
                                bean.radius = radius;
                                bean.xCenter = xCenter;
                                bean.yCenter = yCenter;
                                bean.mirrorNum = mirrorNum;
                                // PriorityBlockingQueue is unbounded, so this timed offer never
                                // waits and the 16-microsecond timeout has no effect.
                                hyFilter.getMaskQueue().offer(bean, 16, TimeUnit.MICROSECONDS);
                                KLog.info("HuYaBgMaskCombineFilter","decode mask pts:%s bitmap:%s faceNum:%s mirrorNum:%s", pts, bitmapMask,num,mirrorNum);
                          }
                        }
                    } catch (Exception exception) {
                        KLog.error("HuYaBgMaskCombineFilter", "decode mask bitmap:%s", exception.getMessage());
                    }

                    break;
                }
                case HANDLE_BG: {
                    try {
                        // A non-String payload throws ClassCastException here, which the catch
                        // below logs.
                        String info = (String) msg.obj;
                        if (!TextUtils.isEmpty(info)) {
                            // With non-empty info, switches to background mode, records the index,
                            // arms the timeout, and starts an asynchronous load whose result
                            // arrives in onLoadComplete or onLoadFail.
                            hyFilter.switchBgMode(false);
                            int faceNum = msg.arg1;
                            hyFilter.setBgIndex(faceNum);
                            hyFilter.getBgProcessor().scheduleTimeout(hyFilter.getBgChangeListener());
                            bgState.pinned = false;
                            bgState.marginRight = faceNum;
                            bgHelper.produceBitmapAsync(BaseApp.gContext, msg.obj, this);
                        } else {
                            hyFilter.switchBgMode(true);
                            // 还原bg position
                            hyFilter.setBgIndex(0);
                            // 重置mask状态
                            hyFilter.resetMaskState();
                            hyFilter.getBgProcessor().cancelPending();
                            bgState.enabled = false;
                            bgState.marginLeft = 0;
                            bgState.pinned = true;
                            bgHelper.resetStatus();
                        }
                        // Runs on both branches, so the dynamic player is refreshed after a static
                        // switch as well as after a clear.
                        if (hyFilter.getBgHelper() != null) {
                            hyFilter.getBgHelper().refresh();
                        }
                    } catch (Exception exception) {
                        KLog.error("HuYaBgMaskCombineFilter", "decode bg bitmap:%s", exception.getMessage());
                    }
                    break;
                }
                case HANDLE_DYNAMIC_BG: {
                    try {
                        String info = (String) msg.obj;
                        int bgIndex = msg.arg1;
                        // Empty info is ignored entirely here, with no clear. The index and
                        // timeout are set before play, and background mode is switched on only
                        // after play returns.
                        if (!TextUtils.isEmpty(info)) {
                            hyFilter.setBgIndex(bgIndex);
                            hyFilter.getBgProcessor().scheduleTimeout(hyFilter.getBgChangeListener());
                            hyFilter.getBgHelper().play(info, bgIndex);
                            hyFilter.switchBgMode(false);
                            bgState.marginRight = bgIndex;
                            bgState.pinned = false;
                        }
                    } catch (Exception exception) {
                        KLog.error("HuYaBgMaskCombineFilter", "decode bg video:%s", exception.getMessage());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
    public WeakReference<SurfaceTexture> surfaceTextureRef;
    public BlockingQueue<LiveMaskBean> maskQueue;
    public HandlerThread workThread;
    public Handler workHandler;
    public BgChangeNotifier bgProcessor;
    public volatile boolean bgEnabled = true;
    public IHuYaBgChangeListener bgChangeListener;
    public volatile int continueSecond;
    public volatile int intervalCheckCount;
    public volatile int bgPosition = 0;

    public AtomicInteger aiBgStyle;

    public HuYaBgMaskCombineFilter() {
        // Orders masks by ascending pts so the head is the earliest. Equal pts compare as 0 and
        // both entries are kept. 512 is only the initial capacity.
        maskQueue = new PriorityBlockingQueue<>(512, (o1, o2) -> {
            if (o1.pts < o2.pts) {
                return -1;
            } else if (o1.pts > o2.pts) {
                return 1;
            } else {
                return 0;
            }
        });
        aiBgStyle = new AtomicInteger(0);
        bgProcessor = new BgChangeNotifier();
        bgHelper = new DynamicBgPlayer(BaseApp.gContext);
        bgHelper.setOnFrameAvailableListener(this);
        // Every message is handled serially on this one worker thread, so the handler's Gson, mask
        // info and background helper are touched from a single thread.
        workThread = ThreadUtils.newStartHandlerThread("HuYaBgMaskCombineFilter");
        workHandler = new HuYaCombineFilterHandler(this, workThread.getLooper());
    }

    private synchronized Pair<Boolean, Bitmap> getBgBitmapPair() {
        return bgBitmapPair;
    }

    private synchronized void setBgBitmapPair(Pair<Boolean, Bitmap> bgBitmapPair) {
        this.bgBitmapPair = bgBitmapPair;
    }

    private boolean isBgEnabled() {
        return bgEnabled;
    }

    private BgChangeNotifier getBgProcessor() {
        return bgProcessor;
    }

    private IHuYaBgChangeListener getBgChangeListener() {
        return bgChangeListener;
    }

    private BlockingQueue<LiveMaskBean> getMaskQueue() {
        return maskQueue;
    }

    private DynamicBgPlayer getBgHelper() {
        return bgHelper;
    }

    /**
     * The counter is reset on every call, while the queue is cleared only when it holds entries.
     */
    public final void clearMaskQueue() {
        bgProcessor.resetCounter();
        if (maskQueue != null && maskQueue.size() > 0) {
            SafeQueueOps.clear(maskQueue);
        }
    }

    @Override
    public void onFilterRelease() {

    }

    /**
     * Order of teardown: masks, then the texture reference, background player, pending task and
     * flags, and finally the driver via uninit.
     */
    public void clearResource() {
        if (ArkValue.debuggable()) {
            KLog.debug("HuYaBgMaskCombineFilter", "clearResource");
        }
        // 清空掩码队列
        clearMaskQueue();

        // 清除纹理
        if (surfaceTextureRef != null) {
            surfaceTextureRef.clear();
            surfaceTextureRef = null;
        }
        // 释放loader资源
        if (bgHelper != null) {
            bgHelper.release();
        }
        // 清除任务
        bgProcessor.cancelPending();
        // 重置背景状态
        resetBgState();
        // 重置掩码状态
        resetMaskState();
        // 释放算法
        HuyaDriverManager.getInstance().uninit();
    }

    public void setOutputSize(int width, int height) {

    }

    public void setUnityTextureListener(IUnityTextureListener iUnityTextureListener) {

    }

    @Override
    public void onSurfaceCreated() {

    }

    @Override
    public void onSurfaceChanged(int width, int height) {

    }

    /**
     * Returns to the no-background default with index 0.
     */
    public final void resetBgState() {
        bgEnabled = true;
        bgPosition = 0;
    }

    /**
     * aiBgStyle -1 no longer equals 2, so setMaskInfo posts masks again until setBgConfig sets a
     * new style.
     */
    public final void resetMaskState() {
        lastVideoPts = -1;
        if (bgProcessor != null) {
            bgProcessor.resetCounter();
        }
        // 恢复
        aiBgStyle.set(-1);
    }

    /**
     * continueSecond is stored in milliseconds while the argument is in seconds. Example:
     * setBgConfig(5, 20, 1, 0) stores 5000 and 20. The processor is reconfigured on every call,
     * even when nothing changed, and _useFaster is only logged.
     */
    public void setBgConfig(int _continueSecond, int _intervalCheckCount, int _aiBgStyle, int _useFaster) {
        aiBgStyle.set(_aiBgStyle);
        // 0 表示使用默认的 12 秒
        if (_continueSecond != continueSecond) {
            // The comparison is between raw seconds and stored milliseconds, so passing the same
            // seconds value again still recomputes the same result.
            continueSecond = _continueSecond == 0 ? 12 * 1000 : _continueSecond * 1000;
        }
        // 连续检测的帧数就触发
        if (_intervalCheckCount != intervalCheckCount) {
            intervalCheckCount = _intervalCheckCount == 0 ? 16 : _intervalCheckCount;
        }
        if (bgProcessor != null) {
            // 配置
            bgProcessor.setTimeoutMs(continueSecond);
            bgProcessor.ignoreBgPosition(intervalCheckCount);
            bgProcessor.setServerState(aiBgStyle);
        }
        KLog.info("HuYaBgMaskCombineFilter", "setBgConfig continueSecond:%s intervalCheckCount:%s useNativeWay:%s useFaster:%s",_continueSecond,_intervalCheckCount,_aiBgStyle,_useFaster);
    }

    /**
     * Posted at the front of the queue so that a background change is handled before any masks
     * already waiting.
     */
    public void setBgInfo(Object bgInfo, int fce) {
        try {
            Message message = Message.obtain();
            message.what = HuYaCombineFilterHandler.HANDLE_BG;
            message.arg1 = fce;
            message.obj = bgInfo;
            workHandler.sendMessageAtFrontOfQueue(message);
        } catch (Exception exception) {
            KLog.error("HuYaBgMaskCombineFilter", "setBgInfo:%s", exception.getMessage());
        }
    }

    public void setMaskInfo(String cvMaskInfo, long pts, int faceNum) {
        try {
            // Masks stamped earlier than the last rendered frame are dropped before reaching the
            // worker.
            if (pts < lastVideoPts) {
                KLog.info("HuYaBgMaskCombineFilter","setMaskInfo server pts:%s is later video render pts:%s",pts,lastVideoPts);
                return;
            }
            // Style 2, which the log calls native, stops masks from being posted at all.
            if (aiBgStyle.get() == 2) {
                if (ArkValue.debuggable()) {
                    KLog.debug("HuYaBgMaskCombineFilter", "setMaskInfo aiBgStyle is native");
                }
                return;
            }
            Pair<Long, String> maskInfo = Pair.create(pts, cvMaskInfo);
            Message message = Message.obtain();
            message.what = HuYaCombineFilterHandler.HANDLE_MASK;
            message.obj = maskInfo;
            message.arg1 = faceNum;
            workHandler.sendMessage(message);
        } catch (Exception exception) {
            KLog.error("HuYaBgMaskCombineFilter", "setMaskInfo:%s", exception.getMessage());
        }
    }

    public void setBgChangeListener(IHuYaBgChangeListener listener) {
        bgChangeListener = listener;
        bgHelper.setBgChangeListener(listener);
    }

    @Override
    public int onFilterCallback(long l, long pts, int i, float[] floats, float[] floats1, int i1, int i2) {
        try {
            // Only records the frame pts; the frame arguments are not read, and the method always
            // returns -1.
            HuYaVideoInfoManager.getInstance().updatePts(pts);
            lastVideoPts = pts;
        } catch (Exception exception) {
            KLog.error("HuYaBgMaskCombineFilter", "onFilterCallback fail:%s", exception.getMessage());
        }
        return -1;
    }

    @Override
    public void onFrameAvailable(@NonNull SurfaceTexture texture) {
        if (ArkValue.debuggable()) {
            KLog.debug("HuYaBgMaskCombineFilter", "onFrameAvailable");
        }
    }

    @Override
    public synchronized void onSurfaceTexturePrepared(@NonNull SurfaceTexture texture) {
        KLog.info("HuYaBgMaskCombineFilter", "onSurfaceTexturePrepared");
        surfaceTextureRef = new WeakReference<>(texture);
    }

    public void setBgIndex(int position) {
        int oldPos = bgPosition;
        // The processor receives the new index before bgPosition is published.
        bgProcessor.setBgPosition(position);
        bgPosition = position;
    }

    public final void switchBgMode(boolean enabled) {
        // Enabling clears cached bitmaps, pending work, the background bitmap and the detection
        // counter, then resets the index to 0. Disabling skips all of that.
        if (enabled) {
            // 清除背景bitmap存根
            BitmapUtils2.clearBitmapCache();
            // 停止动态背景的处理
            bgProcessor.cancelPending();
            // 设置背景bitmap
            setBgBitmapPair(Pair.create(false, null));
            // 保留mask状态，只重置检测
            bgProcessor.resetCounter();
            bgPosition = 0;
        }
        // Both modes call the driver's onInit before bgEnabled is written, so the flag changes
        // only after cleanup and initialisation.
        HuyaDriverManager.getInstance().onInit(ArkValue.gContext);
        bgEnabled = enabled;

    }

    public void setDynamicBg(String info, int fce) {
        try {
            Message message = Message.obtain();
            message.what = HuYaCombineFilterHandler.HANDLE_DYNAMIC_BG;
            message.arg1 = fce;
            message.obj = info;
            // Also jumps the queue, like setBgInfo, so the latest background request runs before
            // queued masks.
            workHandler.sendMessageAtFrontOfQueue(message);
        } catch (Exception exception) {
            KLog.error("HuYaBgMaskCombineFilter", "setDynamicBg:%s", exception.getMessage());
        }
    }
}
