/*
 * Dialog with a dismiss button and a button that closes the interaction panel and opens the fans
 * badge page. It reuses the fans-level layout but fills only the buttons and the FansLabelView.
 * Once its view exists it binds to the badge module, and each badge update redraws the label. The
 * label uses the badge's super-fans variety status and the fans level from the GoTV module.
 * onDestroyView unbinds; getInstance reuses a fragment already under TAG, and show ignores calls
 * while it is added or visible.
 */
package com.duowan.kiwi.gotv.impl.barragemode.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.core.CloseInteractionPanelEvent
import app.core.ServiceCenter2
import com.duowan.HUYA.BadgeItemRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.badge.view.FansLabelView
import com.duowan.kiwi.badge.view.utils.SuperFansUtil
import com.duowan.kiwi.common.event.BadgeEvent
import com.duowan.kiwi.gotv.api.IGoTVComponent

/**
 * 开通超级粉丝页拦截弹窗
 */
class GoTVSuperFansNotReachFragment : BaseDialogFragment() {
    var mConfirmBtn: View? = null
    var mLevelUpBtn: View? = null
    var mFansLabelView: FansLabelView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The minimum-level text view in this shared layout is never looked up here, so it keeps
        // whatever the layout defines.
        val rootView = inflater.inflate(R.layout.fragment_gotv_fans_levelnot_reach, container)
        initView(rootView)
        return rootView
    }
    private fun findView(rootView: View?) {
        mConfirmBtn = rootView?.findViewById(R.id.tv_confirm)
        mLevelUpBtn = rootView?.findViewById(R.id.tv_level_up)
        mFansLabelView = rootView?.findViewById(R.id.video_fans_label_view)
    }
    private fun initListener() {
        mConfirmBtn?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mLevelUpBtn?.setOnClickListener {
            dismissAllowingStateLoss()
            openSuperFansPage()
        }
    }
    private fun initView(rootView: View) {
        findView(rootView)
        initListener()
    }
    private fun openSuperFansPage() {
        ArkUtils.send(CloseInteractionPanelEvent(TAG))
        // Both flags of OpenFansBadgeFragment are passed as true; the close event with TAG goes
        // out first.
        ArkUtils.send(BadgeEvent.OpenFansBadgeFragment(true,true))
    }

    private fun updateFansLabelView() {
        // If no badge item is available yet, the label is left untouched.
        val badgeItem: BadgeItemRsp = ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.badgeItem ?: return
        // The variety status is derived from the badge's external data and is passed together with
        // a leading 2. The level dialog passes zeros in those places.
        val iVarietyFansMedalStatus: Int = SuperFansUtil.getFansVariety(badgeItem.tExternal)
        // The level number comes from onTVUserInfoRsp in the GoTV module, not from the badge item
        // or from arguments.
        val iFansLevel = ServiceCenter2.getService(IGoTVComponent::class.java).module.onTVUserInfoRsp.iFansLevel
        mFansLabelView?.setText(
            2,
            iVarietyFansMedalStatus,
            0,
            badgeItem.lBadgeId,
            badgeItem.iBadgeType,
            badgeItem.sBadgeName ?: "",
            iFansLevel,
            FansLabelView.FansLabelType.NORMAL,
            badgeItem.tExternal
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound once the view exists and released in onDestroyView. The binder ignores its
        // arguments and reads the badge item again.
        ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.bindBadgeItem(
            this@GoTVSuperFansNotReachFragment, object : ViewBinder<GoTVSuperFansNotReachFragment?, BadgeItemRsp?>() {
                override fun bindView(
                    view: GoTVSuperFansNotReachFragment?,
                    vo: BadgeItemRsp?
                ): Boolean {
                    updateFansLabelView()
                    return false
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.unbindBadgeItem(this)
    }

    fun show(manager: FragmentManager?) {
        try {
            // Repeated calls on an instance reused by getInstance return here instead of adding it
            // twice.
            if (isAdded || isVisible) {
                return
            }
            if (manager != null) {
                show(manager, TAG)
            }
        } catch (e: Exception) {
            // Exceptions from FragmentManager are swallowed and logged only in debug builds.
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "show is failed: $e")
            }
        }
    }
    companion object {
        const val TAG: String = "GoTVSuperFansNotReachFragment"
        /**
         * Returns the fragment already registered under TAG if there is one, otherwise a new
         * instance.
         */
        fun getInstance(manager: FragmentManager): GoTVSuperFansNotReachFragment {
            return (manager.findFragmentByTag(TAG) as GoTVSuperFansNotReachFragment? ?: GoTVSuperFansNotReachFragment())
        }
    }
}
