/*
 * Buffers JCE-encoded mask frames and serves the one matching a render timestamp. addData reads
 * each frame's pts and queues the frame in a priority queue ordered by pts. On its first call,
 * addData also loads filter types and config from the registered filter listeners. getDataByPts
 * drops frames that are older than the render pts until one falls within deltaAveragePts, tracks
 * consecutive misses and sends switch notifications through StencilManager. acquireMaskData turns
 * a chosen frame into normalized contour point arrays in a list object that every call reuses.
 */
package com.duowan.kiwi.barrage.stencil;

import android.annotation.SuppressLint;
import android.util.Pair;

import com.duowan.HUYA.Contour;
import com.duowan.HUYA.DanmuCVMaskProto;
import com.duowan.HUYA.FigContours;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.config.BarrageLog;
import com.duowan.taf.jce.JceInputStream;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

@SuppressLint("All")
public class StencilJceDataParser {

    /**
     * Initial capacity of the queue, and also the size above which shrinkStencilMapSize starts
     * trimming.
     */
    public static final int CACHE_INITIAL = 512;

    public static final String TAG = "StencilJceDataParser";

    /**
     * Holds pairs of (pts, raw frame bytes); because of the comparator, the head is always the
     * smallest pts.
     */
    public final BlockingQueue<Pair<Long, byte[]>> mStencilMapQueue;

    /**
     * Hit tolerance, 33 by default (1000 / 30 under integer division); replaced once by the gap
     * between two queued pts.
     */
    public long deltaAveragePts = 1000 / 30;

    /**
     * Consecutive misses (360 by default) before masking is switched off; a config entry overrides
     * it only if that entry is an Integer.
     */
    public int mask_miss_max_count = 6 * 60;

    /**
     * Counts getDataByPts calls since the last hit; a hit sets it to 0.
     */
    public int mMissSum = 1;

    /**
     * Guards the one-time listener loading in addData; reset leaves it set.
     */
    public volatile boolean sInit = false;

    public volatile boolean mCalculateDeltaPts = false;

    public boolean mReadyNotifySuccess = false;

    public Set<Long> mFilterSet = new HashSet<>();

    /**
     * The last matched frame, returned again whenever no new frame matches.
     */
    public byte[] mRecordLastData;

    public List<float[]> pointList = new CopyOnWriteArrayList<>();

    /**
     * addData reads pts headers with this stream, so decoding in acquireMaskData uses its own
     * stream.
     */
    public JceInputStream mJcePreParseInputStream = new JceInputStream();

    public JceInputStream mJceParseInputStream = new JceInputStream();

    public DanmuCVMaskProto mCvMaskProto = new DanmuCVMaskProto();

    public Map<String, Object> mConfigStencilMap = new ConcurrentHashMap<>();


    public StencilJceDataParser() {
        // Sorts by pts ascending; equal pts compare as 0, so duplicates are both kept.
        mStencilMapQueue = new PriorityBlockingQueue<>(CACHE_INITIAL, new Comparator<Pair<Long, byte[]>>() {
            @Override
            public int compare(Pair<Long, byte[]> o1, Pair<Long, byte[]> o2) {
                if (o1.first < o2.first) {
                    return -1;
                } else if (o1.first > o2.first) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Null or empty input returns the list with its previous contents; an exception returns the
     * list as far as it was filled.
     */
    public List<float[]> acquireMaskData(byte[] maskData) {
        if (maskData == null || maskData.length < 1) {
            KLog.info(TAG, "acquireMaskData fail maskData illegal");
            return pointList;
        }

        try {
            pointList.clear();
            mJceParseInputStream.warp(maskData);
            mCvMaskProto.readFrom(mJceParseInputStream);
            FigContours figs = mCvMaskProto.figs;
            if (figs != null) {
                long fig_width = figs.fig_width;
                long fig_height = figs.fig_height;
                ArrayList<Contour> contours = figs.contrs;
                //轮廓[]
                for (int i = 0; i < contours.size(); i++) {
                    //contour轮廓信息
                    int pSize = contours.get(i).pts.size();
                    // Two entries per point, laid out as x,y alternately.
                    float[] pts = new float[pSize];
                    for (int j = 0; j < pSize; j += 2) {
                        // A filtered contour type still adds its array, left all zeros.
                        if (mFilterSet.contains(contours.get(i).type)) {
                            BarrageLog.info2(TAG, "type:%s not support barrage mask");
                        } else {
                            long ox = contours.get(i).pts.get(j);
                            long oy = contours.get(i).pts.get(j + 1);
                            long x = contours.get(i).x;
                            long y = contours.get(i).y;
                            ox = (x + ox);
                            oy = (y + oy);
                            // The offset is added to the contour origin and then divided by the
                            // figure size: origin (10,20), point (30,40) in a 200x100 figure gives
                            // (0.2, 0.6).
                            float xx = ox * 1.0f / fig_width;
                            float yy = oy * 1.0f / fig_height;
                            pts[j] = xx;
                            pts[j + 1] = yy;
                        }
                    }
                    pointList.add(pts);
                }
            }
        } catch (Exception e) {
            KLog.info(TAG, "acquireMaskData fail:%s", e.getMessage());
        }
        return pointList;
    }

    public void addData(ArrayList<byte[]> jceMaskData) {
        if (!sInit) {
            // Merges config and filter types from every registered listener, once per instance.
            List<IStencilFilterListener> filterListeners = StencilManager.getInstance().acquireFilterListener();
            for (IStencilFilterListener filterListener : filterListeners) {
                List<Long> stencilPassTypes = filterListener.onStencilFilterType();
                Map<String, Object> stencilConfig = filterListener.onStencilConfig();
                try {
                    if (stencilConfig != null && stencilConfig.size() > 0) {
                        mConfigStencilMap.putAll(stencilConfig);
                    }
                } catch (Exception e) {
                    BarrageLog.errorFormat(TAG, "ConfigStencilMap pullAll fail:%s", e.getMessage());
                }
                mFilterSet.addAll(stencilPassTypes);
            }
            if (mConfigStencilMap.get("mask_miss_max_count") instanceof Integer) {
                mask_miss_max_count = (int) mConfigStencilMap.get("mask_miss_max_count");
            }
            sInit = true;
        }
        try {
            for (int i = 0; i < jceMaskData.size(); i++) {
                mJcePreParseInputStream.warp(jceMaskData.get(i));
                // Reads optional tag 1 as the generated pts and tag 7 as the raw pts (each 0 if
                // absent); a positive raw pts that differs takes precedence.
                long genPts = mJcePreParseInputStream.read(0L, 1, false);
                long rawPts = mJcePreParseInputStream.read(0L, 7, false);
                if (rawPts > 0 && rawPts != genPts) {
                    genPts = rawPts;
                }
                Pair<Long, byte[]> cacheData = Pair.create(genPts, jceMaskData.get(i));
                // Trims before each insert, so the queue stays near CACHE_INITIAL.
                shrinkStencilMapSize(0.95f);
                // PriorityBlockingQueue is unbounded, so offer never waits for the timeout.
                mStencilMapQueue.offer(cacheData, 16, TimeUnit.MICROSECONDS);
            }
        } catch (Exception e) {
            BarrageLog.errorFormat(TAG, "addData  fail:%s", e.getMessage());
        }
    }


    public byte[] getDataByPts(long renderPts) {
        byte[] result = null;
        try {
            Pair<Long, byte[]> peek = mStencilMapQueue.peek();
            if (peek == null) {
                return mRecordLastData; //todo why not null
            }
            long firstCachePts = peek.first;
            long diff = renderPts - firstCachePts;
            // When the render pts is earlier than the head, nothing is consumed and the call
            // counts as a miss.
            boolean isTimeOut = diff < 0;
            // Runs once until reset: it takes the absolute gap between the first two elements the
            // iterator yields.
            if (mStencilMapQueue.size() > 1 && !mCalculateDeltaPts) {
                Iterator<Pair<Long, byte[]>> each = mStencilMapQueue.iterator();
                Pair<Long, byte[]> pre = null;
                while (each.hasNext()) {
                    Pair<Long, byte[]> cur = each.next();
                    if (pre != null) {
                        mCalculateDeltaPts = true;
                        deltaAveragePts = Math.abs(cur.first - pre.first);
                        break;
                    }
                    pre = cur;
                }
            }
            if (isTimeOut) {
                BarrageLog.infoFormat(TAG, "getDataByPts renderPts:%s is slower to firstCachePts:%s deltaAveragePts:%s", renderPts, firstCachePts, deltaAveragePts);
            }

            if (!isTimeOut) {
                // Frames are polled and discarded until one is within tolerance. With tolerance
                // 33, render pts 1000 and a queue of 900, 990, 1050: 900 is off by 100 and
                // dropped, 990 is off by 10 and hits, and 1050 stays queued.
                Pair<Long, byte[]> current = mStencilMapQueue.poll(16, TimeUnit.MICROSECONDS);
                while (!mStencilMapQueue.isEmpty()) {
                    boolean isHit = Math.abs((int) (current.first - renderPts)) <= deltaAveragePts;
                    if (isHit) {
                        result = current.second;
                        break;
                    }
                    current = mStencilMapQueue.poll(16, TimeUnit.MICROSECONDS);
                }
            }

            if (result == null) {
                mMissSum++;
            } else {
                mMissSum = 0;
                mRecordLastData = result;
                // The enable notification goes out on the first hit only, until reset.
                if (!mReadyNotifySuccess) {
                    mReadyNotifySuccess = true;
                    StencilManager.getInstance().notifySwitchListener(true);
                }
            }

            // Once the threshold is reached, every further miss clears the last frame and notifies
            // again, until a hit resets the count.
            if (mMissSum >= mask_miss_max_count) {
                mRecordLastData = null;
                StencilManager.getInstance().notifySwitchListener(false);
            }
            return mRecordLastData;
        } catch (Exception e) {
            BarrageLog.errorFormat(TAG, "getDataByPts fail:%s", e.getMessage());
        }
        return mRecordLastData;
    }

    /**
     * Clears per-session state, but the queue, the filter set and sInit are kept; deltaAveragePts
     * is recomputed because mCalculateDeltaPts goes false.
     */
    public void reset() {
        try {
            mMissSum = 1;//first init can`t equal zero
            pointList.clear();
            ((Buffer) mJceParseInputStream.getBs()).clear();
            ((Buffer) mJcePreParseInputStream.getBs()).clear();
            mConfigStencilMap.clear();
            mRecordLastData = null;
            mCalculateDeltaPts = false;
            mReadyNotifySuccess = false;
        } catch (Exception e) {
            KLog.info(TAG, "reset fail:%s", e.getMessage());
        }
    }

    /**
     * 缩小队列 收缩到原来的百分比
     */
    public boolean shrinkStencilMapSize(float percent) {
        // Below or at CACHE_INITIAL nothing is removed. With 600 entries and 0.95, retainCount is
        // 570, and the loop polls the 31 smallest pts until the size is 569.
        if (mStencilMapQueue.size() < 1) {
            return false;
        }
        if (mStencilMapQueue.size() <= CACHE_INITIAL) {
            return false;
        }
        boolean shrink = false;
        final int retainCount = (int) (mStencilMapQueue.size() * percent);

        while (mStencilMapQueue.size() >= retainCount) {
            mStencilMapQueue.poll();
            shrink = true;
        }

        return shrink;
    }

}
