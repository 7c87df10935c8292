/*
 * Buffers encoded video frames for a decoder in a work queue of reusable DecodeFrame nodes, while
 * a separate GOP buffer keeps a copy of each frame from the latest key frame on. inputFrame first
 * records the frame in the GOP state through onInputFrame, then enqueues it through
 * addToWorkQueue, which reuses a node, grows the list, or throws queued frames away once the list
 * has reached mPoolSize. Consumers take nodes with acquireFrameSync and hand them back with
 * releaseFrame. The inner PoolAdjuster is notified on enqueues and releases, and grows or trims
 * the work queue. inputFrame, clear, acquireFrameSync, releaseFrame and getWorkQueueSize are
 * synchronized on the pool.
 */
package app.core;

import com.dallevex.hydecoder.api.HYCLog;
import com.dallevex.hydecoder.harddecode.VideoDecoderCenter;

import java.util.ArrayList;
import java.util.Iterator;

public class DecoderDataPool {
    /**
     * Number of blank nodes put in the work queue at construction; it is also the adjuster's
     * starting target and the number of adjuster callbacks between trims.
     */
    public static int DEFAULT_POOL_SIZE = 8;
    /**
     * Floor used by the PoolAdjuster trim checks.
     */
    public static int MIN_POOL_SIZE = 2;
    public final String mTag;
    /**
     * While true, inputFrame does not enqueue, and a key frame arriving then clears the work queue
     * and sets mPendingRasl.
     */
    public boolean mDataFromGop = false;
    /**
     * Set when the list is at mPoolSize, nothing could be thrown away and a key frame has been
     * seen; every frame is then dropped until a key frame or clearWorkQueue clears it.
     */
    public boolean mQueueFull = false;
    /**
     * Set by each key frame; until then neither throw-away method resets anything and non-key
     * frames are not stored in the GOP buffer.
     */
    public boolean mFoundIdr = false;
    /**
     * While true, non-key frames are neither stored in the GOP buffer nor enqueued; the next key
     * frame clears it through resetGop, so that frame is enqueued again.
     */
    public boolean mBeginNextIdr = false;
    /**
     * Frames seen since the last key frame, counting the key frame; it still grows when the GOP
     * buffer has no empty node.
     */
    public int mGopFrameCount = 0;
    /**
     * Frames passed to onInputFrame since construction or the last clear.
     */
    public long mFrameCount = 0L;
    /**
     * Set when a key frame follows a flush; while set, addToWorkQueue drops frames with isEncData
     * 201 that isReferenceFrame accepts, and the first frame that gets past that test clears it.
     */
    public boolean mPendingRasl = false;
    /**
     * Nodes in queue order; reused and released nodes are moved to the tail.
     */
    public final ArrayList<DecodeFrame> mWorkQueue = new ArrayList();
    /**
     * Holds exactly mGopSize nodes, created once in the constructor; resetGop and
     * findEmptyGopFrame index it by position up to mGopSize.
     */
    public final ArrayList<DecodeFrame> mGopBuffer = new ArrayList();
    /**
     * Both sizes default to 120 and are replaced by VideoDecoderCenter.getDataPoolMaxSize() when
     * that is positive; mPoolSize caps growth by new nodes in addToWorkQueue.
     */
    public int mGopSize = 120;
    public int mPoolSize = 120;
    /**
     * Incremented per enqueued frame, reduced by thrown-away and released frames, zeroed by clear
     * and clearWorkQueue.
     */
    public int mQueuedCount = 0;
    /**
     * Frames rejected by addToWorkQueue; only resetCounters zeroes it after construction, clear
     * does not.
     */
    public int mDropCount;
    public int mThrowAwayCount;
    public final DecoderDataPool.PoolAdjuster mAdjuster;

    public static int getDefaultPoolSize() {
        return DEFAULT_POOL_SIZE;
    }

    /**
     * Static accessors the inner PoolAdjuster uses to read and grow the outer pool.
     */
    public static ArrayList getWorkQueue(DecoderDataPool dataPool) {
        return dataPool.mWorkQueue;
    }

    public static void resizePool(DecoderDataPool dataPool, int additional) {
        dataPool.fillPool(additional);
    }

    public static int getPoolSize(DecoderDataPool dataPool) {
        return dataPool.mPoolSize;
    }

    public static int getMinPoolSize() {
        return MIN_POOL_SIZE;
    }

    /**
     * Resets every non-empty node that is not a reference frame, and only once an
     * IDR has been found. Returns how many were reset.
     */
    public final int throwAwayBFrames() {
        int ret = 0;
        Iterator iterator = this.mWorkQueue.iterator();

        while (iterator.hasNext()) {
            DecodeFrame node = (DecodeFrame) iterator.next();
            if (this.mFoundIdr && node != null && !node.isEmpty() && !H264NalUtil.isReferenceFrame(node.data)) {
                node.reset();
                ++ret;
            }
        }

        HYCLog.info(this.mTag, "Throw away B Frame ex = %d", new Object[]{ret});
        return ret;
    }

    /**
     * Resets non-empty nodes from the head of the queue up to the first node holding a key frame,
     * which is kept along with everything after it; the nodes stay in the list. Example: queue P,
     * P, IDR, P resets two nodes and returns 2. Before any key frame it returns 0 without touching
     * the queue.
     */
    public final int throwAwayToNextGop() {
        if (!this.mFoundIdr) {
            return 0;
        } else {
            int ret = 0;
            Iterator iterator = this.mWorkQueue.iterator();

            while (iterator.hasNext()) {
                DecodeFrame node = (DecodeFrame) iterator.next();
                if (node != null && H264NalUtil.isKeyFrameForCodec(node.data, node.type)) {
                    break;
                }

                if (node != null && !node.isEmpty()) {
                    node.reset();
                    ++ret;
                }
            }

            HYCLog.info(this.mTag, "throwAwayToNextGop Frame ex = %d", new Object[]{ret});
            return ret;
        }
    }

    /**
     * A key frame flushes the work queue if it was blocked or fed from the GOP, resets the GOP
     * buffer and stores itself as its first frame; later frames are appended while mFoundIdr is
     * set and mBeginNextIdr is not. Frames before the first key frame are not stored.
     */
    public final void onInputFrame(byte[] data, int length, long pts, long clocktime, int type, int isEncData, long input_cnt, long baseTime) {
        ++this.mFrameCount;
        if (H264NalUtil.isKeyFrameForCodec(data, type)) {
            // The flush empties the queue before inputFrame enqueues this key frame, and
            // mPendingRasl makes addToWorkQueue drop the following frames that match its test.
            if (this.mDataFromGop || this.mQueueFull) {
                this.mPendingRasl = true;
                this.clearWorkQueue();
            }

            // resetGop clears mFoundIdr, so it must run before the flag is set again on the next
            // line.
            this.resetGop();
            this.mFoundIdr = true;
            this.mQueueFull = false;
            DecodeFrame node = this.findEmptyGopFrame();
            if (node != null) {
                node.setData(data, length, pts, clocktime, type, isEncData, input_cnt, baseTime);
            }

            this.mGopFrameCount = 1;
        } else if (this.mFoundIdr && !this.mBeginNextIdr) {
            ++this.mGopFrameCount;
            DecodeFrame node = this.findEmptyGopFrame();
            if (node != null) {
                node.setData(data, length, pts, clocktime, type, isEncData, input_cnt, baseTime);
            }
        }

    }

    /**
     * Returns false only when mDataFromGop or mBeginNextIdr keeps the frame out of the work queue;
     * addToWorkQueue returns true even for drops. onInputFrame runs first so a key frame can clear
     * mQueueFull before the enqueue.
     */
    public synchronized boolean inputFrame(byte[] data, int length, long pts, long clocktime, int type, int isEncData, long input_cnt, long baseTime, byte[] sndata) {
        this.onInputFrame(data, length, pts, clocktime, type, isEncData, input_cnt, baseTime);
        boolean ret = false;
        if (!this.mDataFromGop && !this.mBeginNextIdr) {
            ret = this.enqueueFrame(data, length, pts, clocktime, type, isEncData, input_cnt, baseTime);
        } else {
            HYCLog.debug(this.mTag, "Do not add to work queue, because mDataFromGop = " + this.mDataFromGop + " mBeginNextIdr=" + this.mBeginNextIdr);
        }

        return ret;
    }

    public final boolean enqueueFrame(byte[] data, int length, long pts, long clocktime, int type, int isEncData, long input_cnt, long baseTime) {
        return this.addToWorkQueue(data, length, pts, clocktime, type, isEncData, input_cnt, baseTime);
    }

    /**
     * Has three outcomes for an accepted frame: reuse the first node whose used flag is set,
     * moving it to the tail; create a node while the list is below mPoolSize and let the adjuster
     * grow the list; or, when full, throw queued frames away to make room. Returns true on every
     * path, including drops.
     */
    public final boolean addToWorkQueue(byte[] data, int length, long pts, long clocktime, int type, int isEncData, long input_cnt, long baseTime) {
        if (this.mQueueFull) {
            HYCLog.info(this.mTag, "add to work queue ex failed queue size:" + this.mWorkQueue.size());
            ++this.mDropCount;
            return true;
        } else if (this.mPendingRasl && isEncData == 201 && H264NalUtil.isReferenceFrame(data)) {
            HYCLog.info(this.mTag, "this frame is RASL from hevc, this frame should skip ");
            ++this.mDropCount;
            return true;
        } else {
            this.mPendingRasl = false;
            DecodeFrame node = this.findFrameReady();
            int thrownCount;
            if (node != null) {
                this.mWorkQueue.remove(node);
                node.setData(data, length, pts, clocktime, type, isEncData, input_cnt, baseTime);
                this.mWorkQueue.add(node);
                this.mAdjuster.onFrameDropped(1);
                ++this.mQueuedCount;
            } else if (this.mWorkQueue.size() < this.mPoolSize) {
                node = new DecodeFrame();
                node.setData(data, length, pts, clocktime, type, isEncData, input_cnt, baseTime);
                this.mWorkQueue.add(node);
                // adjustPoolSize may append blank nodes, up to DEFAULT_POOL_SIZE or up to
                // mPoolSize.
                this.mAdjuster.adjustPoolSize();
                ++this.mQueuedCount;
            } else {
                HYCLog.info(this.mTag, "pool full ex:" + this.mWorkQueue.size());
                // Bit 0 of the drop strategy chooses between dropping up to the next GOP and
                // dropping only non-reference frames. Only the second path adds to mThrowAwayCount.
                if ((VideoDecoderCenter.getDropFrameStrategy() & 1) == 1) {
                    thrownCount = this.throwAwayToNextGop();
                } else {
                    thrownCount = this.throwAwayBFrames();
                    this.mThrowAwayCount += thrownCount;
                }

                // Thrown frames leave the queued count; the adjuster receives 1 - thrownCount,
                // e.g. 3 thrown gives -2.
                this.mQueuedCount -= thrownCount;
                // With nothing thrown the frame is dropped; if a key frame was seen the pool is
                // also marked full, so every frame is dropped until the next key frame.
                if (thrownCount <= 0) {
                    if (this.mFoundIdr) {
                        HYCLog.info(this.mTag, "real throw away data ex");
                        this.mQueueFull = true;
                    } else {
                        HYCLog.info(this.mTag, "real throw away data, because not find IDR ex");
                    }

                    ++this.mDropCount;
                } else {
                    node = new DecodeFrame();
                    node.setData(data, length, pts, clocktime, type, isEncData, input_cnt, baseTime);
                    this.mWorkQueue.add(node);
                    this.mAdjuster.onFrameDropped(1 - thrownCount);
                    ++this.mQueuedCount;
                }
            }

            return true;
        }
    }

    /**
     * Resets the GOP and the work queue and zeroes the frame and queued counters; the drop and
     * throw-away totals stay until resetCounters.
     */
    public synchronized void clear() {
        HYCLog.info(this.mTag, "clear omx decoder data pool");
        this.resetGop();
        this.clearWorkQueue();
        this.mPendingRasl = false;
        this.mFrameCount = 0L;
        this.mQueuedCount = 0;
    }

    public final void resetGop() {
        for (int i = 0; i < this.mGopSize; ++i) {
            DecodeFrame node = this.mGopBuffer.get(i);
            node.reset();
        }

        this.mDataFromGop = false;
        this.mFoundIdr = false;
        this.mBeginNextIdr = false;
        this.mGopFrameCount = 0;
    }

    /**
     * Resets every node but keeps it in the list, then gives the adjuster the current list size as
     * its new target.
     */
    public final void clearWorkQueue() {
        int size = this.mWorkQueue.size();

        for (int i = 0; i < size; ++i) {
            DecodeFrame node = this.mWorkQueue.get(i);
            node.reset();
        }

        this.mQueueFull = false;
        this.mQueuedCount = 0;
        this.mAdjuster.reset(size);
    }

    /**
     * Appends poolsize blank nodes; zero or a negative count appends none.
     */
    public final void fillPool(int poolsize) {
        for (int i = 0; i < poolsize; ++i) {
            DecodeFrame node = new DecodeFrame();
            this.mWorkQueue.add(node);
        }

    }

    /**
     * Returns the first node whose used flag is set, or null when there is none; addToWorkQueue
     * puts the new frame's data into that node.
     */
    public final DecodeFrame findFrameReady() {
        Iterator iterator = this.mWorkQueue.iterator();

        DecodeFrame node;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            node = (DecodeFrame) iterator.next();
        } while (!node.used);

        return node;
    }

    /**
     * Returns the first GOP node with no data, or null once all mGopSize nodes hold frames, in
     * which case the caller stores nothing.
     */
    public final DecodeFrame findEmptyGopFrame() {
        for (int i = 0; i < this.mGopSize; ++i) {
            DecodeFrame node = this.mGopBuffer.get(i);
            if (node != null && node.data == null) {
                return node;
            }
        }

        return null;
    }

    /**
     * mPoolSize and mGopSize must be settled before fillGopBuffer, which sizes the GOP buffer from
     * mGopSize; the adjuster's starting target matches the DEFAULT_POOL_SIZE blank nodes that
     * fillPool adds.
     */
    public DecoderDataPool() {
        this.mDropCount = 0;
        this.mThrowAwayCount = 0;
        this.mTag = "DecoderDataPool" + this.buildTagSuffix();
        int maxSize = VideoDecoderCenter.getDataPoolMaxSize();
        if (maxSize > 0) {
            this.mPoolSize = maxSize;
            this.mGopSize = maxSize;
        }

        this.fillPool(DEFAULT_POOL_SIZE);
        this.fillGopBuffer();
        this.mAdjuster = new DecoderDataPool.PoolAdjuster(DEFAULT_POOL_SIZE);
        HYCLog.info(this.mTag, "init DecoderDataPool size:" + this.mPoolSize + " gopSize:" + this.mGopSize + ", data pool:" + this);
    }

    public int getThrowAwayCount() {
        return this.mThrowAwayCount;
    }

    public int getPoolLimit() {
        return this.mPoolSize;
    }

    public synchronized DecodeFrame acquireFrameSync() {
        return this.acquireFreeFrame();
    }

    /**
     * Hands out the first node whose used flag is clear, setting it, or returns null when every
     * node is in use; it takes no lock itself, and acquireFrameSync is the synchronized route.
     */
    public final DecodeFrame acquireFreeFrame() {
        Iterator iterator = this.mWorkQueue.iterator();

        DecodeFrame node;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            node = (DecodeFrame) iterator.next();
        } while (node.used);

        node.setUsed(true);
        return node;
    }

    public synchronized int getWorkQueueSize() {
        return this.mWorkQueue.size();
    }

    public int getDropCount() {
        return this.mDropCount;
    }

    public int getQueuedCount() {
        return this.mQueuedCount;
    }

    public final String buildTagSuffix() {
        String suffix = "" + this;
        return suffix.indexOf("@") >= 0 ? suffix.substring(suffix.indexOf("@")) : "@" + this.hashCode();
    }

    public final void fillGopBuffer() {
        for (int i = 0; i < this.mGopSize; ++i) {
            DecodeFrame node = new DecodeFrame();
            this.mGopBuffer.add(node);
        }

    }

    /**
     * Moves the node to the tail, resets it and reports one release to the adjuster; remove
     * matches by equals, so a node that was not in the list is still appended.
     */
    public synchronized void releaseFrame(DecodeFrame releasedFrame) {
        this.mWorkQueue.remove(releasedFrame);
        this.mWorkQueue.add(releasedFrame);
        releasedFrame.reset();
        --this.mQueuedCount;
        this.mAdjuster.onFrameReleased(-1);
    }

    public void resetCounters() {
        this.mDropCount = 0;
        this.mThrowAwayCount = 0;
    }

    /**
     * Grows the work queue when it is short of frames and removes used frames
     * once enough calls have been counted.
     */
    public class PoolAdjuster {
        /**
         * mTargetSize is the size the trim checks start from; mQueuedSum sums the deltas passed to
         * the callbacks, mMaxQueued is the highest value that sum has reached, and mCallCount
         * counts callbacks up to mAdjustInterval.
         */
        public int mTargetSize;
        public int mQueuedSum;
        public int mCallCount;
        public int mAdjustInterval;
        public int mMaxQueued;

        public PoolAdjuster(int targetSize) {
            this.mAdjustInterval = DecoderDataPool.getDefaultPoolSize();
            this.mCallCount = 0;
            this.mMaxQueued = 0;
            this.mTargetSize = targetSize;
            this.mQueuedSum = 0;
        }

        /**
         * Under DEFAULT_POOL_SIZE it appends the shortfall, otherwise it tops the list up to
         * mPoolSize; in both cases the target becomes the number of nodes added, not the new size.
         * Example: 5 nodes gives 3 added and target 3; 8 nodes with mPoolSize 120 gives 112 added
         * and target 112. The callback counter is zeroed either way.
         */
        public void adjustPoolSize() {
            int queueSize = DecoderDataPool.getWorkQueue(DecoderDataPool.this).size();
            int additional;
            if (queueSize < DecoderDataPool.getDefaultPoolSize()) {
                additional = DecoderDataPool.getDefaultPoolSize() - queueSize;
                DecoderDataPool.resizePool(DecoderDataPool.this, additional);
                this.mTargetSize = DecoderDataPool.getDefaultPoolSize() - queueSize;
                this.mQueuedSum = 0;
                this.mMaxQueued = 0;
            } else if (queueSize < DecoderDataPool.getPoolSize(DecoderDataPool.this)) {
                additional = DecoderDataPool.getPoolSize(DecoderDataPool.this) - queueSize;
                DecoderDataPool.resizePool(DecoderDataPool.this, additional);
                this.mTargetSize = DecoderDataPool.getPoolSize(DecoderDataPool.this) - queueSize;
                this.mQueuedSum = 0;
                this.mMaxQueued = 0;
            }

            this.mCallCount = 0;
        }

        public void reset(int targetSize) {
            this.mTargetSize = targetSize;
            this.mQueuedSum = 0;
            this.mCallCount = 0;
            this.mMaxQueued = 0;
        }

        /**
         * An argument of 1 or less only resets the sums. Otherwise it returns early when the list
         * has at most MIN_POOL_SIZE nodes and the argument leaves fewer than that, e.g. 2 nodes
         * and argument 5; else it removes every node whose used flag is set and lowers the target
         * by the count removed.
         */
        public void trimDecodedFrames(int targetDecodedFrames) {
            if (targetDecodedFrames <= 1) {
                this.mQueuedSum = 0;
                this.mMaxQueued = 0;
            } else {
                int queueSize = DecoderDataPool.getWorkQueue(DecoderDataPool.this).size();
                if (queueSize - targetDecodedFrames < DecoderDataPool.getMinPoolSize() && queueSize - DecoderDataPool.getMinPoolSize() <= 0) {
                    return;
                }

                int removedCount = 0;
                Iterator it = DecoderDataPool.getWorkQueue(DecoderDataPool.this).iterator();

                while (it.hasNext()) {
                    DecodeFrame node = (DecodeFrame) it.next();
                    if (node.used) {
                        it.remove();
                        ++removedCount;
                    }
                }

                this.mTargetSize -= removedCount;
                this.mQueuedSum = 0;
                this.mMaxQueued = 0;
            }

        }

        /**
         * Same checks and removal as trimDecodedFrames, reached from the onFrameDropped path.
         */
        public void trimDecodedFrameQueue(int queueSize) {
            if (queueSize <= 1) {
                this.mQueuedSum = 0;
                this.mMaxQueued = 0;
            } else {
                int poolSize = DecoderDataPool.getWorkQueue(DecoderDataPool.this).size();
                if (poolSize - queueSize < DecoderDataPool.getMinPoolSize() && poolSize - DecoderDataPool.getMinPoolSize() <= 0) {
                    return;
                }

                int removedCount = 0;
                Iterator it = DecoderDataPool.getWorkQueue(DecoderDataPool.this).iterator();

                while (it.hasNext()) {
                    DecodeFrame node = (DecodeFrame) it.next();
                    if (node.used) {
                        it.remove();
                        ++removedCount;
                    }
                }

                this.mTargetSize -= removedCount;
                this.mQueuedSum = 0;
                this.mMaxQueued = 0;
            }

        }

        /**
         * Adds the delta, keeps the running maximum, and after mAdjustInterval calls trims with
         * mTargetSize minus that maximum. Example: after a reset, eight releases give a sum of -8,
         * the maximum stays 0, and target 8 yields trimDecodedFrames(8).
         */
        public void onFrameReleased(int queueSize) {
            ++this.mCallCount;
            this.mQueuedSum += queueSize;
            int maxQueued = this.mQueuedSum;
            if (this.mMaxQueued > maxQueued) {
                maxQueued = this.mMaxQueued;
            }

            this.mMaxQueued = maxQueued;
            if (this.mCallCount >= this.mAdjustInterval) {
                this.trimDecodedFrames(this.mTargetSize - maxQueued);
                this.mCallCount = 0;
            }

        }

        /**
         * Same bookkeeping as onFrameReleased. addToWorkQueue passes +1 for a reused node, so
         * eight reuses after a reset raise the maximum to 8, and with target 8 the argument is 0,
         * which only resets the sums.
         */
        public void onFrameDropped(int queueSize) {
            ++this.mCallCount;
            this.mQueuedSum += queueSize;
            int maxQueued = this.mQueuedSum;
            if (this.mMaxQueued > maxQueued) {
                maxQueued = this.mMaxQueued;
            }

            this.mMaxQueued = maxQueued;
            if (this.mCallCount >= this.mAdjustInterval) {
                this.trimDecodedFrameQueue(this.mTargetSize - maxQueued);
                this.mCallCount = 0;
            }

        }
    }
}
