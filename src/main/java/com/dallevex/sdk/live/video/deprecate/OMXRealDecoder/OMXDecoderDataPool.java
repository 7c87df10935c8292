/*
 * Buffers encoded video frames between arrival and a hardware decoder, using three lists.
 * addToPool sends each frame into three places: a fixed set of GOP slots holding the frames since
 * the latest GOP head, a bounded SEI list keyed by pts, and the work queue from which
 * getOMXDecoderData hands out entries. Work-queue entries are reused: dirty entries are refilled
 * and moved to the tail, the list grows up to mPoolMaxSize, and when it is full frames are dropped
 * by strategy. The inner DataPoolStrategy shares mQueue and periodically removes dirty entries.
 * beginUseGopQueue and beginToNextIdr switch feeding between the GOP copy and live frames.
 */
package com.dallevex.sdk.live.video.deprecate.OMXRealDecoder;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMConstant;

import java.util.ArrayList;
import java.util.Iterator;

public class OMXDecoderDataPool {

    /**
     * Set by beginToNextIdr; while true, addToPool keeps frames out of the work queue and
     * addToGopQueue records no non-head frames, until clearGopQueue clears it at the next GOP
     * head.
     */
    public boolean mBeginNextIdr;
    /**
     * Set when beginUseGopQueue found recorded GOP frames; while true, live frames stay out of the
     * work queue, and the next GOP head clears the work queue before recording restarts.
     */
    public boolean mDataFromGop;
    public boolean mEnableHardDecodeOptimization;

    /**
     * True once a GOP head has been recorded since clearGopQueue last ran; it gates GOP recording,
     * frame dropping and blocking of the work queue.
     */
    public boolean mHasIDRFrame;
    public boolean mHasReportRisk;
    public ISwitchWorkQueueListener mListener;

    /**
     * Entries created up front, the strategy's update interval, and the queue size at or below
     * which a risk report is withdrawn.
     */
    public static int POOL_INIT_SIZE = 8;
    public static int POOL_MIN_SIZE = 2;
    /**
     * Fixed slot count of mGopQueue; once every slot holds a frame, later frames of the same GOP
     * are counted but not stored.
     */
    public static int GOP_MAX_SIZE = 12 * 10;
    public static String TAG = "OMXDecoderDataPool";

    public ArrayList<OMXDecoderData> mQueue;
    public ArrayList<OMXDecoderData> mGopQueue;
    public ArrayList<OMXOpenSeiData> mSeiQueue;

    /**
     * onRiskThrowData fires only after more than 600 frames have passed through addToPool since
     * the last clear or flush.
     */
    public static int REPORT_RISK_SIZE = 120 * 5;
    public long mDataCnt;
    public int mGOPSize;
    /**
     * Set when the work queue is at its maximum, nothing could be dropped and an IDR is known;
     * adds are then refused until clearWorkQueue runs, which the next GOP head triggers.
     */
    public boolean mQueueFull;
    /**
     * Set when a GOP head restarts a cleared work queue, so HEVC RASL frames that follow it are
     * dropped; any frame that passes the RASL check clears it.
     */
    public boolean mShouldSkipRASL;
    public DataPoolStrategy mDataPoolStrategy;

    /**
     * Upper bound for growing mQueue, 120 unless changed by setPoolMaxSize.
     */
    public int mPoolMaxSize;
    public int mSeiMaxSize;

    /**
     * Keeps at most mSeiMaxSize entries by removing the oldest, at index 0, before appending; a
     * null or empty SEI adds nothing.
     */
    private void addSeiDataPool(byte[] omxSei, long pts, long aId, long bId) {

        if (omxSei != null && omxSei.length > 0) {
            OMXOpenSeiData obj = new OMXOpenSeiData(omxSei, pts, aId, bId);

            if (mSeiQueue.size() >= mSeiMaxSize) {
                mSeiQueue.remove(0);
            }
            mSeiQueue.add(obj);
        }
    }

    /**
     * Records the frames of the latest GOP into the preallocated slots. A GOP head clears the
     * slots and lands in the first one; other frames are recorded only after a head and while no
     * skip to the next IDR is pending. Example: head, P, P gives mGOPSize 3 and three filled
     * slots.
     */
    private void addToGopQueue(byte[] dataToDecode, int len, long pts, int frameType, int codecType,
                               long userGroupId, long streamId) {

        mDataCnt++;

        if (HYMConstant.isGopHeadFrame(dataToDecode, frameType)) {
            YCLog.info(TAG, "GOP Size = %d", mGOPSize);

            // If the work queue was fed from the GOP copy or blocked as full, this head is a
            // restart point: drop everything queued and skip the HEVC RASL frames after it.
            if (mDataFromGop || mQueueFull) {
                mShouldSkipRASL = true;
                clearWorkQueue();
            }
            // clearGopQueue also clears mDataFromGop, mHasIDRFrame and mBeginNextIdr, so the flags
            // below must be set after it.
            clearGopQueue();

            mHasIDRFrame = true;
            mQueueFull = false;
            // After the clear the first empty slot is index 0, so the head sits at the front,
            // which isGopQueueBeginWithIdr checks.
            OMXDecoderData decoderData = findInvalidDataFromGopQueue();
            if (decoderData != null) {
                decoderData.fillData(dataToDecode, len, pts, frameType, codecType, userGroupId, streamId);
            }

            mGOPSize = 1;
        } else if (mHasIDRFrame && !mBeginNextIdr) {
            mGOPSize++;

            // Returns null once every slot holds data; the frame still raises mGOPSize but is not
            // stored.
            OMXDecoderData decoderData = findInvalidDataFromGopQueue();
            if (decoderData != null) {
                decoderData.fillData(dataToDecode, len, pts, frameType, codecType, userGroupId, streamId);
            }
        }
    }

    /**
     * The Ex path returns true even when it refuses a frame, while the other path returns false
     * then.
     */
    private boolean addToWorkQueue(byte[] dataToDecode, int len, long pts, int frameType, int codecType,
                                   long userGroupId, long streamId) {
        if (mEnableHardDecodeOptimization) {
            return addToWorkQueueInternalEx(dataToDecode, len, pts, frameType, codecType, userGroupId, streamId);
        } else {
            return addToWorkQueueInternal(dataToDecode, len, pts, frameType, codecType, userGroupId, streamId);
        }
    }

    /**
     * Tries in order: refill the first dirty entry, grow the list below mPoolMaxSize, or drop
     * frames and append. Returns false only when blocked by mQueueFull or when a RASL frame is
     * skipped; a frame lost with no room still returns true.
     */
    private boolean addToWorkQueueInternal(byte[] dataToDecode, int len, long pts, int frameType, int codecType,
                                           long userGroupId, long streamId) {
        if (mQueueFull) {
            YCLog.info(TAG, "add to work queue failed queue size:" + mQueue.size());
            return false;
        }

        // 0x63766568 is the HEVC codec tag
        if (mShouldSkipRASL && codecType == 0x63766568 && HYMConstant.isHevcRASL(dataToDecode)) {
            YCLog.info(TAG, "this frame is RASL from hevc, this frame should skip ");
            return false;
        }
        mShouldSkipRASL = false;

        OMXDecoderData decoderData = findDirtyData();
        if (decoderData != null) {
            // Removing and re-adding moves the refilled entry to the tail, so entries handed out
            // from the front are the ones filled earliest.
            mQueue.remove(decoderData);
            decoderData.fillData(dataToDecode, len, pts, frameType, codecType, userGroupId, streamId);
            mQueue.add(decoderData);
            mDataPoolStrategy.updateDirty(1);
        } else {
            int poolSize = mQueue.size();
            if (poolSize < mPoolMaxSize) {
                YCLog.info(TAG, "expand capacity size:" + poolSize);
                decoderData = new OMXDecoderData();
                decoderData.fillData(dataToDecode, len, pts, frameType, codecType, userGroupId, streamId);
                mQueue.add(decoderData);
                mDataPoolStrategy.expandCapacity();
            } else {
                YCLog.info(TAG, "pool full:" + mQueue.size());
                int throwCount;
                // Bit 0 of the media drop strategy picks between dropping back to the newest GOP
                // head and dropping non-reference frames.
                if ((HYMedia.getInstance().getDropFrameStrategy() & 0b1) == HYMConstant.STRATEGY_DROP_TONEXTGOP) {
                    throwCount = throwAwayToNextGop();
                } else {
                    throwCount = throwAwayBFrame();
                }
                if (throwCount > 0) {
                    decoderData = new OMXDecoderData();
                    decoderData.fillData(dataToDecode, len, pts, frameType, codecType, userGroupId, streamId);
                    mQueue.add(decoderData);
                    // The new frame takes one freed place, so the rest become the dirty budget.
                    // Example: 3 dropped gives reset(2).
                    mDataPoolStrategy.reset(throwCount - 1);
                } else {
                    // Nothing could be dropped; the risk is reported once, and only after more
                    // than REPORT_RISK_SIZE frames.
                    if (mListener != null && mDataCnt > REPORT_RISK_SIZE && !mHasReportRisk) {
                        mHasReportRisk = true;
                        mListener.onRiskThrowData();
                    }
                    if (mHasIDRFrame) {
                        YCLog.info(TAG, "real throw away data");
                        // Only with a known IDR is the queue blocked until the next GOP head;
                        // without one, this frame is lost but later frames still try.
                        mQueueFull = true;
                    } else {
                        YCLog.info(TAG, "real throw away data, because not find IDR");
                    }
                }
            }
        }
        // Once the queue is back to POOL_INIT_SIZE entries or fewer, a pending risk report is
        // withdrawn.
        if (mHasReportRisk && mQueue.size() <= POOL_INIT_SIZE) {
            if (mListener != null) {
                mHasReportRisk = false;
                mListener.onRiskRelieve();
            }
        }
        return true;
    }

    /**
     * Resets the slots in place instead of removing them, so mGopQueue keeps GOP_MAX_SIZE entries
     * for the index loops, and resets the GOP state.
     */
    private void clearGopQueue() {
        for (int index = 0; index < GOP_MAX_SIZE; ++index) {
            OMXDecoderData dataToClear = mGopQueue.get(index);
            dataToClear.reset();
        }
        mDataFromGop = false;
        mHasIDRFrame = false;
        mBeginNextIdr = false;
        mGOPSize = 0;
    }

    /**
     * Resets the entries but keeps them in mQueue, unblocks the queue and gives the strategy every
     * current entry as its dirty budget.
     */
    private void clearWorkQueue() {

        int poolSize = mQueue.size();
        for (int cnt = 0; cnt < poolSize; ++cnt) {
            OMXDecoderData dataToClear = mQueue.get(cnt);
            dataToClear.reset();
        }
        mQueueFull = false;
        mDataPoolStrategy.reset(poolSize);
    }

    private void expandPool(int size) {
        for (int i = 0; i < size; i++) {
            OMXDecoderData data = new OMXDecoderData();
            mQueue.add(data);
        }
    }

    /**
     * First dirty entry from the front, or null when none is dirty.
     */
    private OMXDecoderData findDirtyData() {
        int poolSize = mQueue.size();
        for (int cnt = 0; cnt < poolSize; ++cnt) {
            OMXDecoderData dataToDecode = mQueue.get(cnt);
            if (dataToDecode.mDirty) {
                return dataToDecode;
            }
        }
        return null;
    }

    /**
     * First slot without frame data, i.e. the next free slot, or null when every slot is filled.
     */
    private OMXDecoderData findInvalidDataFromGopQueue() {
        for (int index = 0; index < GOP_MAX_SIZE; ++index) {
            OMXDecoderData data = mGopQueue.get(index);
            if (data != null && data.mDataToDecode == null) {
                return data;
            }
        }
        return null;
    }

    /**
     * Slots fill from the front and swapGopQueueToWorkQueue rotates used slots to the end, so the
     * first slot with data is the earliest recorded frame.
     */
    private OMXDecoderData findValiableDataFromGopQueue() {
        for (int index = 0; index < GOP_MAX_SIZE; ++index) {
            OMXDecoderData data = mGopQueue.get(index);
            if (data != null && data.mDataToDecode != null) {
                return data;
            }
        }
        return null;
    }

    /**
     * Hands out the first non-dirty entry and marks it decoding, which the drop routines check so
     * they leave it alone; returns null when every entry is dirty.
     */
    private OMXDecoderData getOMXDecoderDataInternal() {
        int poolSize = mQueue.size();
        for (int cnt = 0; cnt < poolSize; ++cnt) {
            OMXDecoderData dataToDecode = mQueue.get(cnt);
            if (!dataToDecode.mDirty) {
                dataToDecode.setDecoding(true);
                return dataToDecode;
            }
        }
        return null;
    }

    private OMXDecoderData getOMXDecoderDataInternalEx() {
        for (OMXDecoderData dataToDecode : mQueue) {
            if (!dataToDecode.mDirty) {
                dataToDecode.setDecoding(true);
                return dataToDecode;
            }
        }
        return null;
    }

    private void initGopQueue() {
        for (int index = 0; index < GOP_MAX_SIZE; ++index) {
            OMXDecoderData data = new OMXDecoderData();
            mGopQueue.add(data);
        }
    }

    /**
     * True when no slot holds frame data.
     */
    private boolean isEmptyGopQueue() {
        for (int index = 0; index < GOP_MAX_SIZE; ++index) {
            OMXDecoderData data = mGopQueue.get(index);
            if (data != null && data.mDataToDecode != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * The GOP copy can be used only if slot 0 holds a GOP head; once swapGopQueueToWorkQueue has
     * moved the head out, this is false.
     */
    private boolean isGopQueueBeginWithIdr() {
        OMXDecoderData gopData = mGopQueue.get(0);
        return gopData.mDataToDecode != null
                && HYMConstant.isGopHeadFrame(gopData.mDataToDecode, gopData.mFrameType);
    }

    /**
     * Walks from the tail so removals do not shift the indices still to visit; with an IDR known,
     * it removes non-reference frames that are not being decoded.
     */
    private int throwAwayBFrame() {
        int throwCount = 0;
        for (int index = mQueue.size() - 1; 0 <= index; --index) {
            OMXDecoderData data = mQueue.get(index);
            if (mHasIDRFrame && data != null && !data.isDecoding()
                    && HYMConstant.isNoReferenceFrame(data.mDataToDecode, data.mCodec)) {
                data.reset();
                mQueue.remove(data);
                throwCount++;
            }
        }
        YCLog.info(TAG, "Throw away B Frame = %d", throwCount);
        return throwCount;
    }

    /**
     * Resets matching entries but leaves them in mQueue, so the list size does not change.
     */
    private int throwAwayBFrameEx() {
        int throwCount = 0;
        for (OMXDecoderData data : mQueue) {
            if (mHasIDRFrame && data != null && !data.isDecoding()
                    && HYMConstant.isNoReferenceFrame(data.mDataToDecode, data.mCodec)) {
                data.reset();
                throwCount++;
            }
        }
        YCLog.info(TAG, "Throw away B Frame ex = %d", throwCount);
        return throwCount;
    }

    /**
     * Removes entries from the tail back to the newest GOP head, skipping those being decoded, so
     * the head and older frames stay. Example: [I, P, P, P] with none decoding removes 3.
     */
    private int throwAwayToNextGop() {
        if (!mHasIDRFrame) {
            return 0;
        }
        int throwCount = 0;
        for (int index = mQueue.size() - 1; 0 <= index; --index) {
            OMXDecoderData data = mQueue.get(index);
            if (data != null && HYMConstant.isGopHeadFrame(data.mDataToDecode, data.mFrameType)) {
                break;
            }
            if (data != null && !data.isDecoding()) {
                data.reset();
                mQueue.remove(data);
                throwCount++;
            }
        }
        YCLog.info(TAG, "throwAwayToNextGop Frame = %d", throwCount);
        return throwCount;
    }

    /**
     * Walks from the front and stops at the first GOP head, resetting entries without removing
     * them. Example: [P, P, I, P] resets 2.
     */
    private int throwAwayToNextGopEx() {
        if (!mHasIDRFrame) {
            return 0;
        }
        int throwCount = 0;
        for (OMXDecoderData data : mQueue) {
            if (data != null && HYMConstant.isGopHeadFrame(data.mDataToDecode, data.mFrameType)) {
                break;
            }
            if (data != null && !data.isDecoding()) {
                data.reset();
                throwCount++;
            }
        }
        YCLog.info(TAG, "throwAwayToNextGop Frame ex = %d", throwCount);
        return throwCount;
    }

    /**
     * The lists must exist before expandPool creates POOL_INIT_SIZE work entries and initGopQueue
     * creates GOP_MAX_SIZE slots.
     */
    public OMXDecoderDataPool() {
        mDataFromGop = false;
        mQueueFull = false;
        mHasIDRFrame = false;
        mBeginNextIdr = false;
        mGOPSize = 0;
        mDataCnt = 0;
        mShouldSkipRASL = false;
        mHasReportRisk = false;
        mQueue = new ArrayList<OMXDecoderData>();
        mGopQueue = new ArrayList<OMXDecoderData>();
        mSeiQueue = new ArrayList<OMXOpenSeiData>();
        mPoolMaxSize = 12 * 10;
        mSeiMaxSize = 12 * 10;
        mEnableHardDecodeOptimization = true;
        expandPool(POOL_INIT_SIZE);
        initGopQueue();
        // config 1201 switches the hard decode optimization
        mEnableHardDecodeOptimization = HYMedia.getInstance().getConfig(1201) != 0;
        YCLog.info(TAG, "mEnableHardDecodeOptimization=" + mEnableHardDecodeOptimization);
        mDataPoolStrategy = new DataPoolStrategy(POOL_INIT_SIZE);
    }

    /**
     * Always updates the GOP record and the SEI list, then passes the frame to the work queue
     * unless the GOP copy is in use or the next IDR is awaited; returns false in those cases.
     */
    public synchronized boolean addToPool(byte[] dataToDecode, int len, long pts, int frameType, int codecType,
                                          long userGroupId, long streamId, byte[] omxSEI) {

        addToGopQueue(dataToDecode, len, pts, frameType, codecType, userGroupId, streamId);

        addSeiDataPool(omxSEI, pts, userGroupId, streamId);

        if (mDataFromGop || mBeginNextIdr) {
            YCLog.debug(TAG, "Do not add to work queue, because mDataFromGop = " + mDataFromGop + " mBeginNextIdr="
                    + mBeginNextIdr);
            return false;
        }

        return addToWorkQueue(dataToDecode, len, pts, frameType, codecType, userGroupId, streamId);
    }

    /**
     * Differs from the non-Ex path in its drop routines, which reset entries without removing
     * them, and in its result, which is true in every case.
     */
    public boolean addToWorkQueueInternalEx(byte[] dataToDecode, int len, long pts, int frameType, int codecType,
                                            long userGroupId, long streamId) {
        if (mQueueFull) {
            YCLog.info(TAG, "add to work queue ex failed queue size:" + mQueue.size());
            return true;
        }

        // 0x63766568 is the HEVC codec tag
        if (mShouldSkipRASL && codecType == 0x63766568 && HYMConstant.isHevcRASL(dataToDecode)) {
            YCLog.info(TAG, "this frame is RASL from hevc, this frame should skip ");
            return true;
        }
        mShouldSkipRASL = false;

        OMXDecoderData decoderData = findDirtyDataEx();
        if (decoderData != null) {
            mQueue.remove(decoderData);
            decoderData.fillData(dataToDecode, len, pts, frameType, codecType, userGroupId, streamId);
            mQueue.add(decoderData);
            mDataPoolStrategy.updateDirtyEx(1);
        } else {
            int poolSize = mQueue.size();
            if (poolSize < mPoolMaxSize) {
                YCLog.info(TAG, "expand capacity ex size:" + poolSize);
                decoderData = new OMXDecoderData();
                decoderData.fillData(dataToDecode, len, pts, frameType, codecType, userGroupId, streamId);
                mQueue.add(decoderData);
                mDataPoolStrategy.expandCapacity();
            } else {
                YCLog.info(TAG, "pool full ex:" + mQueue.size());
                int throwCount;
                if ((HYMedia.getInstance().getDropFrameStrategy() & 0b1) == HYMConstant.STRATEGY_DROP_TONEXTGOP) {
                    throwCount = throwAwayToNextGopEx();
                } else {
                    throwCount = throwAwayBFrameEx();
                }
                if (throwCount > 0) {
                    decoderData = new OMXDecoderData();
                    decoderData.fillData(dataToDecode, len, pts, frameType, codecType, userGroupId, streamId);
                    mQueue.add(decoderData);
                    // Dropped entries stay in mQueue as reset entries, so mUsed goes down by
                    // throwCount and up by one for the new frame. Example: 3 reset gives
                    // updateDirtyEx(-2).
                    mDataPoolStrategy.updateDirtyEx(1 - throwCount);
                } else {
                    if (mListener != null && mDataCnt > REPORT_RISK_SIZE && !mHasReportRisk) {
                        mHasReportRisk = true;
                        mListener.onRiskThrowData();
                    }
                    if (mHasIDRFrame) {
                        YCLog.info(TAG, "real throw away data ex");
                        mQueueFull = true;
                    } else {
                        YCLog.info(TAG, "real throw away data, because not find IDR ex");
                    }
                }
            }
        }
        if (mHasReportRisk && mQueue.size() <= POOL_INIT_SIZE) {
            if (mListener != null) {
                mHasReportRisk = false;
                mListener.onRiskRelieve();
            }
        }
        return true;
    }

    /**
     * Affects only later growth; existing entries are kept even above the new size.
     */
    public void setPoolMaxSize(int size) {
        mPoolMaxSize = size;
    }

    /**
     * Does nothing until an IDR is known. mBeginNextIdr is set after clearGopQueue, which would
     * clear it, so frames stay out of the queue until a new GOP head arrives.
     */
    public synchronized void beginToNextIdr() {
        YCLog.info(TAG, "begin to next IDR");
        if (mHasIDRFrame) {
            clearGopQueue();
            clearWorkQueue();
            mBeginNextIdr = true;
        }
    }

    /**
     * If the GOP copy starts with a head, clears the work queue and moves the earliest recorded
     * frame into it, one frame per call; mDataFromGop then keeps live frames out. Otherwise it
     * waits for the next IDR instead.
     */
    public synchronized void beginUseGopQueue() {
        if (isGopQueueBeginWithIdr()) {
            YCLog.info(TAG, "begin use gop");
            clearWorkQueue();
            if (!isEmptyGopQueue()) {
                YCLog.info(TAG, "has gop and size = %d", mGOPSize);
                mDataFromGop = true;
            }
            swapGopQueueToWorkQueue();
        } else {
            YCLog.info(TAG, "GOP has used by other, the GOP is dirty");
            beginToNextIdr();
        }
    }

    /**
     * Resets both queues and the counters; SEI entries are left for clearSeiQueue.
     */
    public synchronized void clear() {
        YCLog.info(TAG, "clear omx decoder data pool");
        clearGopQueue();
        clearWorkQueue();
        mShouldSkipRASL = false;
        mHasReportRisk = false;
        mDataCnt = 0;
    }

    public synchronized void clearSeiQueue() {
        mSeiQueue.clear();
    }

    public OMXDecoderData findDirtyDataEx() {
        for (OMXDecoderData data : mQueue) {
            if (data.mDirty) {
                return data;
            }
        }
        return null;
    }

    /**
     * Like clear, but keeps the GOP record and its flags.
     */
    public synchronized void flush() {
        YCLog.info(TAG, "flush omx decoder data pool");
        clearWorkQueue();
        mShouldSkipRASL = false;
        mHasReportRisk = false;
        mDataCnt = 0;
    }

    public synchronized OMXDecoderData getOMXDecoderData() {
        if (mEnableHardDecodeOptimization) {
            return getOMXDecoderDataInternalEx();
        } else {
            return getOMXDecoderDataInternal();
        }
    }

    public synchronized int getPoolSize() {
        return mQueue.size();
    }

    /**
     * Get and delete sei with First in First Out principle and discard previous
     * sei.
     *
     * @param userGroupId userGroupId
     * @param streamId    streamId
     * @param pts         pts
     * @return return sei
     */
    public synchronized byte[] getSei(long userGroupId, long streamId, long pts) {
        if (mEnableHardDecodeOptimization) {
            return getSeiInternalEx(userGroupId, streamId, pts);
        } else {
            return getSeiInternal(userGroupId, streamId, pts);
        }
    }

    /**
     * Scans from newest to oldest: returns the SEI whose pts matches and removes it together with
     * every entry with a smaller pts. With several matches, the oldest match is returned, since it
     * is visited last. userGroupId and streamId play no part. Example: pts [10, 20, 30] and pts 20
     * returns 20's SEI and leaves [30]; no match returns null.
     */
    public synchronized byte[] getSeiInternal(long userGroupId, long streamId, long pts) {
        byte[] sei = null;

        for (int i = mSeiQueue.size() - 1; i >= 0; i--) {
            OMXOpenSeiData temp = mSeiQueue.get(i);

            if (temp.mPts == pts) {
                sei = temp.mSei;
                mSeiQueue.remove(temp);
            }

            if (temp.mPts < pts) {
                mSeiQueue.remove(temp);
            }
        }
        return sei;
    }

    /**
     * Same pruning, but scanning from oldest to newest, so with several matches the newest one is
     * returned.
     */
    public synchronized byte[] getSeiInternalEx(long userGroupId, long streamId, long pts) {
        byte[] sei = null;

        Iterator<OMXOpenSeiData> iterator = mSeiQueue.iterator();
        while (iterator.hasNext()) {
            OMXOpenSeiData temp = iterator.next();

            if (temp.mPts == pts) {
                sei = temp.mSei;
                iterator.remove();
            }

            if (temp.mPts < pts) {
                iterator.remove();
            }
        }
        return sei;
    }

    /**
     * Only stream don't have gop has been played.
     *
     * @return return boolean
     */
    public boolean isPlayingNoGopStream() {
        // True when frames have arrived since the last clear or flush but no GOP head has been
        // recorded since the last clearGopQueue.
        return (!mHasIDRFrame) && (0 < mDataCnt);
    }

    /**
     * Check the frame can throw away.
     *
     * @param dataToCheck dataToCheck
     * @param codecType   codecType
     * @return return boolean
     */
    public boolean isThrowableFrame(byte[] dataToCheck, int codecType) {
        return mHasIDRFrame && HYMConstant.isNoReferenceFrame(dataToCheck, codecType);
    }

    /**
     * Returns a handed-out entry: it is moved to the tail and reset, and the strategy's used count
     * drops by one.
     */
    public synchronized void moveOMXDecoderData(OMXDecoderData data) {
        mQueue.remove(data);
        mQueue.add(data);
        data.reset();
        if (mEnableHardDecodeOptimization) {
            mDataPoolStrategy.updateDirty(-1);
        } else {
            mDataPoolStrategy.updateDirtyEx(-1);
        }
    }

    public void setListener(ISwitchWorkQueueListener listener) {
        mListener = listener;
    }

    /**
     * Resets the used slot and rotates it to the end of mGopQueue, so the slot count stays
     * GOP_MAX_SIZE and the next call finds the following frame; mGOPSize is not changed.
     */
    public synchronized void swapGopQueueToWorkQueue() {
        OMXDecoderData data = findValiableDataFromGopQueue();
        if (data != null && data.mDataToDecode != null) {
            YCLog.info(TAG, "swap Gop queue to work queue");
            addToWorkQueue(data.mDataToDecode, data.mLen, data.mPts, data.mFrameType, data.mCodec, data.mUserGroupId, data.mStreamId);
            mGopQueue.remove(data);
            data.reset();
            mGopQueue.add(data);
        }
    }

    /**
     * Tracks entries in use over windows of UPDATE_INTERVAL updates; when a window ends with its
     * peak use more than one below mMaxDirty, dirty entries are removed. As an inner class it
     * changes the pool's mQueue directly.
     */
    public class DataPoolStrategy {

        public int mMaxDirty;
        /**
         * Peak of mUsed within the current window.
         */
        public int mMaxUsedInterval;
        public int mTime;
        public int mUsed;
        public int UPDATE_INTERVAL = POOL_INIT_SIZE;

        public DataPoolStrategy(int max) {
            mMaxDirty = max;
            mUsed = 0;
            mTime = 0;
            mMaxUsedInterval = 0;
        }

        /**
         * Pads the list up to POOL_INIT_SIZE when below it, otherwise up to mPoolMaxSize, and
         * makes the padding count the new mMaxDirty. Example: 9 entries with a maximum of 120 adds
         * 111.
         */
        public void expandCapacity() {
            int size = mQueue.size();
            if (size < POOL_INIT_SIZE) {
                expandPool(POOL_INIT_SIZE - size);
                mMaxDirty = POOL_INIT_SIZE - size;
                mUsed = 0;
                mTime = 0;
                mMaxUsedInterval = 0;
            } else if (size < mPoolMaxSize) {
                expandPool(mPoolMaxSize - size);
                mMaxDirty = mPoolMaxSize - size;
                mUsed = 0;
                mTime = 0;
                mMaxUsedInterval = 0;
            }
            mTime = 0;
        }

        public void reset(int max) {
            mMaxDirty = max;
            mUsed = 0;
            mTime = 0;
            mMaxUsedInterval = 0;
        }

        /**
         * A reduce of 1 or less only restarts the window. Otherwise every dirty entry is removed,
         * not just reduce of them. It returns early only when the list already has POOL_MIN_SIZE
         * or fewer entries and would drop below that. Example: mMaxDirty 8 and peak 2 give reduce
         * 6.
         */
        public void shirkCapacity(int reduce) {
            if (reduce <= 1) {
                mUsed = 0;
                mMaxUsedInterval = 0;
                return;
            }
            int currentSize = mQueue.size();
            int frozen = 0;
            if (currentSize - reduce < POOL_MIN_SIZE && currentSize - POOL_MIN_SIZE <= 0) {
                return;
            }
            Iterator iterator = mQueue.iterator();
            while (iterator.hasNext()) {
                OMXDecoderData data = (OMXDecoderData) iterator.next();
                if (data.mDirty) {
                    iterator.remove();
                    frozen++;
                }
            }
            mMaxDirty -= frozen;
            mUsed = 0;
            mMaxUsedInterval = 0;
        }

        public void shirkCapacityEx(int reduce) {
            if (reduce <= 1) {
                mUsed = 0;
                mMaxUsedInterval = 0;
                return;
            }
            int currentSize = mQueue.size();
            int frozen = 0;
            if (currentSize - reduce < POOL_MIN_SIZE && currentSize - POOL_MIN_SIZE <= 0) {
                return;
            }
            Iterator iterator = mQueue.iterator();
            while (iterator.hasNext()) {
                OMXDecoderData data = (OMXDecoderData) iterator.next();
                if (data.mDirty) {
                    iterator.remove();
                    frozen++;
                }
            }
            mMaxDirty -= frozen;
            mUsed = 0;
            mMaxUsedInterval = 0;
        }

        /**
         * Each call is one tick, with add being the change in entries in use. Every
         * UPDATE_INTERVAL (8) ticks the headroom is passed to shirkCapacity. Example: mMaxDirty 8
         * and peak 3 give shirkCapacity(5).
         */
        public void updateDirty(int add) {
            mTime++;
            mUsed += add;
            mMaxUsedInterval = mMaxUsedInterval < mUsed ? mUsed : mMaxUsedInterval;

            if (mTime >= UPDATE_INTERVAL) {
                shirkCapacity(mMaxDirty - mMaxUsedInterval);
                mTime = 0;
            }
        }

        public void updateDirtyEx(int add) {
            mTime++;
            mUsed += add;
            mMaxUsedInterval = mMaxUsedInterval < mUsed ? mUsed : mMaxUsedInterval;

            if (mTime >= UPDATE_INTERVAL) {
                shirkCapacityEx(mMaxDirty - mMaxUsedInterval);
                mTime = 0;
            }
        }
    }

    /**
     * onRiskThrowData fires when the full pool could drop nothing after many frames; onRiskRelieve
     * fires once the queue shrinks back.
     */
    public interface ISwitchWorkQueueListener {

        void onRiskRelieve();

        void onRiskThrowData();
    }
}
