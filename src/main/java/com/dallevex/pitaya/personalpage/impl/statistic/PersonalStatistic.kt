/*
 * Sends personal-page analytics events through a single report module fetched once when the object
 * is first used. Each method maps one user action or page exposure to a fixed event id, sometimes
 * with uid, ref or trace-derived properties. self compares a uid with the logged-in uid on each
 * call. clickAvatar, clickSkillTab and pageShow use it so that their other-home events go out only
 * when the page belongs to someone else.
 */
package com.dallevex.pitaya.personalpage.impl.statistic

import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.wup.model.api.convertTraceToProps
import app.core.ServiceCenter2

object PersonalStatistic {
    /**
     * Looked up once when the object initializes and then shared by every method.
     */
    private val reportModule: IReportModule = ServiceCenter2.getService(IReportModule::class.java)

    /**
     * Reads the current login uid on every call, so a login change between calls is reflected.
     */
    private fun self(uid: Long): Boolean = uid ==
            ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid

    /**
     * Nothing is sent for the user's own avatar. For anyone else two events go out: one carrying
     * trace properties and one carrying ref and uid.
     */
    fun clickAvatar(uid: Long, ref: String, trace: String) {
        if (!self(uid)) {
            reportModule.eventWithProps("usr/click/head/personalpage",
                    convertTraceToProps(trace))
            reportModule.eventWithProps("usr/click/avatar/otherhome",
                    mapOf("ref" to ref, "uid" to uid.toString()))
        }
    }

    fun clickEditBtn() {
        reportModule.event("usr/click/editinformation/personalpage")
    }

    fun clickEvaluateTab() {
        reportModule.event("usr/click/appraise/personalpage")
    }

    fun clickMessageBtn(uid: Long, ref: String) {
        reportModule.eventWithProps("usr/click/messagebtn/otherhome",
                mapOf("uid" to uid.toString(), "ref" to ref))
    }

    fun clickMomentTab(uid: Long, ref: String) {
        reportModule.eventWithProps("usr/click/moment/personalpage",
                mapOf("uid" to uid.toString(), "ref" to ref))
    }

    /**
     * Sends both the viewer's uid and the viewed uid, so a view of one's own page shows myuid
     * equal to hisuid.
     */
    fun clickPhotoWall(uid: Long) {
        reportModule.eventWithProps("usr/click/photowall/personalpage",
                mapOf(
                        "myuid" to ServiceCenter2.getService(ILoginComponent::class.java)
                                .loginModule.uid.toString(),
                        "hisuid" to uid.toString()
                ))
    }

    fun clickPublishBtn() {
        reportModule.event("usr/click/sendmovingbtn/mycenter")
    }

    fun clickRankTab(uid: Long, ref: String) {
        reportModule.eventWithProps("usr/click/contribute_rank/personalpage",
                mapOf("uid" to uid.toString(), "ref" to ref))
    }

    fun clickSkillTab(uid: Long, ref: String) {
        if (!self(uid)) {
            reportModule.eventWithProps("usr/click/skilltab/otherhome",
                    mapOf("uid" to uid.toString(), "ref" to ref))
        }
    }

    /**
     * result is "1" when subscribed and "0" otherwise.
     */
    fun clickSubscribeBtn(subscribed: Boolean, uid: Long, ref: String) {
        reportModule.eventWithProps("usr/click/subscribebtn/otherhome",
                mapOf("result" to if (subscribed) "1" else "0",
                        "uid" to uid.toString(), "ref" to ref))
    }

    fun exposedPhotoWall(uid: Long) {
        reportModule.eventWithProps("sys/pageshow/photowall_personalpage",
                mapOf(
                        "myuid" to ServiceCenter2.getService(ILoginComponent::class.java)
                                .loginModule.uid.toString(),
                        "hisuid" to uid.toString()
                ))
    }

    fun likePhotoWall() {
        reportModule.event("usr/click/support/personalpage")
    }

    /**
     * The personalpage event always fires with uid and ref merged with the trace properties. In
     * Kotlin's map plus the right-hand map wins, so a trace key named uid or ref would override
     * these. The otherhome event is added only for other users.
     */
    fun pageShow(uid: Long, ref: String, trace: String) {
        reportModule.eventWithProps("sys/pageshow/personalpage",
                mapOf("uid" to uid.toString(), "ref" to ref) + convertTraceToProps(trace))
        if (!self(uid)) {
            reportModule.eventWithProps("sys/pageshow/otherhome",
                    mapOf("uid" to uid.toString(), "ref" to ref))
        }
    }

}
