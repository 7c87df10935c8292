/*
 * Supplies an IMatchCommunity service whose facets accept every call and return fixed neutral
 * values, so code that depends on the match community can run without its real behaviour. Callers
 * reach each facet through a getter on the class. Seven getters hand back objects created once
 * with the component, while getCalendar, getHuCheSquareModule and getCommunityVoteModule build a
 * new anonymous object on each call. No facet keeps data for another facet to read, and no
 * callback, listener or binder passed in is ever called back. Lifecycle calls such as onStart and
 * onStop can arrive in any order because they change nothing.
 */
package com.duowan.kiwi.matchcommunity.mock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.duowan.HUYA.BadgeInfo
import com.duowan.HUYA.DiscoverTopicBubble
import com.duowan.HUYA.DiscoverVideoBubble
import com.duowan.HUYA.FloatBallNotice
import com.duowan.HUYA.FloatMomentNotice
import com.duowan.HUYA.GetDiscoverTabBubbleRsp
import com.duowan.HUYA.GetHuCheSquareTabRsp
import com.duowan.HUYA.GetMatchRoomConfigRsp
import com.duowan.HUYA.GetMomentVoteDetailRsp
import com.duowan.HUYAVIDEO.GetPCLiveRecordRsp
import com.duowan.HUYA.HuCheDiscussBubble
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.MomentVoteAndCheckStatRsp
import com.duowan.HUYA.PhonePushNotice
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.ui.BaseFragment
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.floatingentrance.api.view.BaseTipView
import com.duowan.kiwi.matchcommunity.api.IBallShowTipView
import com.duowan.kiwi.matchcommunity.api.ICalendar
import com.duowan.kiwi.matchcommunity.api.ICommunityCallBack
import com.duowan.kiwi.matchcommunity.api.ICommunityModule
import com.duowan.kiwi.matchcommunity.api.ICommunityUI
import com.duowan.kiwi.matchcommunity.api.ICommunityVoteModule
import com.duowan.kiwi.matchcommunity.api.IFloatingEntranceModule
import com.duowan.kiwi.matchcommunity.api.IHuCheSquareModule
import com.duowan.kiwi.matchcommunity.api.IInputCallback
import com.duowan.kiwi.matchcommunity.api.ILandscapeStatus
import com.duowan.kiwi.matchcommunity.api.ILiveMatchModule
import com.duowan.kiwi.matchcommunity.api.ILiveMatchUI
import com.duowan.kiwi.matchcommunity.api.IMatchCommunity
import com.duowan.kiwi.matchcommunity.api.IMatchCommunityModule
import com.duowan.kiwi.matchcommunity.api.IMatchCommunityUI
import com.duowan.kiwi.matchcommunity.api.IMorePopupCallback
import com.duowan.kiwi.matchcommunity.api.IRNCallBack
import com.duowan.kiwi.matchcommunity.data.CommunityRNExtraData
import com.duowan.kiwi.matchcommunity.data.FloatingBallShowData
import com.duowan.kiwi.matchcommunity.data.FloatingEnterElement
import com.duowan.kiwi.matchcommunity.data.MatchCommunityExtraData
import com.duowan.kiwi.matchcommunity.data.PublisherParams
import com.duowan.kiwi.matchcommunity.data.SectionToName
import com.duowan.kiwi.matchcommunity.data.StatisticParam
import com.duowan.kiwi.matchcommunity.data.TopicSelectInfo
import com.duowan.kiwi.matchcommunity.event.MatchCommunityInterface.OnBadgeSelectListener
import com.duowan.kiwi.matchcommunity.floating.IMatchCommunityFloatUI
import com.facebook.react.bridge.ReadableMap
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service
import app.core.ActionSheetParams
import app.core.CommentParams
import app.core.SessionParams

/**
 * Each private field below holds one anonymous object, created when the component is constructed
 * and reused for its whole life, so repeated getter calls return the same instance.
 */
@Service
class MatchCommunityMockComponent : AbsMockXService(), IMatchCommunity {
    /**
     * Float-notice binding keeps neither the target object nor its ViewBinder, so a bound view
     * never receives a FloatMomentNotice and unbinding has nothing to release.
     */
    private val module = object : IMatchCommunityModule {
        override fun <V> bindFloatNotice(obj: V, viewBinder: ViewBinder<V, FloatMomentNotice>?) {

        }

        override fun <V> unbindFloatNotice(obj: V) {

        }

        override fun removeFloatNotice() {

        }

        override fun testFloatNotice() {

        }

        override fun getCurrentLiveRoomHotSection(): SectionToName {
            TODO("Not yet implemented")
        }

        override fun getCurrentLiveRoomSectionIdToName(): SectionToName {
            TODO("not implemented")
        }

        override fun getStatisticParam(): StatisticParam {
            TODO("not implemented")
        }

        override fun addPermanent(sectionToName: SectionToName) {

        }

        override fun getSectionIdToName(): SectionToName {
            TODO("not implemented")
        }

        override fun onStart() {

        }

        override fun onStop() {

        }

        // All three panel queries answer false, so any caller that branches on a visible panel
        // takes the hidden path.
        override fun isPanelShow(): Boolean {
            return false
        }

        override fun isLandscapeRealTimePanelShow(): Boolean {
            return false
        }

        override fun isMatchCommunityPanelShow(): Boolean {
            return false
        }
        // The screen type is not stored, so no later query changes with it, and null is accepted
        // like any other value.
        override fun setScreenType(screenType: IMatchCommunityModule.ScreenType?) {

        }



        // Always yields null; the nullable return type lets callers skip attaching a barrage
        // observer.
        override fun getBarrageObserver(p0: com.duowan.kiwi.barrage.api.IBarrageForLiveRoom<*>?): com.duowan.kiwi.barrage.api.presenters.IBarrageObserver<java.nio.ByteBuffer>? = null

        // Group registration ignores its name, including null, so register and unregister need not
        // be paired.
        override fun registerBarrageGroup(p0: String?) {
        }

        override fun unRegisterBarrageGroup(p0: String?) {
        }
    }

    private val ui = object : IMatchCommunityUI {
        override fun initBallFloatingView(floatingEnterElements: MutableList<FloatingEnterElement>?) {

        }

        // Answers false for any FragmentManager, including null, without looking at its back
        // stack.
        override fun onChannelPageBackPressed(fragmentManager: FragmentManager?): Boolean {
            return false
        }

        override fun addBallView(ballViewContainer: ViewGroup?, ballShowTipView: IBallShowTipView?) {

        }

        override fun removeBallView(ballViewContainer: ViewGroup?) {

        }

        // Neither the entrance list nor the y offset is read, so an empty list and a list of
        // elements behave the same.
        override fun showEntranceDialog(floatingEnterElements: ArrayList<FloatingEnterElement>, y: Float) {

        }

        // Both showMatchCommunityActivity overloads start nothing; the shorter one does not
        // delegate to the longer, so momentId has no effect either way.
        override fun showMatchCommunityActivity(key: Long?, value: String?, matchType: Int, momentId: String?) {

        }

        override fun showMatchCommunityActivity(key: Long?, value: String?, matchType: Int) {

        }

        override fun onFloatingContainerLayoutChanged(ballViewContainer: ViewGroup?) {

        }

        override fun removeBallFloatingView() {

        }

        // Stays false because addBallView and showBallView never start a floating ball.
        override fun isFloatingBallStarted(): Boolean {
            return false
        }

        override fun onStart() {

        }

        override fun onStop() {

        }

        override fun createFloatingView(dark: Boolean): IMatchCommunityFloatUI {
            TODO("not implemented")
        }

        override fun createGameDefaultFragment(): Fragment {
            TODO("Not yet implemented")
        }

        override fun showPublisherView(activity: Activity?, params: PublisherParams?) {

        }

        override fun getFloatNoticeView(floatBallNotice: FloatBallNotice?): BaseTipView {
            TODO("Not yet implemented")
        }

        // No fragment is added here, so hideChannelPageMatchCommunity finds nothing to remove.
        override fun showChannelPageMatchCommunity(id: Int, fragmentManager: FragmentManager?, useTranslucentStatus: Boolean, extraData: MatchCommunityExtraData?) {

        }

        override fun hideChannelPageMatchCommunity(childFragmentManager: FragmentManager?) {

        }

        override fun showPublisherFansLabelSelectView(activity: Activity?, badgeInfo: BadgeInfo?, listener: OnBadgeSelectListener?) {

        }

        override fun getTipSettingView(): BaseTipView {
            TODO("Not yet implemented")
        }

        override fun showPopupTip(view: BaseTipView?): Boolean {
            TODO("Not yet implemented")
        }

        override fun showBallView(ballViewContainer: ViewGroup?, floatingEnterElements: MutableList<FloatingEnterElement>?) {

        }

        override fun hideBallView(ballViewContainer: ViewGroup?) {

        }

        override fun clearTipPopup() {

        }

        // Every request and result code is ignored, so results routed here go nowhere.
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity?) {

        }

        override fun onViewStateRestored(savedInstanceState: Bundle?, manager: FragmentManager?) {

        }

        // Returns null on every call, so callers must handle the nullable return.
        override fun createGamePublishDialogFragment(): com.duowan.kiwi.matchcommunity.views.IGamePublishDialogFragment? = null
    }

    /**
     * Community UI facet: dialogs, sharing, previews and reports open nothing, and any callback or
     * dismiss listener passed in is never invoked.
     */
    private val communityUi = object : ICommunityUI {
        // Neither showPopupActionSheetDialog overload opens a sheet, and the IMorePopupCallback is
        // never called, so a caller waiting for a chosen item gets no answer.
        override fun showPopupActionSheetDialog(title: String?, items: ArrayList<String>?, nickname: String?, uid: String?, sectionId: String?, iType: Int, iScene: String?, callback: IMorePopupCallback?) {

        }

        override fun showPopupActionSheetDialog(title: String, items: ArrayList<String>, nickname: String, uid: String, sectionId: String, iType: Int, iScene: String) {

        }

        // None of the four showCommentInputDialog overloads shows a dialog, which is why
        // isCommentInputDialogShown can report false unconditionally.
        override fun showCommentInputDialog(param: CommentParams?, position: String?, shape: String?) {

        }

        override fun showCommentInputDialog(param: CommentParams?, position: String?, shape: String?, flag: Boolean, callback: IInputCallback?) {

        }

        override fun showCommentInputDialog(event: SessionParams?, position: String, shape: String, flag: Boolean) {

        }

        override fun showCommentInputDialog(event: SessionParams?, position: String?, shape: String?, flag: Boolean, callback: IInputCallback?) {

        }

        override fun shareCommunity(momentInfo: MomentInfo, communityRNExtraData: CommunityRNExtraData, source: String) {

        }

        // Both report overloads ignore the moment id and type; the extra report info string in the
        // longer one is not used.
        override fun showReportDialog(lMomId: Long, iReportType: Int, momentReportInfo: String) {

        }

        override fun showReportDialog(lMomId: Long, iReportType: Int) {

        }

        // Image, moment and video previews start no screen whatever the index, position or attach
        // type.
        override fun startPreviewImages(momentInfo: MomentInfo, value: Int, index: Int, previewGifEnable: Boolean) {

        }

        override fun startPreviewMoment(momentInfo: MomentInfo?, momentAttachType: Int, position: Int, previewGifEnable: Boolean) {

        }

        override fun startVideoDetails(momentInfo: MomentInfo, scrollToComment: Boolean, source: String) {

        }

        // Without override this is an extra member of the anonymous object, reachable only inside
        // this class through the private field's inferred type, not through getCommunityUI.
        fun showCommunityRNHalfDialog(url: String, title: String, contentHeight: Int, callBack: IRNCallBack<ReadableMap?, String?>?) {
        }

        // Both publisher-fragment hooks return null, so callers get neither a tag nor a fragment
        // to add.
        override fun getMatchCommunityCommunityPublisherFragmentTag(): String? {
            return null
        }

        override fun createMatchCommunityCommunityPublisherFragment(args: Bundle?): BaseFragment? {
            return null
        }

        override fun onStart() {

        }

        override fun onStop() {

        }
        override fun dismissCommunityRNHalfDialog() {

        }
        override fun showPopupActionSheetDialog(popupActionSheet: ActionSheetParams?, back: IRNCallBack<Any?, Any?>?) {

        }

        override fun dismissCommunityRNHalfDialog(p0: String?) {
        }

        // Fixed false because no showCommentInputDialog overload ever opens a dialog.
        override fun isCommentInputDialogShown(): Boolean = false

        // The RN half-dialog overloads ignore all arguments; the IRNCallBack and OnDismissListener
        // are never invoked, so dismissal logic waiting on them will not run.
        override fun showCommunityRNHalfDialog(p0: String?, p1: String?, p2: Int, p3: Int, p4: Int, p5: com.duowan.kiwi.matchcommunity.api.IRNCallBack<com.facebook.react.bridge.ReadableMap, String>?, p6: android.content.DialogInterface.OnDismissListener?) {
        }

        override fun showCommunityRNHalfDialog(p0: String?, p1: String?, p2: Int, p3: Int, p4: com.duowan.kiwi.matchcommunity.api.IRNCallBack<com.facebook.react.bridge.ReadableMap, String>?) {
        }

        override fun showCommunityRNHalfDialog(p0: String?, p1: String?, p2: Int, p3: Int, p4: com.duowan.kiwi.matchcommunity.api.IRNCallBack<com.facebook.react.bridge.ReadableMap, String>?, p5: android.content.DialogInterface.OnDismissListener?) {
        }

        // The schedule input dialog ignores its three flags and text.
        override fun showMatchScheduleInputDialog(p0: Boolean, p1: Boolean, p2: Boolean, p3: String?) {
        }

        // Thumbnail entities are ignored just like the other preview overload's arguments.
        override fun startPreviewImages(p0: com.duowan.HUYA.MomentInfo?, p1: ArrayList<com.guoxiaoxing.phoenix.picker.model.ThumbnailEntity>?, p2: Int, p3: Int, p4: Boolean) {
        }
    }

    /**
     * Live-match UI facet with only lifecycle hooks, both empty.
     */
    private val liveMatchUI = object : ILiveMatchUI {
        override fun onStart() {

        }
        override fun onStop() {

        }
    }

    private val liveMatchModule = object : ILiveMatchModule {
        // Builds a new DependencyProperty on each call with its no-argument constructor, so an
        // observer bound to one returned instance never sees changes made to another.
        override fun getMatchConfigDP(): DependencyProperty<Pair<Long, GetMatchRoomConfigRsp?>> {
            return DependencyProperty()
        }
        override fun onStart() {

        }
        override fun onStop() {

        }
    }

    /**
     * Floating-entrance facet: element add, remove, replace and binding calls keep nothing, and
     * queries return fixed values.
     */
    private val floatingEntrance = object : IFloatingEntranceModule {
        // A new FloatingBallShowData is built on each call with a fresh empty ArrayList and false,
        // so changes to the returned list are not seen by the next caller.
        override fun getFloatingShowData(): FloatingBallShowData {
            return FloatingBallShowData(ArrayList(), false)
        }

        override fun activeElement(active: Boolean) {
        }

        override fun addElement(element: FloatingEnterElement) {
        }

        override fun <V> bindBallStatus(view: V, viewBinder: ViewBinder<V, Int>?) {
        }

        override fun <V> bindFloatingShow(v: V, viewBinder: ViewBinder<V, FloatingBallShowData>) {
        }

        // Returns null for any element, since addElement never stores one.
        override fun getElement(element: FloatingEnterElement): FloatingEnterElement? {
            return null
        }

        override fun getExtraInfo(): ILandscapeStatus? {
            return null
        }

        override fun isElementsEmpty(): Boolean {
            return false
        }

        // Both enable flags are getters fixed at false; setMatchCommunityEnable does not change
        // them.
        override val isMatchCommunityEnable: Boolean
            get() = false

        override val isMatchCommunitySwitchEnable: Boolean
            get() = false

        override fun onStart() {
        }

        override fun onStop() {
        }

        override fun register(iLandscapeStatus: ILandscapeStatus) {
        }

        override fun removeElement(element: FloatingEnterElement) {
        }

        override fun replaceElement(element: FloatingEnterElement) {
        }

        override fun setMatchCommunityEnable(isChecked: Boolean) {
        }

        // Both status codes and the show flag are ignored, so bound ball-status views receive
        // nothing.
        override fun setStatus(show: Boolean, statusTrue: Int, statusFalse: Int) {
        }

        override fun <V> unbindBallStatus(view: V) {
        }

        override fun <V> unbindFloatingShow(v: V) {
        }

        override fun unregister(iLandscapeStatus: ILandscapeStatus) {
        }
    }

    /**
     * Community module facet: bubble, topic, label and publish-type queries return null, zero,
     * empty strings or fixed values, and bind, set and reset calls store nothing.
     */
    private val communityModule = object : ICommunityModule {
        override fun setLastDiscoveryBubbleMomentInfo(lMomId: Long) {
        }

        // The discover-tab bubble binder is dropped, so no MomentInfo ever reaches the bound
        // object.
        override fun <V : Any?> bindDiscoverTabBubble(
            obj: V,
            binder: ViewBinder<V, MomentInfo?>?
        ) {
        }

        override fun <V : Any?> unbindDiscoverTabBubble(obj: V) {
        }

        override fun getDiscoverTabBubbleMomentInfo(): MomentInfo? {
            return null
        }

        override fun resetDiscoverTabBubble() {
        }

        override fun <V : Any?> bindDiscoverTabBubbleImmerseVideo(
            obj: V,
            binder: ViewBinder<V, MomentInfo?>?
        ) {
        }

        override fun <V : Any?> unbindDiscoverTabBubbleImmerseVideo(obj: V) {
        }

        override fun getDiscoverTabBubbleImmerseVideoMomentInfo(): MomentInfo? {
            return null
        }

        override fun resetDiscoverTabBubbleImmerseVideo() {
        }

        // Members declared without override are not part of ICommunityModule; they are reachable
        // only inside this class through the private field's anonymous type, not through
        // getCommunityModule.
        fun typeHasTheme(type: Int): Boolean {
            return true
        }

        // Topic, video and phone-push bubble bind calls drop their binders, and their getters
        // return null.
        fun <V : Any?> bindDiscoverTopicBubble(
            obj: V,
            binder: ViewBinder<V, DiscoverTopicBubble?>?
        ) {
        }

        fun <V : Any?> unbindDiscoverTopicBubble(obj: V) {
        }

        fun getDiscoverTopicBubble(): DiscoverTopicBubble? {
            return null
        }

        fun resetDiscoverTopicBubble() {
        }

        override fun resetDiscoverTopicBubbleImmerseVideo() {
        }

        override fun getDiscoverTopicBubbleImmerseVideo(): DiscoverTopicBubble? {
            return null
        }

        fun <V : Any?> bindDiscoverVideoBubble(
            obj: V,
            binder: ViewBinder<V, DiscoverVideoBubble?>?
        ) {
        }

        fun <V : Any?> unbindDiscoverVideoBubble(obj: V) {
        }

        fun getDiscoverVideoBubble(): DiscoverVideoBubble? {
            return null
        }

        fun resetDiscoverVideoBubble() {
        }

        override fun <V : Any?> bindDiscoverHuCheDiscussBubble(
            obj: V,
            binder: ViewBinder<V, HuCheDiscussBubble?>?
        ) {
        }

        override fun <V : Any?> unbindDiscoverHuCheDiscussBubble(obj: V) {
        }

        override fun getHuCheSquareDiscussTabBubble(): HuCheDiscussBubble? {
            return null
        }

        override fun resetHuCheSquareDiscussTabBubble() {
        }

        fun <V : Any?> bindPhonePushNotice(
            obj: V,
            binder: ViewBinder<V, PhonePushNotice?>?
        ) {
        }

        fun <V : Any?> unbindPhonePushNotice(obj: V) {
        }

        fun getPhonePushNotice(): PhonePushNotice? {
            return null
        }

        fun resetPhonePushNotice() {
        }

        // Always null, so RN setup code receives no bubble response to start from.
        override fun getRNInitParams(): GetDiscoverTabBubbleRsp? {
            return null
        }

        override fun resetRNInitParams() {
        }

        fun getVidListString(vidList: MutableList<String>?): String {
            return ""
        }

        override fun getNewHotBubbleString(topicBubble: DiscoverTopicBubble?): String {
            return ""
        }

        // Evaluates 1000 * 8 = 8000, read as milliseconds by its name, so eight seconds.
        fun getBubbleShowMillis(): Long {
            return 1000 * 8
        }

        // The selection is not stored, so bindTopicSelectInfo observers are never notified and
        // reset has nothing to clear.
        override fun setTopicSelectInfo(info: TopicSelectInfo) {
        }

        override fun resetTopicSelectInfo() {
        }

        override fun <V : Any?> bindTopicSelectInfo(v: V, binder: ViewBinder<V, TopicSelectInfo?>?) {
        }

        override fun <V : Any?> unbindTopicSelectInfo(v: V) {
        }

        fun queryDiscoverTabBubble(typeList: ArrayList<Int>?) {
        }

        override fun onStart() {
        }

        override fun onStop() {
        }

        // The label binder is dropped, so reNotifyPublisherLabels has nothing to push to.
        override fun <V> bindPublisherLabels(p0: V, p1: com.duowan.ark.bind.ViewBinder<V, ArrayList<String>>?) {
        }

        // Maps any string, including null, to 0, and the reverse maps any number to null, so the
        // two do not round-trip.
        override fun convertPublishFromTypeNumber(p0: String?): Int = 0

        override fun convertPublishFromTypeString(p0: Int): String? = null

        // Both label getters return null even after setPublisherLabels or setRecommendLabels,
        // which keep nothing.
        override fun getPublisherLabels(): ArrayList<String>? = null

        override fun getRecommendLabels(): ArrayList<String>? = null

        override fun reNotifyPublisherLabels() {
        }

        override fun resetPublisherLabels() {
        }

        override fun resetRecommendLabels() {
        }

        override fun setPublisherLabels(p0: ArrayList<String>) {
        }

        override fun setRecommendLabels(p0: ArrayList<String>?) {
        }

        override fun <V> unbindPublisherLabels(p0: V) {
        }
    }

    /**
     * A new ICalendar object is created on each call; both insert and remove return 0 without
     * touching any calendar.
     */
    override fun getCalendar(): ICalendar {
        return object : ICalendar{
            override fun insertCalendar(title: String, subTitle: String, startTime: Long, endTime: Long): Int {
                return 0
            }

            override fun removeCalendar(title: String, subtitle: String, startTime: Long): Int {
                return 0
            }

            override fun onStart() {

            }

            override fun onStop() {

            }

        }
    }

    /**
     * Each facet getter returns the instance held in its field, so identity checks across calls
     * succeed.
     */
    override fun getMatchCommunityModule(): IMatchCommunityModule {
        return module
    }

    override fun getMatchCommunityUI(): IMatchCommunityUI {
        return ui
    }

    override fun getFloatingEntranceModule(): IFloatingEntranceModule {
        return floatingEntrance
    }

    override fun getCommunityUI(): ICommunityUI {
        return communityUi
    }

    override fun getCommunityModule(): ICommunityModule {
        return communityModule
    }

    override fun getLiveMatchUI(): ILiveMatchUI {
        return liveMatchUI
    }

    override fun getLiveMatchModule(): ILiveMatchModule {
        return liveMatchModule
    }

    /**
     * A new object is built on each call, so values written to selectedTabId, insertMomId or
     * cardListScrollTop on one returned instance are lost the next time this getter runs.
     */
    override fun getHuCheSquareModule(): IHuCheSquareModule {
        return object : IHuCheSquareModule{
            /**
             * Returns -1 on every call.
             */
            override fun getNoNeedDestroyPosition(): Int {
                return -1
            }

            override fun useHuCheSquare(): Boolean {
                return false
            }

            /**
             * Tab, favor-content and selection-window requests never invoke their
             * ICommunityCallBack, so callers waiting on a response get none.
             */
            override fun getHuCheSquareTab(callback: ICommunityCallBack<GetHuCheSquareTabRsp>?) {

            }

            override fun onStart() {

            }

            override fun onStop() {

            }
        
            override fun getHuCheFavorContent(callback: ICommunityCallBack<com.duowan.HUYA.GetUserFavorListRsp>?) {
            }

            override fun getFavorSelectionWindow(callback: ICommunityCallBack<com.duowan.HUYA.GetFavorSelectionWindowRsp>?) {
            }

            override fun setHuCheFavorContent(favorContentList: List<com.duowan.HUYA.FavorContent>, callback: ICommunityCallBack<com.duowan.HUYA.SetUserFavorListRsp>?) {
            }

            /**
             * A plain backing field starting at 0; bindSelectedTabId registers no observer, so
             * assignments are not broadcast, and resetSelectedTabId leaves the value as it is.
             */
            override var selectedTabId: Int = 0

            override fun <V> bindInsertMomId(v: V, viewBinder: ViewBinder<V, Long>) {
            }

            override fun <V> unbindInsertMomId(v: V) {
            }

            /**
             * Starts at 0L; bind and reset calls leave it and any view untouched.
             */
            override var insertMomId: Long = 0L

            override fun bindSelectedTabId(observer: DependencyProperty.Observer<Int>) {
            }

            override fun unbindSelectedTabId(observer: DependencyProperty.Observer<Int>) {
            }

            override fun resetInsertMomId() {
            }

            override fun <V> bindCardListScrollTop(v: V, viewBinder: ViewBinder<V, Boolean>) {
            }

            override fun <V> unbindCardListScrollTop(v: V) {
            }

            /**
             * Starts false and changes only by direct assignment on the same instance.
             */
            override var cardListScrollTop: Boolean = false

            override fun resetCardListScrollTop() {
            }

            override fun resetSelectedTabId() {
            }
    }
    }

    /**
     * The listener is never called, so no live-record response arrives.
     */
    override fun checkLiveRecord(onResponseListener: IMatchCommunity.OnResponseListener<GetPCLiveRecordRsp>?) {

    }

    /**
     * Builds a new vote module per call; neither request runs, and the DataCallback, required
     * non-null for voting, is still never invoked.
     */
    override fun getCommunityVoteModule(): ICommunityVoteModule {
        return object : ICommunityVoteModule{
            override fun voteMomentAndCheckStat(sVoteId: String?, sOptionId: String?, callBack: DataCallback<MomentVoteAndCheckStatRsp>) {

            }

            override fun getMomentVoteDetail(sVoteId: String?, callBack: DataCallback<GetMomentVoteDetailRsp>?) {

            }

            override fun onStart() {

            }

            override fun onStop() {

            }
        }
    }

    /**
     * Neither the request nor the response listener is used.
     */
    override fun getMomentOriginData(p0: com.duowan.HUYA.GetMomentOriginDataReq?, p1: com.duowan.kiwi.matchcommunity.api.IMatchCommunity.OnResponseListener<com.duowan.HUYA.GetMomentOriginDataRsp>?) {
    }

    /**
     * The two getPostMomentExtData overloads differ only by request type; neither sends it or
     * answers its listener.
     */
    override fun getPostMomentExtData(p0: com.duowan.HUYA.GetPostMomentExtDataReq?, p1: com.duowan.kiwi.matchcommunity.api.IMatchCommunity.OnResponseListener<com.duowan.HUYA.GetPostMomentExtDataRsp>?) {
    }

    override fun getPostMomentExtData(p0: com.duowan.HUYAVIDEO.GetMomentPostTemplateConfigReq?, p1: com.duowan.kiwi.matchcommunity.api.IMatchCommunity.OnResponseListener<com.duowan.HUYAVIDEO.GetMomentPostTemplateConfigRsp>?) {
    }

    /**
     * Topic search ignores the request and never answers the listener.
     */
    override fun getPostMomentTopicSearch(p0: com.duowan.HUYA.GetPostMomentTopicSearchReq?, p1: com.duowan.kiwi.matchcommunity.api.IMatchCommunity.OnResponseListener<com.duowan.HUYA.GetPostMomentTopicSearchRsp>?) {
    }
}
