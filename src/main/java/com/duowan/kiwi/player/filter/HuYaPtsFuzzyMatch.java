/*
 * Matches queued mask entries to a frame's pts and keeps the mask queue bounded, with all queue
 * access going through SafeQueueOps. ptsFuzzyMatch consumes head entries until one falls within
 * its tolerance and returns that entry's mask object. ptsFuzzyMatchForUnity returns the match's
 * text form and may leave a near-future entry queued. shrinkMapSize drops entries older than the
 * render pts, and checkFaceCount keeps a counter in the DisplayFlags it is given. The two match
 * methods and checkFaceCount catch and log their own exceptions.
 */
package com.duowan.kiwi.player.filter;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.core.DisplayFlags;
import app.core.SafeQueueOps;

public class HuYaPtsFuzzyMatch {
    public static final String TAG = "HuYaPtsFuzzyMatch";
    /**
     * At or below this size, an unforced shrinkMapSize call returns false without removing
     * anything.
     */
    public static final int CACHE_INITIAL = 1024;//启动缓存限制上限，对其内容进行清理

    /**
     * Polls cached masks until one lies within its average pts delta of the render pts
     * and returns that mask; entries polled on the way are dropped.
     */
    public static <R, P extends BlockingQueue<LiveMaskBean>> R ptsFuzzyMatch(long renderPts, P cacheQueue) {
         R resultBitmap = null;
        try {
            LiveMaskBean firstCachePts = SafeQueueOps.peek(cacheQueue);
            if (null == firstCachePts) {
                return resultBitmap;
            }
            // A render pts earlier than the head entry's pts polls nothing and returns null, which
            // keeps the head for a later frame.
            int deltaFirstPosition = (int) (renderPts - firstCachePts.pts);
            if (deltaFirstPosition < 0) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "processMaskInfo renderPts:%s is slower to firstCachePts:%s", renderPts, firstCachePts.pts);
                }
                return resultBitmap;
            }
            while (!SafeQueueOps.isEmpty(cacheQueue)) {
                // An entry is removed from the queue whether it matches or not, unless it lies
                // ahead of the window; such an entry and those after it are kept.
                LiveMaskBean cacheBean = SafeQueueOps.peek(cacheQueue);
                int deltaPosition = (int) (renderPts - cacheBean.pts);
                // A non-positive tolerance becomes 50 and is written back into the bean, so later
                // calls reuse it.
                if (cacheBean.deltaAveragePts <= 0) {
                    cacheBean.deltaAveragePts = 50L;
                }
                if (deltaPosition < -cacheBean.deltaAveragePts) {
                    break;
                }
                SafeQueueOps.poll(cacheQueue, 16, TimeUnit.MICROSECONDS);
                // Example with tolerance 50 and render pts 1000: an entry at 900 is polled and
                // dropped, one at 980 is polled and returned, and one at 1060 stops the loop and
                // stays queued. A match whose soft reference was cleared is still consumed and
                // yields null.
                if (Math.abs(deltaPosition) <= cacheBean.deltaAveragePts) {
                    if (null != cacheBean.maskSoftReference && null != cacheBean.maskSoftReference.get()) {
                        resultBitmap = (R) cacheBean.maskSoftReference.get();
                    }
                    break;
                } else if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "processMaskInfo renderPts:%s is %s cachePts:%s over delta:%s", renderPts, (deltaPosition > 0 ? "faster" : "slower"), cacheBean.pts, cacheBean.deltaAveragePts);
                }
            }
        }catch (Exception e){
            KLog.error(TAG, "ptsFuzzyMatch fail:%s", e.getMessage());
        }
        return resultBitmap;
    }

  /**
   * Unlike ptsFuzzyMatch, this compares mask pts minus video pts against a fixed window of 50 and
   * returns the entry's toString text. Older entries are polled and dropped, and an exact match is
   * polled and returned. A mask 1 to 49 ahead is returned but stays queued, and one 50 or more
   * ahead returns null. Example with video pts 1000 and queue 970, 1030: 970 is dropped, and 1030
   * is returned and kept.
   */
  public static <R, P extends BlockingQueue<LiveMaskBean>> R ptsFuzzyMatchForUnity(long videoPts, P cacheQueue) {
    R resultBitmap = null;
    try {
      for (;!SafeQueueOps.isEmpty(cacheQueue); ) {
        if(true == ArkValue.debuggable()) {
          KLog.debug(TAG,  "QueueSize : " + cacheQueue.size()) ;
        }
        LiveMaskBean maskPtsPosition = SafeQueueOps.peek(cacheQueue);
        if(null != maskPtsPosition) {
          int currentDelta = (int)(maskPtsPosition.pts - videoPts);
          if (true == ArkValue.debuggable()) {
            KLog.debug(TAG, "video pts : " + videoPts + ", mask pts : " + maskPtsPosition.pts + ", currentDelta : " + currentDelta);
          }
          if(maskPtsPosition.pts == videoPts) {
            resultBitmap = (R)maskPtsPosition.toString();
            SafeQueueOps.poll(cacheQueue, 16, TimeUnit.MICROSECONDS);
            break;
          } else if(currentDelta < 0) {
            SafeQueueOps.poll(cacheQueue, 16, TimeUnit.MICROSECONDS);
          } else {
            if(currentDelta > 0 && currentDelta < 50) {
              resultBitmap = (R)maskPtsPosition.toString();
              break;
            } else {
              break;
            }

          }
        } else {
          break;
        }
      }
    }catch (Exception e){
      KLog.error(TAG, "ptsFuzzyMatch fail:%s", e.getMessage());
    }
    return resultBitmap;
  }

    /**
     * Removes entries with pts below renderPts until the size falls to size × ratio; for example,
     * 2000 entries at ratio 0.5 stop at 1000. Returns true only if that target is reached. Newer
     * entries are skipped, so with too few old ones the iterator ends and false is returned. The
     * class lock serializes shrinks but not the match methods.
     */
    public static synchronized <P extends BlockingQueue<LiveMaskBean>> boolean shrinkMapSize(long renderPts, boolean forceShrink, float ratio, P cacheQueue) {
        if (null == cacheQueue || cacheQueue.size() < 1){
            return false;
        }
        if (!forceShrink && SafeQueueOps.size(cacheQueue) <= CACHE_INITIAL) {
            return false;
        }
        boolean result = false;
        int expectMapSize = (int) (SafeQueueOps.size(cacheQueue) * ratio);
        Iterator<LiveMaskBean> iterator = SafeQueueOps.iterator(cacheQueue);
        while (iterator.hasNext()) {
            if(SafeQueueOps.size(cacheQueue) > expectMapSize) {
                LiveMaskBean cachePts = iterator.next();
                if (cachePts.pts < renderPts) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "shrinkMapSize Current remove pts:%s  forceShrink:%s ratio:%s", cachePts.pts, forceShrink, ratio);
                    }
                    iterator.remove();
                }
            } else {
                // 删除到指定长度
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Counts calls in displayFlags.marginLeft while marginTop exceeds marginBottom or is 0. A call
     * in the other branch sets pinned, and the next counted call clears it and restarts marginLeft
     * at 0. Once marginLeft passes 900, enabled is latched true and every later call returns false
     * while it stays set. Otherwise the method returns true, also after a caught exception.
     */
    public static boolean checkFaceCount(DisplayFlags displayFlags){
        if (displayFlags == null){
            return false;
        }
        boolean result = true;
        try {
            if (displayFlags.enabled) {
                return false;
            } else if (displayFlags.marginTop > displayFlags.marginBottom || displayFlags.marginTop == 0){
                if (!displayFlags.pinned) {
                    displayFlags.marginLeft++;
                }else {
                    displayFlags.pinned = false;
                    displayFlags.marginLeft = 0;
                }
                if (displayFlags.marginLeft > 900) {
                    displayFlags.enabled = true;
                    result = false;
                } else {
                    result = true;
                }
            }else {
                displayFlags.pinned = true;
                result = true;
            }
        }catch (Exception e){
            KLog.error(TAG, "checkFaceCount fail:%s", e.getMessage());
        }
        return result;
    }


}
