package com.duowan.kiwi.im.messagelist

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import app.core.ListUtils
import app.core.ServiceCenter2

import java.util.Stack
import java.util.concurrent.TimeUnit

/**
 * Throttles message sending. Each onMsgSend call records a send when it comes soon after the
 * previous one. Once enough quick sends pile up, it returns how many seconds sending stays
 * blocked. The window, count limit and block time come from dynamic config, in seconds, and are
 * read once when the object initialises. The stack holds the timestamps of the current burst, and
 * a gap longer than the window clears it.
 */
object FrequencyControl {
    val TAG = "FrequencyControl"
    private val mStack = Stack<Long>()
    private val mPreventDuration: Long
    private val mMaxTimes: Int
    private val mBlockTime: Long

    init {
        val dynamicConfig = ServiceCenter2.getService(IDynamicConfigModule::class.java)
        val preventTime = dynamicConfig.getInt("hyadr_im_frequency_duration", 2)
        val blockTime = dynamicConfig.getInt("hyadr_im_frequency_block_time", 20)
        mMaxTimes = dynamicConfig.getInt("hyadr_im_frequency_times", 10)
        mPreventDuration = TimeUnit.SECONDS.toMillis(preventTime.toLong())
        mBlockTime = TimeUnit.SECONDS.toMillis(blockTime.toLong())
        KLog.info(TAG, "FrequencyControl init,prevent time:${preventTime} s")
        KLog.info(TAG, "FrequencyControl init,max times:${mMaxTimes}")
        KLog.info(TAG, "FrequencyControl init,block times:${blockTime} s")
    }

    private fun getLastTriggerTime(): Long {
        return if (mStack.isEmpty()) {
            0
        } else {
            mStack.peek()
        }
    }

    /**
     * Returns true for an empty burst, or for a gap no longer than the window. With a 2000 ms
     * window, a gap of 2000 ms counts and 2001 ms does not.
     */
    private fun isTrigger(last: Long, current: Long): Boolean {
        if (last == 0L) {
            return true
        }
        return !(current - last > mPreventDuration)
    }

    /**
     * @return 返回发送屏蔽的时间
     */
    fun onMsgSend(): Int {
        // If any config value is zero or negative, throttling is disabled and every send is
        // allowed.
        if (mPreventDuration <= 0 || mMaxTimes <= 0 || mBlockTime <= 0) {
            KLog.error(TAG, "onMsgSend return because valid config")
            return 0
        }

        var last = getLastTriggerTime()
        val current = System.currentTimeMillis()
        // If the clock moved backwards, the burst is dropped rather than computing a negative gap.
        if (current < last) {
            ListUtils.clear(mStack)
            KLog.error(TAG, "onMsgSend return because current[${current}] < last[$last]")
            return 0
        }

        // With the defaults, ten quick sends fill the stack and the next call is blocked. Blocked
        // calls push nothing, so the gap is measured from the tenth send. For example, 5000 ms
        // later block is 15000 ms and the result is 16. Once 20 s have passed, the burst is
        // cleared and 0 is returned.
        if (mStack.size >= mMaxTimes) {
            val differ = current - last
            val block = mBlockTime - differ
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onMsgSend block ${block} s/${differ} ms")
            }
            return if (block <= 0) {
                ListUtils.clear(mStack)
                0
            } else {
                // Adds one to the truncated seconds, so any positive remainder reports at least 1.
                TimeUnit.MILLISECONDS.toSeconds(block).toInt() + 1
            }
        }

        if (isTrigger(last, current)) {
            mStack.push(current)
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onMsgSend push ,stack size:" + mStack.size + ",current:" + current)
            }
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onMsgSend push not trigger,clear stack")
            }
            // A slow send clears the burst without recording itself. The next send then sees last
            // as 0 and starts a new burst.
            ListUtils.clear(mStack)
        }
        return 0
    }
}
