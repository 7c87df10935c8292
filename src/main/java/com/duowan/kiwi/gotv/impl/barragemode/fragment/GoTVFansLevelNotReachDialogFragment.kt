/*
 * Dialog that shows the required minimum fans level, taken from its arguments, in a text view and
 * in a FansLabelView. It offers a dismiss button and a level-up button. onCreateView finds the
 * views, wires the clicks and sets the level text. onViewCreated then binds to the badge module so
 * every badge update redraws the label, and onDestroyView unbinds. getInstance reuses a fragment
 * already registered under TAG, and show will not add it twice.
 */
package com.duowan.kiwi.gotv.impl.barragemode.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.core.CloseInteractionPanelEvent
import app.core.ServiceCenter2
import com.duowan.HUYA.BadgeItemRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.badge.view.FansLabelView
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.props.api.events.PropsEvents

/**
 * 粉丝牌等级不足未开通去使用弹窗
 */
class GoTVFansLevelNotReachDialogFragment : BaseDialogFragment() {
    /**
     * View references set by findView; each stays null if the layout lacks the id, and the ?.
     * calls then skip it.
     */
    var mTvMinLevel: TextView? = null
    var mConfirmBtn: View? = null
    var mLevelUpBtn: View? = null
    var mFansLabelView: FansLabelView? = null

    /**
     * Required level; it is 1 until updateMinLevel reads the argument, and the badge label uses it
     * as well.
     */
    var mMinFansLevel: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_gotv_fans_levelnot_reach, container)
        initView(rootView)
        return rootView
    }
    private fun findView(rootView: View?) {
        mTvMinLevel = rootView?.findViewById(R.id.tv_minimum_level)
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
            openPropertyPanel()
        }
    }
    /**
     * Views must be found before listeners and text are applied. updateMinLevel also sets
     * mMinFansLevel before the badge binding in onViewCreated draws the label.
     */
    private fun initView(rootView: View) {
        findView(rootView)
        initListener()
        updateMinLevel()
    }
    private fun openPropertyPanel() {
        // The CloseInteractionPanelEvent with TAG is sent before the open event, so receivers can tell which
        // dialog sent the request.
        ArkUtils.send(CloseInteractionPanelEvent(TAG))
        // The open event carries whether the current live room is a mobile live room.
        ArkUtils.send(PropsEvents.OpenPropertyPage(ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isMobileLiveRoom))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is tied to this fragment and released in onDestroyView. The binder ignores
        // its arguments and reads the badge item from the module again.
        ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.bindBadgeItem(
            this@GoTVFansLevelNotReachDialogFragment, object : ViewBinder<GoTVFansLevelNotReachDialogFragment?, BadgeItemRsp?>() {
                override fun bindView(
                    view: GoTVFansLevelNotReachDialogFragment?,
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
    private fun updateFansLabelView() {
        // If no badge item is available yet, this returns early and leaves the label as it was.
        val badgeItem: BadgeItemRsp = ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.badgeItem ?: return

        // The badge id, type, name and external data come from the badge item, while the number
        // passed is mMinFansLevel; a null name becomes an empty string.
        mFansLabelView?.setText(
            0,
            0,
            0,
            badgeItem.lBadgeId,
            badgeItem.iBadgeType,
            badgeItem.sBadgeName ?: "",
            mMinFansLevel,
            FansLabelView.FansLabelType.NORMAL,
            badgeItem.tExternal
        )
    }

    private fun updateMinLevel() {
        // A missing arguments Bundle yields 1. A Bundle without the key yields Bundle.getInt's
        // default of 0, not 1.
        mMinFansLevel = arguments?.getInt(KEY_MIN_FANS_LEVEL) ?: 1
        mTvMinLevel?.text = BaseApp.gContext.resources.getString(R.string.gotv_barrage_mode_fans_level_limit, mMinFansLevel)
    }

    fun show(manager: FragmentManager?) {
        try {
            // Repeated calls on an instance reused by getInstance return here instead of adding
            // the fragment again.
            if (isAdded || isVisible) {
                return
            }
            if (manager != null) {
                show(manager, TAG)
            }
        } catch (e: Exception) {
            // Exceptions from FragmentManager, for example showing after the state has been saved,
            // are swallowed and logged only in debug builds.
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "show is failed: $e")
            }
        }
    }
    companion object {
        const val TAG: String = "GoTVFansLevelNotReachDialogFragment"
        /**
         * Argument key that should hold the required level before show; updateMinLevel reads it.
         */
        val KEY_MIN_FANS_LEVEL: String = "minFansLevel"
        /**
         * A fragment already registered under TAG is returned with its existing arguments;
         * otherwise a new one is created with no arguments.
         */
        fun getInstance(manager: FragmentManager): GoTVFansLevelNotReachDialogFragment {
            return (manager.findFragmentByTag(TAG) as GoTVFansLevelNotReachDialogFragment? ?: GoTVFansLevelNotReachDialogFragment())
        }
    }
}
