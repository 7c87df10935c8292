/*
 * Describes one downloadable package of flow-light animation images and turns requests for an
 * effect into lists of frame files or background URIs. The resource URL is a mutable global that
 * each new item reads when it is built, so setResourceUrl must run before any item or helper is
 * used. Frame helpers build file names from a format and a frame range and ask IResinfoModule for
 * the matching files in the unzipped package. Background helpers use the unzipped file when it
 * exists and a bundled drawable otherwise. loadFramesBitmap then decodes a frame list and hands
 * the bitmaps back on the main thread.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.utils

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.kiwi.base.resinfo.ResType
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem
import com.facebook.common.util.UriUtil
import app.core.ListUtils
import app.core.ServiceCenter2
import java.io.File
import kotlin.math.min

/**
 * The URL and directory are read when an item is constructed, so helpers build a fresh item on
 * each call to pick up the current values.
 */
class FlowAnimResDownloadItem : ResDownloadItem(
    0,
    flowAnimResourceUrl,
    ResDownloadItem.PropType.BASIC,
    flowAnimResDir
) {

    override fun resType(): ResType {
        return ResType.Default
    }

    companion object {

        /**
         * The leading dot hides the release directory from ordinary file listings; the debug
         * directory has no dot, so its files stay visible.
         */
        const val FLOW_ANIM_RES_RELEASE_DIR = "/.flow_anim"
        const val FLOW_ANIM_RES_DEBUG_DIR = "/flow_anim"
        const val NORMAL_FIRE_FLASH_STAGE2_FRAME_FORMAT = "normal_fire_flash_stage2_frame_%d.png"
        /**
         * Frame numbers run from 1 up to and including each MAX_FRAME value.
         */
        const val NORMAL_FIRE_FLASH_STAGE2_MAX_FRAME = 19
        const val FAST_FIRE_FLASH_STAGE2_FRAME_FORMAT = "fast_fire_flash_stage2_frame_%d.png"
        const val FAST_FIRE_FLASH_STAGE2_MAX_FRAME = 41
        const val SLOW_FIRE_FLASH_STAGE2_FRAME_FORMAT = "slow_fire_flash_stage2_frame_%d.png"
        const val SLOW_FIRE_FLASH_STAGE2_MAX_FRAME = 15
        const val NORMAL_RED_FIRE_FLASH_STAGE3_FRAME_FORMAT = "normal_red_fire_flash_stage3_frame_%d.png"
        const val NORMAL_BLUE_FIRE_FLASH_STAGE3_FRAME_FORMAT = "normal_blue_fire_flash_stage3_frame_%d.png"
        const val NORMAL_COLOR_FIRE_FLASH_STAGE3_MAX_FRAME = 53
        const val FAST_RED_FIRE_FLASH_STAGE3_FRAME_FORMAT = "fast_red_fire_flash_stage3_frame_%d.png"
        const val FAST_BLUE_FIRE_FLASH_STAGE3_FRAME_FORMAT = "fast_blue_fire_flash_stage3_frame_%d.png"
        const val FAST_COLOR_FIRE_FLASH_STAGE3_MAX_FRAME = 35
        const val SLOW_RED_FIRE_FLASH_STAGE3_FRAME_FORMAT = "slow_red_fire_flash_stage3_frame_%d.png"
        const val SLOW_BLUE_FIRE_FLASH_STAGE3_FRAME_FORMAT = "slow_blue_fire_flash_stage3_frame_%d.png"
        const val SLOW_COLOR_FIRE_FLASH_STAGE3_MAX_FRAME = 15
        const val BG_FLASH_FIRE_STAGE2_RED_FRAME_FORMAT = "bg_flash_fire_stage2_red_frame_%d.png"
        const val BG_FLASH_FIRE_STAGE2_BLUE_FRAME_FORMAT = "bg_flash_fire_stage2_blue_frame_%d.png"
        const val BG_FLASH_FIRE_STAGE2_FANS_FRAME_FORMAT = "bg_flash_fire_stage2_fans_frame_%d.png"
        const val BG_FLASH_FIRE_STAGE2_MAX_FRAME = 29

        const val BG_FLASH_FIRE_STAGE3_RED_FRAME_FORMAT = "bg_flash_fire_stage3_red_frame_%d.png"
        const val BG_FLASH_FIRE_STAGE3_BLUE_FRAME_FORMAT = "bg_flash_fire_stage3_blue_frame_%d.png"
        const val BG_FLASH_FIRE_STAGE3_FANS_FRAME_FORMAT = "bg_flash_fire_stage3_fans_frame_%d.png"
        const val BG_FLASH_FIRE_STAGE3_MAX_FRAME = 25

        const val BG_STREAM_GIFT_GRAY_STAGE_RES_FORMAT = "bg_stream_gift_gray_stage_%d.png"
        /**
         * Stage files run up to this level, and getFlowBackgroundUri caps priceLevel here.
         */
        const val BG_STREAM_GIFT_MAX_LEVEL = 3
        const val BG_STREAM_GIFT_FANS_STAGE_RES_FORMAT = "bg_stream_gift_fans_stage_%d.png"
        const val BG_STREAM_GIFT_BLUE_STAGE_RES_FORMAT = "bg_stream_gift_blue_stage_%d.png"
        const val BG_STREAM_GIFT_RED_STAGE_RES_FORMAT = "bg_stream_gift_red_stage_%d.png"

        const val FIRE_BURST_LOOP_FRAME_FORMAT = "fire_burst_loop_frame_%d.png"
        const val FIRE_BURST_END_FRAME_FORMAT = "fire_burst_end_frame_%d.png"
        const val FIRE_BURST_MAX_FRAME = 8

        /**
         * Shared, mutable and exposed as a plain static field to Java; empty means no URL, which
         * hasResourceUrl reports as false.
         */
        @JvmField
        var flowAnimResourceUrl = ""

        /**
         * Recomputed on each access, so a change to the debug-dir setting applies to the next item
         * that is created.
         */
        private val flowAnimResDir: String
            get() = if (ResDownloadItem.enableDebugDir()) FLOW_ANIM_RES_DEBUG_DIR else FLOW_ANIM_RES_RELEASE_DIR

        fun setResourceUrl(resourceUrl: String) {
            flowAnimResourceUrl = resourceUrl
        }

        fun hasResourceUrl(): Boolean {
            return !TextUtils.isEmpty(flowAnimResourceUrl)
        }

        /**
         * Keeps every frameStep-th frame and repeats each one frameStep times, so playback time
         * stays close to that of the full sequence. Example: maxFrame 19, step 2 gives frames 1,
         * 3, …, 19, which is 10 frames and 20 names. With the default step of 1, each frame is
         * listed once.
         */
        private fun getFileFrames(frameFormat: String, maxFrame: Int, frameStep: Int = 1): List<File> {
            val assetsFrame = ArrayList<String>(maxFrame)
            // every sampled frame is listed frameStep times
            for (frame in 1..maxFrame step frameStep) {
                for (copy in 1..frameStep) {
                    ListUtils.add(assetsFrame, String.format(frameFormat, frame))
                }
            }

            // The names are resolved against a fresh item, so they point into the directory of the
            // current URL.
            return ServiceCenter2.getService(IResinfoModule::class.java)
                .getResItemUnzipFileChildren(FlowAnimResDownloadItem(), assetsFrame, true)
        }

        /**
         * Lets a background resolve before the package is downloaded, or if this file is missing
         * from it.
         */
        private fun getResourceUri(file: File, res: Int): Uri {
            return if (file.exists()) {
                UriUtil.getUriForFile(file)
            } else {
                UriUtil.getUriForResourceId(res)
            }
        }

        /**
         * Step 1 lists all 8 loop frames once each.
         */
        fun getBurstFireLoopFrames(): List<File> {
            return getFileFrames(FIRE_BURST_LOOP_FRAME_FORMAT, FIRE_BURST_MAX_FRAME)
        }

        fun getBurstFireEndFrames(): List<File> {
            return getFileFrames(FIRE_BURST_END_FRAME_FORMAT, FIRE_BURST_MAX_FRAME)
        }

        /**
         * Precedence: when showStream is false the result is always gray. Otherwise vFans picks
         * fans. Otherwise streamColor picks 2 blue, 3 red, 1 green, and any other value gray.
         */
        fun getFlowBackgroundUri(priceLevel: Int, streamColor: Int, showStream: Boolean, vFans: Boolean): Uri {
            // Only caps from above. priceLevel 5 with color 3 resolves
            // "bg_stream_gift_red_stage_3.png", while 0 or a negative level is formatted into the
            // name unchanged.
            val level = min(priceLevel, BG_STREAM_GIFT_MAX_LEVEL)
            val item = FlowAnimResDownloadItem()
            return if (!showStream) {
                val file = ServiceCenter2.getService(IResinfoModule::class.java)
                    .getResItemUnzipFileChild(
                        item,
                        BG_STREAM_GIFT_GRAY_STAGE_RES_FORMAT.format(level)
                    )
                getResourceUri(file, R.drawable.bg_stream_gift_gray)
            } else if (vFans) {
                val file = ServiceCenter2.getService(IResinfoModule::class.java)
                    .getResItemUnzipFileChild(
                        item,
                        BG_STREAM_GIFT_FANS_STAGE_RES_FORMAT.format(level)
                    )
                getResourceUri(file, R.drawable.bg_stream_gift_fans)
            } else {
                when (streamColor) {
                    2 -> {
                        val file = ServiceCenter2.getService(IResinfoModule::class.java)
                            .getResItemUnzipFileChild(
                                item,
                                BG_STREAM_GIFT_BLUE_STAGE_RES_FORMAT.format(level)
                            )
                        getResourceUri(file, R.drawable.bg_stream_gift_blue)
                    }

                    3 -> {
                        val file = ServiceCenter2.getService(IResinfoModule::class.java)
                            .getResItemUnzipFileChild(
                                item,
                                BG_STREAM_GIFT_RED_STAGE_RES_FORMAT.format(level)
                            )
                        getResourceUri(file, R.drawable.bg_stream_gift_red)
                    }

                    // Green has no downloaded variant and always uses the bundled drawable.
                    1 -> {
                        UriUtil.getUriForResourceId(R.drawable.bg_stream_gift_green)
                    }
                    else -> {
                        val file = ServiceCenter2.getService(IResinfoModule::class.java)
                            .getResItemUnzipFileChild(
                                item,
                                BG_STREAM_GIFT_GRAY_STAGE_RES_FORMAT.format(level)
                            )
                        getResourceUri(file, R.drawable.bg_stream_gift_gray)
                    }
                }
            }
        }

        /**
         * 19 frames sampled every second frame gives 10 frames, each listed twice, for 20 entries.
         */
        fun getNormalFlashFrames(): List<File> {
            return getFileFrames(
                NORMAL_FIRE_FLASH_STAGE2_FRAME_FORMAT,
                NORMAL_FIRE_FLASH_STAGE2_MAX_FRAME,
                2
            )
        }

        /**
         * 41 frames with step 2 gives frames 1 to 41, that is 21 frames and 42 entries.
         */
        fun getFastFlashFrames(): List<File> {
            return getFileFrames(
                FAST_FIRE_FLASH_STAGE2_FRAME_FORMAT,
                FAST_FIRE_FLASH_STAGE2_MAX_FRAME,
                2
            )
        }

        /**
         * 15 frames with step 2 gives 8 frames and 16 entries.
         */
        fun getSlowFlashFrames(): List<File> {
            return getFileFrames(
                SLOW_FIRE_FLASH_STAGE2_FRAME_FORMAT,
                SLOW_FIRE_FLASH_STAGE2_MAX_FRAME,
                2
            )
        }

        /**
         * Red when vFans is set or streamColor is 3; every other color, including 1 and unknown
         * values, gets blue. The same rule holds in the fast and slow variants below.
         */
        fun getNormalFlashColorFrames(streamColor: Int, vFans: Boolean): List<File> {
            return if (vFans || streamColor == 3) {
                getFileFrames(
                    NORMAL_RED_FIRE_FLASH_STAGE3_FRAME_FORMAT,
                    NORMAL_COLOR_FIRE_FLASH_STAGE3_MAX_FRAME,
                    2
                )
            } else {
                getFileFrames(
                    NORMAL_BLUE_FIRE_FLASH_STAGE3_FRAME_FORMAT,
                    NORMAL_COLOR_FIRE_FLASH_STAGE3_MAX_FRAME,
                    2
                )
            }
        }

        /**
         * 35 frames with step 2 gives 18 frames and 36 entries, in red or blue.
         */
        fun getFastFlashColorFrames(streamColor: Int, vFans: Boolean): List<File> {
            return if (vFans || streamColor == 3) {
                getFileFrames(
                    FAST_RED_FIRE_FLASH_STAGE3_FRAME_FORMAT,
                    FAST_COLOR_FIRE_FLASH_STAGE3_MAX_FRAME,
                    2
                )
            } else {
                getFileFrames(
                    FAST_BLUE_FIRE_FLASH_STAGE3_FRAME_FORMAT,
                    FAST_COLOR_FIRE_FLASH_STAGE3_MAX_FRAME,
                    2
                )
            }
        }

        /**
         * 15 frames with step 2 gives 8 frames and 16 entries, in red or blue.
         */
        fun getSlowFlashColorFrames(streamColor: Int, vFans: Boolean): List<File> {
            return if (vFans || streamColor == 3) {
                getFileFrames(
                    SLOW_RED_FIRE_FLASH_STAGE3_FRAME_FORMAT,
                    SLOW_COLOR_FIRE_FLASH_STAGE3_MAX_FRAME,
                    2
                )
            } else {
                getFileFrames(
                    SLOW_BLUE_FIRE_FLASH_STAGE3_FRAME_FORMAT,
                    SLOW_COLOR_FIRE_FLASH_STAGE3_MAX_FRAME,
                    2
                )
            }
        }

        /**
         * Level 3 or higher picks the stage-3 set of 25 frames; lower levels pick the stage-2 set
         * of 29 frames. Example: level 3, color 3, no fans gives stage-3 red, frames 1, 3, …, 25,
         * which is 13 frames and 26 entries.
         */
        fun getFireFlashFrames(priceLevel: Int, streamColor: Int, vFans: Boolean): List<File> {
            val resId = priceLevel >= 3
            val maxFrame = if (resId) BG_FLASH_FIRE_STAGE3_MAX_FRAME
            else BG_FLASH_FIRE_STAGE2_MAX_FRAME

            // vFans outranks streamColor. Colors other than 3 fall back to the blue set.
            val resPath = if (vFans) {
                if (resId) BG_FLASH_FIRE_STAGE3_FANS_FRAME_FORMAT
                else BG_FLASH_FIRE_STAGE2_FANS_FRAME_FORMAT
            } else {
                when (streamColor) {
                    2 -> {
                        if (resId) BG_FLASH_FIRE_STAGE3_BLUE_FRAME_FORMAT
                        else BG_FLASH_FIRE_STAGE2_BLUE_FRAME_FORMAT
                    }
                    3 -> {
                        if (resId) BG_FLASH_FIRE_STAGE3_RED_FRAME_FORMAT
                        else BG_FLASH_FIRE_STAGE2_RED_FRAME_FORMAT
                    }
                    else -> {
                        if (resId) BG_FLASH_FIRE_STAGE3_BLUE_FRAME_FORMAT
                        else BG_FLASH_FIRE_STAGE2_BLUE_FRAME_FORMAT
                    }
                }
            }
            return getFileFrames(resPath, maxFrame, 2)
        }

        /**
         * Loading always goes through the module, even when callback is null, in which case the
         * decoded bitmaps are dropped.
         */
        fun loadFramesBitmap(frames: List<File>, callback: ((List<Bitmap>) -> Unit)?) {
            ServiceCenter2.getService(IResinfoModule::class.java)
                .getDensityBitmapList(frames, 0) { bitmaps ->
                    ThreadUtils.runOnMainThread {
                        // Sized for the full list, although the result may hold only a leading
                        // part of it.
                        val result = ArrayList<Bitmap>(frames.size)
                        if (bitmaps != null) {
                            // stop at the first frame that failed to load
                            for (bitmap in bitmaps) {
                                if (bitmap == null) {
                                    break
                                }
                                ListUtils.add(result, bitmap)
                            }
                        }
                        // The callback always gets a non-null list. It is empty when the module
                        // returns null or the first frame fails, and it may be shorter than
                        // frames.
                        callback?.invoke(result)
                    }
                }
        }
    }
}
