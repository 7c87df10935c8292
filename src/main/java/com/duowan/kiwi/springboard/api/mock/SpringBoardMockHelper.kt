/*
 * A mock of the ISPringBoardHelper service. Most of its methods only write their name and
 * arguments to KLog, and return a fixed default (false, null or an empty string) where a result is
 * expected. Callers therefore run without the real navigation, dialog or reporting logic behind
 * this interface. loginAlert does the most real work: it asks the login component, fetched through
 * ServiceCenter2, whether the user is logged in, and in debuggable builds it shows a toast. The
 * class keeps no fields, so its methods share no state and can be called in any order.
 */
package com.duowan.kiwi.springboard.api.mock

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import com.duowan.HUYA.GameLiveInfo
import com.duowan.HUYA.VideoDefinition
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.floatingvideo.data.ReportInfoData
import com.duowan.kiwi.springboard.api.ISPringBoardHelper
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

import java.io.Serializable

import app.core.ServiceCenter2

/**
 * Extends AbsMockXService and implements ISPringBoardHelper, so this class can be handed out
 * wherever that interface is requested. Each override stands on its own and holds nothing between
 * calls.
 */
@Service
class SpringBoardMockHelper : AbsMockXService(), ISPringBoardHelper {

    /**
     * Only logs the three ids and the source type; no channel switch takes place. The GameLiveInfo
     * overload and changeChannelRightHere behave the same way.
     */
    override fun changeChannel(activity: Context?, pid: Long, tid: Long, sid: Long, sourceType: Int) {
        KLog.info("changeChannel mock , activity:$activity , pid:$pid, tid:$tid, sid:$sid, sourceType:$sourceType")
    }


    override fun closeTVScreen() {
        KLog.info("closeTVScreen mock")
    }


    /**
     * Logs the activity only; the overload that also takes a presenter name also only logs.
     */
    override fun onSubscribed(activity: Activity?) {
        KLog.info("onSubscribed mock , activity:$activity ")
    }
    /**
     * The result follows the real login state, unlike the fixed results of the other query
     * methods. A logged-in user gets true and no toast. A user who is not logged in, in a
     * debuggable build, gets a toast with the same text as the log line and a false result.
     */
    override fun loginAlert(activity: Activity?, messageResId: Int): Boolean {
        // The message is built once so the log line and the toast show identical text.
        val msg: String = "loginAlert mock , activity:$activity , messageResId:$messageResId"
        KLog.info(msg)

        // A failing login service counts as not logged in
        val login: Boolean = try {
            // The service is looked up again on every call; nothing is cached between calls.
            ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin()
        } catch (e: Exception) {
            // The stack trace is turned into a string so it can go through KLog.error like the
            // other log lines.
            KLog.error(Log.getStackTraceString(e))
            false
        }

        return if (login) {
            true
        } else {
            // In non-debuggable builds no toast appears, and the false result is returned
            // silently.
            if (ArkValue.debuggable())
                // Uses the application context from BaseApp rather than the activity argument, so
                // the toast does not depend on that argument, which may be null.
                Toast.makeText(BaseApp.gContext, msg, Toast.LENGTH_SHORT).show()
            false
        }
    }

    /**
     * Logs the context only; no badge information is loaded or shown.
     */
    override fun fansBadgeInfo(context: Context?) {
        KLog.info("fansBadgeInfo mock , context:$context")
    }

    /**
     * This report method and the click report below only log their fields; no report is sent.
     */
    override fun putVideoCardReport(entryName: String?, columnName: String?, sectionName: String?, regionIndex: Int, pos: Int, uid: Long, vid: Long, traceId: String?) {
        KLog.info("putVideoCardReport mock , entryName:$entryName , columnName:$columnName, sectionName: $sectionName, regionIndex: $regionIndex, pos: $pos, uid: $uid, vid: $vid, traceId: $traceId")
    }

    override fun reportClickVideoCard(entryName: String?, columnName: String?, sectionName: String?, regionIndex: Int, pos: Int, uid: Long, vid: Long, traceId: String?) {
        KLog.info("reportClickVideoCard mock , entryName:$entryName , columnName:$columnName, sectionName: $sectionName, regionIndex: $regionIndex, pos: $pos, uid: $uid, vid: $vid, traceId: $traceId")
    }

    /**
     * This overload logs the flag; the overload without arguments only logs its name.
     */
    override fun forceLeaveChannel(needQuitFloatingVideo: Boolean) {
        KLog.info("forceLeaveChannel mock , needQuitFloatingVideo:$needQuitFloatingVideo")
    }

    override fun commonActionOnSubscribeFail(rspErrMsg: String?, rspErrCode: Int, defMsgResId: Int) {
        KLog.info("commonActionOnSubscribeFail mock , rspErrMsg:$rspErrMsg , rspErrCode:$rspErrCode , defMsgResId:$defMsgResId")
    }

    override fun onSubscribeClickedAndTips(activity: Activity?, uid: Long, subscribe: Boolean) {
        KLog.info("onSubscribeClickedAndTips mock , activity:$activity , uid:$uid , subscribe:$subscribe")
    }

    /**
     * The dialog is not shown; only the fragment manager, presenter uid and the two flags are
     * logged.
     */
    override fun showSubscribeDialogFragmentByVideo(fm: FragmentManager, presenterUid: Long, isOpenLivePush: Boolean, isLandscape: Boolean, reportInfoData: ReportInfoData?) {
        KLog.info("showSubscribeDialogFragmentByVideo mock , fm:$fm , presenterUid:$presenterUid, isOpenLivePush:$isOpenLivePush, isLandscape:$isLandscape")
    }

    /**
     * Returns null, so a caller that needs a class name has to handle its absence.
     */
    override fun getHomepageClassName(): String? {
        KLog.info("getHomepageClassName mock")
        return null
    }

    /**
     * Logs only some of the arguments; srcType and skillId are accepted but not written out.
     */
    override fun toChatOrSessionList(finalContext: Context?, loginUid: Long, suid: Long, from: String?, srcType: Int, skillId: Int) {
        KLog.info("toChatOrSessionList mock , finalContext:$finalContext , loginUid:$loginUid , suid:$suid , from$from")
    }

    override fun toChatForce(finalContext: Context?, loginUid: Long, suid: Long, from: String?, srcType: Int, skillId: Int) {
        KLog.info("toChatForce mock , finalContext:$finalContext , loginUid:$loginUid, suid:$suid, fromPush:$from")
    }

    /**
     * Logs the whole play list through its toString, so the length of the log line grows with the
     * list.
     */
    override fun preStartDetailVideoProcess(momId: Long, vid: Long, playList: List<VideoDefinition?>?, forceSoft: Boolean, channel: String?, traceId: String?, iVideoType: Int, uid: Long, startTime: Long) {
        KLog.info("preStartDetailVideoProcess mock , momId:$momId, vid:$vid, playList:$playList, forceSoft:$forceSoft, channel:$channel, traceId:$traceId, iVideoType:$iVideoType, uid:$uid, startTime:$startTime")
    }

    override fun onSubscribed(activity: Activity?, presenterName: String?) {
        KLog.info("onSubscribed mock , activity:$activity , presenterName:$presenterName")
    }

    override fun toAnchorDetailFragmentDialog(activity: Activity?, channelId: Long, channelSubId: Long, liveUid: Long, uid: Long, avatar: String?, nick_name: String?, message: String?, nobleLevel: Int, nobleLevelAttrType: Int, source: Int, logoDecoUrl: String?) {
        KLog.info("toAnchorDetailFragmentDialog mock , activity:$activity , channelId:$channelId, channelSubId:$channelSubId, liveUid: $liveUid, uid: $uid, avatar: $avatar, nick_name: $nick_name, message: $message, nobleLevel: $nobleLevel, nobleLevelAttrType: $nobleLevelAttrType, source: $source, logoDecoUrl: $logoDecoUrl")
    }

    /**
     * Nothing is stored, so isBackgroundPlayAudio still returns false after this call.
     */
    override fun setBackgroundPlayAudio(isChecked: Boolean) {
        KLog.info("setBackgroundPlayAudio mock , isChecked:$isChecked")
    }

    /**
     * A fixed false is returned whatever setBackgroundPlayAudio received earlier.
     */
    override fun isIgnoreAudioFocus(): Boolean {
        KLog.info("isIgnoreAudioFocus mock")
        return false
    }

    override fun forcePauseVideoLiving() {
        KLog.info("forcePauseVideoLiving mock")
    }

    override fun startH5JumpNativeActivity(context: Context?, uri: Uri?, param: Serializable?): Boolean {
        throw NotImplementedError("An operation is not implemented: " + "Not yet implemented")
    }

    override fun showFreeCardDialog() {
        KLog.info("showFreeCardDialog mock")
    }

    override fun freeSimCard(activity: Activity?, type: Int) {
        KLog.info("freeSimCard mock , activity:$activity , type:$type")
    }

    override fun isFirstFreeCardDialogShowing(): Boolean {
        KLog.info("freeSimCard mock")
        return false
    }

    /**
     * Always false; it does not reflect any value passed to setBackgroundPlayAudio.
     */
    override fun isBackgroundPlayAudio(): Boolean {
        KLog.info("isBackgroundPlayAudio mock")
        return false
    }

    override fun forceLeaveChannel() {
        KLog.info("forceLeaveChannel mock")
    }

    override fun fixBugUnRegister() {
        KLog.info("fixBugUnRegister mock")
    }

    override fun fixBugRegister() {
        KLog.info("fixBugRegister mock")
    }



    /**
     * No login screen is opened; the activity is only logged.
     */
    override fun goLogin(activity: Activity?) {
        KLog.info("goLogin mock , activity:$activity")
    }

    /**
     * Returns false for every context and uri, after logging both.
     */
    override fun startH5JumpNativeActivity(context: Context?, uri: Uri?): Boolean {
        KLog.info("startH5JumpNativeActivity mock , context:$context , uri:$uri")
        return false
    }

    override fun toBindPhoneByComments(msg: String?, toastMsg: String?) {
        KLog.info("toBindPhoneByComments mock , msg:$msg , toastMsg:$toastMsg")
    }

    override fun reportLiveCardWithRef(entryName: String?, sectionName: String?, ref: String?, cref: String?) {
        KLog.info("reportLiveCardWithRef mock , entryName:$entryName , sectionName:$sectionName, ref:$ref, cref:$cref")
    }

    /**
     * Returns null rather than the given default URL, so a caller that wants a URL must fall back
     * on its own.
     */
    override fun createWeekStarH5Url(defauleUrl: String?): String? {
        KLog.info("createWeekStarH5Url mock , defauleUrl:$defauleUrl")
        return null
    }

    /**
     * Only the context and suid are logged; from and skillId are ignored.
     */
    override fun toImChat(context: Context?, suid: Long, from: String?, skillId: Int) {
        KLog.info("toImChat mock , context:$context , suid:$suid")
    }

    override fun changeChannel(activity: Context?, info: GameLiveInfo?) {
        KLog.info("changeChannel mock , activity:$activity , info:$info")
    }

    override fun toMasterDialog(fm: FragmentManager?, uid: Long, level: Int, isLightUp: Boolean) {
        KLog.info("toMasterDialog mock , fm:$fm , uid:$uid, level:$level, isLightUp:$isLightUp")
    }

    override fun changeChannelRightHere(pid: Long, tid: Long, sid: Long) {
        KLog.info("changeChannelRightHere mock , pid:$pid , tid:$tid, sid:$sid")
    }

    /**
     * Returns an empty string and, unlike most methods here, writes no log line;
     * getHomepageOriginDeeplink does the same.
     */
    override fun getHomepageDeeplinkAction(): String {
        return ""
    }


    override fun getHomepageOriginDeeplink(): String {
        return ""
    }

    override fun toBindPhoneByVideo(msg: String?, toastMsg: String?) {
        KLog.info("toBindPhoneByVideo mock , msg:$msg , toastMsg:$toastMsg")
    }

    /**
     * The debug flag is only logged; no environment changes.
     */
    override fun switchTestEnv(debug: Boolean) {
        KLog.info("switchTestEnv mock , debug:$debug")
    }

    /**
     * The object is logged through its toString, whatever its type.
     */
    override fun historyStartToOthers(obj: Any?, activity: Activity?) {
        KLog.info("historyStartToOthers mock , object:$obj , activity:$activity")
    }

    override fun sortList(context: Context?, title: String?, gameId: String?, hasLabel: Boolean, showEdit: Boolean) {
        KLog.info("sortList mock , context:$context , title:$title, gameId:$gameId, hasLabel:$hasLabel, showEdit:$showEdit")
    }

    /**
     * Only logs the card fields; nothing is reported.
     */
    override fun reportClickCardWithLabel(entryName: String?, columnName: String?, label: String?, gameId: Int, uid: Long, traceId: String?) {
        KLog.info("reportClickCardWithLabel mock , entryName:$entryName , columnName:$columnName, label:$label, gameId:$gameId, uid:$uid, traceId:$traceId")
    }

    /**
     * Only logs; the app keeps running.
     */
    override fun leaveApp() {
        KLog.info("leaveApp mock")
    }
}
