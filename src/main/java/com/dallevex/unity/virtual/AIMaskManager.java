/*
 * Collects AI segmentation mask messages, parses their JSON on a dedicated handler thread, and
 * keeps the results in a queue ordered by pts so a frame can find its mask later. postAiMsgs hands
 * each batch to the handler. The handler callback turns every message into LiveMaskBeans, runs
 * PtsMaskQueue.shrinkMapSize on the queue and offers each bean. getMaskByPts reads the same queue
 * through PtsMaskQueue.ptsFuzzyMatch, and the priority blocking queue lets the parsing thread and
 * readers share it. getInstance returns a shared instance, but the constructor is public and each
 * construction starts its own thread.
 */
package com.dallevex.unity.virtual;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.duowan.HUYA.AIMsg;
import com.duowan.HUYA.AIMsgs;
import com.duowan.ark.util.thread.ThreadUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.FP;
import com.dallevex.unity.bean.LiveMaskBean;

import java.lang.ref.SoftReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.ParseUtil2;
import app.core.PtsMaskQueue;
import app.core.ListUtils;
import app.core.UnityLog2;

public class AIMaskManager {

    public static volatile AIMaskManager instance;

    public BlockingQueue<LiveMaskBean> maskQueue;

    public Gson gson = new Gson();

    public HandlerThread handlerThread;

    public Handler handler;

    public static AIMaskManager getInstance() {
        // Double-checked lazy singleton; the field is volatile.
        if (instance == null) {
            synchronized (AIMaskManager.class) {
                if (instance == null) {
                    instance = new AIMaskManager();
                }
            }
        }
        return instance;
    }

    public AIMaskManager() {
        // The callback runs on this thread's looper, so JSON parsing happens off the caller's
        // thread.
        handlerThread = ThreadUtils.newStartHandlerThread("AI-HUMAN-SEG");
        handler = new Handler(handlerThread.getLooper(), message -> {
            // message.obj is cast to AIMsgs, which is what postAiMsgs sends; an empty message list
            // does nothing.
            List<AIMsg> aiMsgs = ((AIMsgs) message.obj).AIMsgVec;
            if (FP.empty(aiMsgs)) {
                return false;
            }
            for (AIMsg aiMsg : aiMsgs) {
                parseMaskJson(aiMsg.json_msg, aiMsg.pts);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        });
        // The queue starts with a capacity of 1024 but is unbounded; it is ordered by ascending
        // pts, so the smallest pts sits at the head and equal pts compare as equal.
        maskQueue = new PriorityBlockingQueue<>(1024, (LiveMaskBean t1, LiveMaskBean t2) -> {
            if ((t1.pts) < (t2.pts)) {
                return -1;
            } else if ((t1.pts) > (t2.pts)) {
                return 1;
            }
            return 0;
        });
    }

    public void postAiMsgs(AIMsgs aiMsgs) {
        if (handler != null) {
            // Message.obtain reuses a pooled message rather than allocating a new one.
            Message obtain = Message.obtain();
            obtain.obj = aiMsgs;
            handler.sendMessage(obtain);
        }
    }

    public String getMaskByPts(long pts) {
        // The fuzzy match result is cast to String, which assumes the helper returns the stored
        // mask text for the nearest pts.
        return (String) PtsMaskQueue.ptsFuzzyMatch(pts, maskQueue);
    }

    @SuppressWarnings("unchecked")
    public final void parseMaskJson(String json, long pts) {
        try {
            List<Map<String, String>> msgList = new ArrayList<>();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            ListUtils.add(msgList, gson.fromJson(json, type));

            //计算平均每帧pts增量
            long previousPts = 0;
            long ptsDelta = 0;
            for (Map<String, String> map : msgList) {
                // A missing pts reads as 0, and a previous value of 0 is treated as having no
                // predecessor, so no delta is added for that step.
                long currentPts = ParseUtil2.parseLong(Objects.requireNonNull(MapUtils.get(map,
                        "pts", "")), 0);
                if (previousPts != 0) {
                    ptsDelta = ptsDelta + (currentPts - previousPts);
                }
                previousPts = currentPts;
            }
            // The summed differences are averaged over the gaps and then divided by 3; for pts
            // 1000, 1040 and 1080 the sum is 80, divided by 2 gives 40, and 40 / 3 gives 13.
            ptsDelta = ptsDelta / MathUtils2.max(msgList.size() - 1, 1) / 3;

            //放入MaskBean
            for (Map<String, String> map : msgList) {
                // A missing pts defaults to "1", and text that cannot be parsed falls back to 0.
                long msgPts = ParseUtil2.parseLong(Objects.requireNonNull(MapUtils.get(map,
                        "pts", "1")), 0);

                String img = MapUtils.get(map, "img", "");
                int num = ParseUtil2.parseInt(Objects.requireNonNull(MapUtils.get(map,
                        "num", "1")), 0);
                int mirrorNum = ParseUtil2.parseInt(Objects.requireNonNull(MapUtils.get(map,
                        "mirror_num", "1")), 0);
                float radius = ParseUtil2.parseFloat(Objects.requireNonNull(MapUtils.get(map,
                        "radius", "0")), 0f);
                // Center is an "x,y" string; missing parts become 0, so "0.5,0.25" gives x 0.5 and
                // y 0.25, and "0.5" gives y 0.
                String centerStr = MapUtils.get(map, "center", "0,0");
                float x = ParseUtil2.parseFloat(ArrayUtils2.getString(centerStr.split(","), 0, ""), 0f);
                float y = ParseUtil2.parseFloat(ArrayUtils2.getString(centerStr.split(","), 1, ""), 0f);

                LiveMaskBean maskBean = new LiveMaskBean();
                maskBean.pts = msgPts;
                maskBean.deltaAveragePts = ptsDelta;
                // The mask text is held through a SoftReference, so the garbage collector may
                // clear it under memory pressure and readers can find it gone.
                maskBean.maskSoftReference = new SoftReference<>(img);
                maskBean.faceNum = num;
                maskBean.radius = radius;
                maskBean.xCenter = x;
                maskBean.yCenter = y;
                maskBean.mirrorNum = mirrorNum;
                //清除缓存
                PtsMaskQueue.shrinkMapSize(pts, false, 0.9f, maskQueue);
                // On an unbounded PriorityBlockingQueue this offer never blocks or returns false,
                // so the timeout has no effect.
                maskQueue.offer(maskBean, 16L, TimeUnit.MICROSECONDS);
                UnityLog2.a("AIMaskManager", "decode mask pts : " + msgPts + ", mirrorNum: " + mirrorNum);
            }
        } catch (Exception e) {
            // Any failure, including a requireNonNull or JSON error, logs here and drops the
            // remaining entries of this message.
            UnityLog2.c("AIMaskManager", "parse mask error : " + e);
        }
    }

}
