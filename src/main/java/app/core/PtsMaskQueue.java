/*
 * Matches mask entries in a blocking queue against a video frame's pts and trims the queue when it
 * grows. ptsFuzzyMatch inspects the head, drops stale masks and returns the matching mask's string
 * form. shrinkMapSize removes masks older than the current pts until the queue falls to a given
 * fraction of its size. All queue access goes through SafeQueueOps and all logging through
 * UnityLog2 under one tag.
 */
package app.core;

import com.dallevex.unity.bean.LiveMaskBean;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 智能蒙板的pts 值 和视频帧做模糊匹配
 */
public class PtsMaskQueue {


    /**
     * pts 模糊匹配。当前蒙版队列的pts 相同 或者是 向后大于0且小于50的都视为相同的
     *
     * @param presentationTimeUs 视频pts
     * @param queue              蒙板队列
     * @return 匹配到的mask
     */
    public static <R, P extends BlockingQueue<LiveMaskBean>> R ptsFuzzyMatch(long presentationTimeUs, P queue) {
        R result = null;
        try {
            if (!SafeQueueOps.isEmpty(queue)) {
                UnityLog2.info("HuYaPtsFuzzyMatch", "QueueSize : " + queue.size());
                LiveMaskBean maskBean = SafeQueueOps.peek(queue);
                if (maskBean != null) {
                    // A positive value means the mask is ahead of the frame. For example, mask
                    // 1040 against video 1000 gives 40, a fuzzy match; 1060 gives 60, which is no
                    // match and leaves the mask queued.
                    int currentPtsDiff = (int) (maskBean.pts - presentationTimeUs);
                    UnityLog2.info("HuYaPtsFuzzyMatch", "video pts : " + presentationTimeUs + ", mask pts : " + maskBean.pts + ", " + "currentDelta : " + currentPtsDiff);

                    if (maskBean.pts == presentationTimeUs) {
                        // An exact match takes the mask off the queue, whereas the fuzzy branch
                        // below leaves it, so the next frame can match the same mask.
                        result = (R) maskBean.toString();
                        SafeQueueOps.poll(queue, 16L, TimeUnit.MICROSECONDS);
                    } else if (currentPtsDiff < 0) {
                        // 蒙板已过期，丢弃后继续匹配下一个
                        SafeQueueOps.poll(queue, 16L, TimeUnit.MICROSECONDS);
                        // Recurses, removing one expired mask per level, until the head is not
                        // stale or the queue is empty.
                        result = ptsFuzzyMatch(presentationTimeUs, queue);
                    } else if (currentPtsDiff > 0 && currentPtsDiff < 50) {
                        // Masks 1 to 49 units ahead count as a match. A difference of 50 or more
                        // returns null and keeps the head for a later frame.
                        result = (R) maskBean.toString();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged with its message, and null is returned.
            UnityLog2.error("HuYaPtsFuzzyMatch", "ptsFuzzyMatch fail: " + e.getMessage());
        }
        return result;
    }

    /**
     * 适当清除一些pts 小于当前视频pts的map映射
     *
     * @param currentPts   当前视频pts
     * @param needOpt      当前是否需要优化
     * @param maxPercent   需要保留的最大百分比
     * @param queueBuffers 存储缓存
     * @return 是否有优化数据
     */
    public synchronized static <P extends BlockingQueue<LiveMaskBean>> boolean shrinkMapSize(long currentPts, boolean needOpt, float maxPercent,
                                                                                             P queueBuffers) {
        // A null or empty queue has nothing to trim. The method is synchronized on the class, so
        // only one shrink runs at a time, but ptsFuzzyMatch takes no such lock.
        if (queueBuffers == null || queueBuffers.size() < 1) {
            return false;
        }

        // Without needOpt, trimming starts only above 1024 entries.
        if (!needOpt && SafeQueueOps.size(queueBuffers) <= 1024) {
            return false;
        }
        // This is the target size: 2000 entries at 0.5 gives 1000. A maxPercent of 1 or more
        // returns true at the first check without removing anything.
        int maxOptimizeSize = (int) (SafeQueueOps.size(queueBuffers) * maxPercent);
        Iterator<LiveMaskBean> iterator = SafeQueueOps.iterator(queueBuffers);
        while (iterator.hasNext()) {
            if (SafeQueueOps.size(queueBuffers) <= maxOptimizeSize) {
                return true;
            }
            LiveMaskBean maskBean = iterator.next();
            // Only masks older than currentPts are removed. If too few are old, the target is not
            // reached and false is returned.
            if (maskBean.pts < currentPts) {
                UnityLog2.info("HuYaPtsFuzzyMatch", "shrinkMapSize Current remove pts:  " + maskBean.pts);
                iterator.remove();
            }
        }
        return false;
    }

}
