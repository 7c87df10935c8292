/*
 * Manual check of CloudExtMediaCollector that logs the frame rates it collects. test() registers a
 * logging onCollect callback, starts collection on the guest mix stream, adds the playback stream
 * after five seconds and flushes FPS data after ten. testEnd() stops collection and allows another
 * run.
 */
package com.dallevex.live.leaf.cloudreport.test

import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.dallevex.live.leaf.cloudreport.CloudExtMediaCollector

import java.util.ArrayList

import app.core.CrashSafeListUtil
import app.core.MapUtils2
import app.core.MixStreamIdGenerator
import app.core.StreamNames

class CloudExtMediaCollectorTest {
    companion object {
        const val TAG = "CloudExtMediaCollectorTest"
        /**
         * Guards against a second start: while it is set, test() returns true without doing
         * anything, and only testEnd() clears it.
         */
        private var testStart = false
        fun test(): Boolean {
            if (testStart) {
                return true
            }
            testStart = true
            val guestMixStreamName =
                MixStreamIdGenerator.getInstance().getMixStreamId(false, StreamNames.getLiveStreamName())
            val srcStream = StreamNames.getPlaybackStreamName()
            val streamList = ArrayList<String>()
            CrashSafeListUtil.add(streamList, guestMixStreamName)
            // For each stream, joins every entry's per-stage FPS into space-separated strings,
            // e.g. decodeFps 30 then 28 gives " 30 28", then logs them with the stream's kb values
            // and the heartbeat list.
            CloudExtMediaCollector.onCollect = OnCollect@{ datas, kbdatas,heartBeatIts ->
                MapUtils2.keySet(datas).forEach { streamName ->
                    val data = datas[streamName]
                    val kbData = kbdatas[streamName]
                    // This labelled return leaves the whole callback, so streams after one with no
                    // data, and the heartbeat line, are not logged.
                    if (data == null) {
                        return@OnCollect
                    }
                    var decodeStr = ""
                    var processStr = ""
                    var encodeStr = ""
                    var pushStr = ""
                    var pullStr = ""
                    data.forEach {
                        decodeStr += " ${it.decodeFps}"
                        processStr += " ${it.processFps}"
                        encodeStr += " ${it.encodeFps}"
                        pushStr += " ${it.pushFps}"
                        pullStr += " ${it.pullFps}"
                    }
                    L.info(TAG, streamName)
                    L.info(TAG, "decode:$decodeStr")
                    L.info(TAG, "encode:$encodeStr")
                    L.info(TAG, "process:$processStr")
                    L.info(TAG, "push:$pushStr")
                    L.info(TAG, "pull:$pullStr")
                    L.info(TAG, "hykb:${kbData?.hykb}")
                    L.info(TAG, "zskb:${kbData?.zskb}")
                }
                var heartStr = ""
                heartBeatIts.forEach {
                    heartStr += " $it"
                }
                L.info(TAG,"heartBeatIts:${heartStr}")
            }
            CloudExtMediaCollector.startCollect(serviceType = 20, inputStreams = streamList)
            // Both delays count from this call, so the flush runs five seconds after the stream is
            // added.
            ArkValue.gMainHandler.postDelayed(
                {
                    L.info(TAG, "addCollectStream:$srcStream")
                    CloudExtMediaCollector.addCollectStream(srcStream)
                }, 5000
            )
            ArkValue.gMainHandler.postDelayed(
                {
                    L.info(TAG, "flushFPSData:$srcStream")
                    CloudExtMediaCollector.flushFPSData()
                }, 10000
            )
            return true
        }

        fun testEnd() {
            // The onCollect callback stays registered; only collection and the start guard are
            // reset.
            CloudExtMediaCollector.stopCollect()
            testStart = false
        }
    }
}
