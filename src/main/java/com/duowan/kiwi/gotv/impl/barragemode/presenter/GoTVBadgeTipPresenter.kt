/*
 * Drives the badge tip view from GoTV state: on resume it binds three streams of the GoTV module
 * (user info, partic value and UI theme data) and pushes each update into the view, and on pause
 * it unbinds all three. The cached mPartic is shared by the guide text and the click handler, so
 * both take the same branch. Partic 0 or 1 leads to the badge path, whose text also needs the
 * current anchor's badge to have a nonzero id. Partic 3 leads to the super fans page. Any other
 * value gives empty text and a click that does nothing.
 */
package com.duowan.kiwi.gotv.impl.barragemode.presenter

import app.core.BaseLifeCycleComponent
import app.core.CloseInteractionPanelEvent
import app.core.ServiceCenter2
import app.core.SuperFanReporter
import com.duowan.HUYA.OnTVUserInfoRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.common.event.BadgeEvent
import com.duowan.kiwi.gotv.api.IGoTVComponent
import com.duowan.kiwi.gotv.impl.common.utils.GoTVStateChecker
import com.duowan.kiwi.gotv.impl.common.view.IGoTVBadgeTipView
import com.duowan.kiwi.gotv.impl.util.GoTVGetBadgeUtils
import java.util.HashMap

/**
 * 超级粉丝&粉丝参与栏
 */
class GoTVBadgeTipPresenter(view: IGoTVBadgeTipView) : BaseLifeCycleComponent(){

    /**
     * Last partic value received; while it is still null, getGuideText returns empty text and
     * onClickGuideView does nothing.
     */
    var mPartic : Int? = null

    val mView: IGoTVBadgeTipView = view

    companion object {
        const val TAG = "GoTVBadgeTipPresenter"
    }

    private fun bindValues() {

        ServiceCenter2.getService(IGoTVComponent::class.java).module.bindOnTVUserInfoRsp(
                this,
                object : ViewBinder<GoTVBadgeTipPresenter, OnTVUserInfoRsp>() {
                    override fun bindView(view: GoTVBadgeTipPresenter?, rsp: OnTVUserInfoRsp?): Boolean {
                        updateTextVisibility(rsp)
                        return false
                    }
                }
        )

        ServiceCenter2.getService(IGoTVComponent::class.java).module.bindPartic(
                this,
                object : ViewBinder<GoTVBadgeTipPresenter, Int>() {
                    override fun bindView(view: GoTVBadgeTipPresenter?, newPartic: Int?): Boolean {
                        // Only a changed value rebuilds the guide text, so receiving 1 and then 1
                        // again leaves the view untouched and does not re-read the badge state.
                        if (mPartic != newPartic) {
                            mPartic = newPartic
                            mView.updateGuideText(getGuideText())
                        }
                        return false
                    }
                }
        )

        ServiceCenter2.getService(IGoTVComponent::class.java).module.bindUIData(
                this,
                object : ViewBinder<GoTVBadgeTipPresenter, HashMap<String, String>>(){
                    override fun bindView(presenter: GoTVBadgeTipPresenter?, goTVShowUIInfo: HashMap<String, String>?): Boolean {
                        mView.onUiThemeChanged(goTVShowUIInfo)
                        return false
                    }
                }
        )
    }
    /**
     * 获取当前的引导文案
     */
    private fun getGuideText(): String {
        // Starts empty, so partic 0 or 1 without an enabled anchor badge, and any value other than
        // 0, 1 or 3, both yield an empty string.
        var result = ""
        val fansPartic = mPartic == 0 || mPartic == 1
        if (fansPartic) {
            if (isCurrentAnchorBadgeEnable()) {
                result = BaseApp.gContext.resources.getString(2131822086)
            }
        } else if (mPartic == 3) {
            result = BaseApp.gContext.resources.getString(2131822087)
        }
        return result
    }

    /**
     * 当前主播是否开启了徽章
     */
    private fun isCurrentAnchorBadgeEnable(): Boolean {
        val badge = ServiceCenter2.getService(IBadgeComponent::class.java)
                .badgeModule.getBadgeItem()
        // A missing badge item, or one whose id is 0, counts as not enabled.
        return badge != null && badge.lBadgeId != 0L
    }

    fun onClickGuideView() {
        val fansPartic =
            mPartic == 0 || mPartic == 1
        if (fansPartic) {
            GoTVGetBadgeUtils.tryGetBadge(mView.getContext())
        } else if (mPartic == 3) {
            openSuperFansPage()
        }
    }


    private fun openSuperFansPage() {
        // Stops before reporting or sending any event when the state checker rejects the view's
        // context.
        if (!GoTVStateChecker.instance.isStateValid(mView.getContext())) {
            return
        }
        SuperFanReporter.reportBecomeSuperFan()
        // The close event, tagged with this class's TAG, is sent before the event that opens the
        // fans badge fragment.
        ArkUtils.send(CloseInteractionPanelEvent(TAG))
        ArkUtils.send(BadgeEvent.OpenFansBadgeFragment(true))
    }


    private fun unbindValues() {

        ServiceCenter2.getService(IGoTVComponent::class.java).module.unbindOnTVUserInfoRsp(this)

        ServiceCenter2.getService(IGoTVComponent::class.java).module.unbindPartic(this)

        ServiceCenter2.getService(IGoTVComponent::class.java).module.unbindUIData(this)
    }

    override fun onResume(){
        super.onResume()
        // Binding on resume and unbinding on pause keeps the three subscriptions active only while
        // the component is resumed.
        bindValues()
    }

    override fun onPause() {
        super.onPause()
        unbindValues()
    }



    private fun updateTextVisibility(rsp: OnTVUserInfoRsp?) {
        // A null response leaves both the guide text and the badge container as they were.
        if (rsp == null) {
            return
        }
        // An iFansLevel above 0 counts as already holding a badge; for example, level 3 hides the
        // guide text and shows the container, while level 0 shows the text and hides the
        // container.
        val hasBadge = rsp.iFansLevel > 0
        mView.updateGuideTextVisibility(!hasBadge)
        mView.updateBadgeContainer(hasBadge, rsp)
    }
}
