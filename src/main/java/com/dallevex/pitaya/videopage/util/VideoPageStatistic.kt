/*
 * Sends video-page analytics events through the report module obtained from ServiceCenter2. Each
 * public method turns its arguments into a map of string properties and posts it under a fixed
 * event path. Source names are converted to numeric codes by resolveSrc, and share channels to
 * display labels by resolveShareType. endPlay also reads the current playback position, duration
 * and total length from VideoPageTracer at the moment it is called.
 */
package com.dallevex.pitaya.videopage.util

import com.duowan.base.report.generalinterface.IReportModule
import com.dallevex.pitaya.videopage.repository.VideoPageTracer
import kotlin.LazyThreadSafetyMode
import app.core.ServiceCenter2

object VideoPageStatistic {

    /**
     * Looked up once, on first use by any event method other than comment, then reused.
     * LazyThreadSafetyMode.NONE does no locking, so if two threads reach it first at the same
     * time, getService can run more than once.
     */
    private val reportModule: IReportModule by lazy(LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IReportModule::class.java)
    }

    /**
     * Asks ServiceCenter2 for the report module on every call instead of using the cached
     * reportModule, and builds a mutable map of id, master_uid and the coded src_type.
     */
    fun comment(momId: Long, authorId: Long, srcType: String) {
        val props = mutableMapOf<String, String>()
        props["id"] = momId.toString()
        props["master_uid"] = authorId.toString()
        props["src_type"] = resolveSrc(srcType)
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
                "usr/click/comment/video_page", props
        )
    }

    fun endPlay(momId: Long, uid: Long, skillId: Int, src: String) {
        // time, duration and video_dur are read from VideoPageTracer as this map is built, so they
        // describe whatever the tracer holds at the moment of the call, not values passed in by
        // the caller.
        reportModule.eventWithProps(
            "usr/click/endplay/video_page", mapOf(
                "id" to momId.toString(), "master_uid" to uid.toString(),
                "skillid" to skillId.toString(),
                "time" to VideoPageTracer.getCurrentSeek().toString(),
                "duration" to VideoPageTracer.getCurrentDuration().toString(),
                "video_dur" to VideoPageTracer.getCurrentTotal().toString(),
                "src_type" to resolveSrc(src)
            )
        )
    }

    fun like(momId: Long, uid: Long, src: String) {
        reportModule.eventWithProps(
            "usr/click/like/video_page", mapOf(
                "id" to momId.toString(),
                "master_uid" to uid.toString(),
                "src_type" to resolveSrc(src)
            )
        )
    }

    fun makeOrder(momId: Long, uid: Long, skillId: Int) {
        reportModule.eventWithProps(
            "usr/click/makeorder/video_page", mapOf(
                "id" to momId.toString(),
                "master_uid" to uid.toString(),
                "skillid" to skillId.toString()
            )
        )
    }

    fun pauseVideo(momId: Long, time: Long) {
        reportModule.eventWithProps(
            "usr/click/pause/video_page", mapOf(
                "id" to momId.toString(),
                "time" to time.toString()
            )
        )
    }

    fun playVideo(momId: Long, uid: Long, skillId: Int) {
        reportModule.eventWithProps(
            "usr/click/play/video_page", mapOf(
                "id" to momId.toString(),
                "master_uid" to uid.toString(),
                "skillid" to skillId.toString()
            )
        )
    }

    /**
     * Turns a known channel key into its display label, for example "qq" becomes "QQ". Any other
     * string, including an empty one, is passed through unchanged.
     */
    private fun resolveShareType(shareType: String) =
        when (shareType) {
            "weixin" -> "微信"
            "circle" -> "朋友圈"
            "qq" -> "QQ"
            "qzone" -> "QQ空间"
            "sinaweibo" -> "微博"
            else -> shareType
        }

    // Maps a page source name to the numeric code sent in reports.
    internal fun resolveSrc(src: String): String {
        // The Int picked here becomes the reported string, for example "push" gives 7 and then
        // "7". Matching is exact and case-sensitive, so "Push" or an unknown name falls to "0".
        return when (src) {
            "home-recommend" -> 1
            "personalpage" -> 2
            "skill" -> 3
            "sharetomsg" -> 4
            "push" -> 7
            "moment-detail" -> 8
            "subscribe" -> 9
            else -> 0
        }.toString()
    }

    /**
     * media carries the label from resolveShareType rather than the raw share key, and src_type
     * carries the numeric code from resolveSrc.
     */
    fun share(momId: Long, uid: Long, shareType: String, src: String) {
        reportModule.eventWithProps(
            "usr/click/share/video_page", mapOf(
                "id" to momId.toString(), "master_uid" to uid.toString(),
                "media" to resolveShareType(shareType),
                "src_type" to VideoPageStatistic.resolveSrc(src)
            )
        )
    }

    /**
     * This page-show event keys the moment as "momid" rather than "id" and has no master_uid,
     * unlike the click events.
     */
    fun showPage(src: String, momentId: Long) {
        reportModule.eventWithProps(
            "sys/pageshow/videodetails",
            mapOf(
                "src_type" to VideoPageStatistic.resolveSrc(src),
                "momid" to momentId.toString()
            )
        )
    }

    fun slideNext(momId: Long, uid: Long, skillId: Int) {
        reportModule.eventWithProps(
            "usr/slip/next/video_page", mapOf(
                "id" to momId.toString(), "master_uid" to uid.toString(),
                "skillid" to skillId.toString()
            )
        )
    }

    fun slidePrevious(momId: Long, uid: Long, skillId: Int) {
        reportModule.eventWithProps(
            "usr/slip/previous/video_page", mapOf(
                "id" to momId.toString(), "master_uid" to uid.toString(),
                "skillid" to skillId.toString()
            )
        )
    }

    fun subscribe(momId: Long, uid: Long, src: String) {
        reportModule.eventWithProps(
            "usr/click/subscribe/video_page", mapOf(
                "id" to momId.toString(),
                "master_uid" to uid.toString(),
                "src_type" to VideoPageStatistic.resolveSrc(src)
            )
        )
    }

    /**
     * Has no moment id; only the author, the index and the time given by the caller are reported.
     */
    fun toPersonPage(uid: Long, index: Int, time: Long) {
        reportModule.eventWithProps(
            "usr/click/personal_page/video_page", mapOf(
                "master_uid" to uid.toString(),
                "index" to index.toString(),
                "time" to time.toString()
            )
        )

    }

    fun toSkillPage(momId: Long, uid: Long, skillId: Int, src: String) {
        reportModule.eventWithProps(
            "usr/click/skillpage/video_page", mapOf(
                "id" to momId.toString(),
                "master_uid" to uid.toString(),
                "skillid" to skillId.toString(),
                "src_type" to resolveSrc(src)
            )
        )
    }

}
