/*
 * Shows the motorcade entry on the map as a view. It inflates its layout, shows the latest
 * gather's name and icon, and picks a button image and a red-dot badge from the list count and the
 * gather status. A MotorcadeMapLogic created with the view binds module data in onCreate and
 * unbinds it in onDestroy. While bound, it calls back into handleLatestMotorcadeGather, updateUI,
 * setViewDismiss and onMotorcadeResponseSuccess. The view stores no gather data itself: updateUI
 * and the response handler read the latest gather info from the motorcade component on each call.
 */
package com.duowan.kiwi.motorcade.impl.motorcade

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.MotorcadeGatherDetail
import com.duowan.HUYA.ResponseMotorcadeGatheringRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.motorcade.api.IMotorcadeComponent
import com.duowan.kiwi.motorcade.impl.R
import com.duowan.kiwi.motorcade.impl.fragment.MotorcadeJoinDialogFragment
import com.duowan.kiwi.passage.api.view.AbsPassageItemView
import com.duowan.kiwi.passage.api.view.IPassageContainer
import com.duowan.kiwi.ui.widget.DotView
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.FP
import app.core.AppUtils3
import app.core.ServiceCenter2

/**
 * 车队显示在地图上的入口
 */
class MotorcadeMap(passageContainer: IPassageContainer) :
    AbsPassageItemView(passageContainer) {

    /**
     * Declared before init, so the logic is built, and sets its click listener on this view,
     * before the layout is inflated; the activity is resolved from the container's context and may
     * be null.
     */
    private val mMotorcadeMapLogic = MotorcadeMapLogic(AppUtils3.getActivity(passageContainer.getContext()), this)
    /**
     * Asked of the component once, on the first setViewVisible call, and cached for the life of
     * this view, so later changes in the component's answer are not seen.
     */
    private val canMotorcadeVisible: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IMotorcadeComponent::class.java).getUI().canMotorcadeMapVisible()
    }

    /**
     * Last count passed to updateUI; it drives the red-dot badge.
     */
    private var mCurrentListCount = 0

    // 背景
    private var mMotorcadeMapBackground: SimpleDraweeView? = null
    // 文案背景
    private var mMotorcadeMapButton: SimpleDraweeView? = null
    // 文案
    private var mMotorcadeMapName: TextView? = null
    // 小红点
    private var mMotorcadeRedDot: DotView? = null

    init {
        LayoutInflater.from(passageContainer.getContext()).inflate(R.layout.motorcade_map_view, this)
        // Fills the container in both directions.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initView()
    }

    private fun initView() {
        mMotorcadeMapBackground = this.findViewById(R.id.motorcade_map_background)
        mMotorcadeMapButton = this.findViewById(R.id.motorcade_map_button)
        mMotorcadeMapName = this.findViewById(R.id.motorcade_map_name)
        mMotorcadeRedDot = this.findViewById(R.id.motorcade_list_dot)
    }

    /**
     * Called only when the list is non-empty; when the component disallows the map entry, the view
     * stays GONE even with gatherings present.
     */
    private fun setViewVisible() {
        val visibility = if (canMotorcadeVisible) VISIBLE else GONE
        setVisibility(visibility)
    }

    fun setViewDismiss() {
        setVisibility(GONE)
    }

    /**
     * 处理最新的车队集结信息
     */
    fun handleLatestMotorcadeGather(notice: MotorcadeGatherDetail) {
        KLog.info(TAG, "[handleLatestMotorcadeGather] current motorcade notice = $notice")
        val motorcadeName = SpannableStringBuilder()
        if (notice.tFlag != null) {
            val name = notice.tFlag?.sName
            if (name != null) {
                // Lays the name out vertically: each character is followed by a newline, so "AB"
                // becomes "A\nB\n". A null tFlag or null sName leaves the label empty.
                var index = 0
                while (index < name.length) {
                    motorcadeName.append(name[index]).append("\n")
                    ++index
                }
            }
        }
        mMotorcadeMapName?.text = motorcadeName.toString()
        // The background is replaced only when sAppIcon is non-empty; otherwise the previous image
        // stays.
        if (!FP.empty(notice.sAppIcon)) {
            ImageLoader.getInstance().displayImage(notice.sAppIcon, mMotorcadeMapBackground)
        }
    }

    override fun onCreate() {
        mMotorcadeMapLogic.onAttach()
    }

    override fun onDestroy() {
        mMotorcadeMapLogic.onDetach()
    }

    fun onMotorcadeResponseSuccess(rsp: ResponseMotorcadeGatheringRsp?) {
        // A null rsp falls to the else branch, where the null sErrMsg means nothing is shown; code
        // 0 takes no action here.
        when(rsp?.iRetCode) {
            0 -> {

            }

            // For code 905 the join dialog opens only when the activity is alive, is a
            // FragmentActivity and the module still has latest gather info; every other path shows
            // the server's sErrMsg as a toast if it is non-empty.
            905 -> {
                val activity = AppUtils3.getActivity(passageContainer.getContext())
                if (activity == null || activity.isFinishing) {
                    KLog.error(TAG, "onMotorcadeResponseSuccess activity invalid")
                    val toastMsg = rsp?.sErrMsg
                    if (toastMsg != null) {
                        if (!FP.empty(toastMsg)) {
                            ToastUtil.showToast(toastMsg)
                        }
                    }
                } else {
                    val motorcadeGatherInfo = ServiceCenter2.getService(IMotorcadeComponent::class.java).getModule().getLatestMotorcadeGatherInfo()
                    if (motorcadeGatherInfo != null && activity is FragmentActivity) {
                        MotorcadeJoinDialogFragment.showFragment(activity.supportFragmentManager, motorcadeGatherInfo)
                    } else {
                        val toastMsg = rsp?.sErrMsg
                        if (toastMsg != null) {
                            if (!FP.empty(toastMsg)) {
                                ToastUtil.showToast(toastMsg)
                            }
                        }
                    }
                }
            }

            else -> {
                val toastMsg = rsp?.sErrMsg
                if (toastMsg != null) {
                    if (!FP.empty(toastMsg)) {
                        ToastUtil.showToast(toastMsg)
                    }
                }
            }
        }
    }

    /**
     * 更新界面
     */
    fun updateUI(hasResponse: Boolean, listCount: Int) {
        mCurrentListCount = listCount
        val motorcadeGatherInfo = ServiceCenter2.getService(IMotorcadeComponent::class.java)
            .getModule()
            .getLatestMotorcadeGatherInfo()
        // With no gather info, role -1 and status 0 lead to the default image in every branch.
        val role = motorcadeGatherInfo?.iUserRole ?: -1
        val status = motorcadeGatherInfo?.iStatus ?: 0
        val isOwnerOrSuperPresenter = (role == 1 || role == 2)
        val resId: Int

        // There are three cases. No gatherings hides the view. Exactly one picks the image from
        // status: status 1 with hasResponse false gives the respond image, and status 4 gives the
        // owner image only for role 1 or 2. Two or more show the list image.
        if (listCount <= 0) {
            setViewDismiss()
            resId = R.drawable.motorcade_map_button_default
        } else {
            if (listCount == 1) {
                setViewVisible()
                resId = when(status) {
                    1 -> {
                        if (hasResponse) {
                            R.drawable.motorcade_map_button_responded
                        } else {
                            R.drawable.motorcade_map_button_respond
                        }
                    }

                    3,
                    4,
                    5 -> {
                        if (isOwnerOrSuperPresenter) {
                            R.drawable.motorcade_map_button_owner
                        } else {
                            R.drawable.motorcade_map_button_default
                        }
                    }

                    6 -> {
                        R.drawable.motorcade_map_button_pause_end
                    }
                    else -> {
                        R.drawable.motorcade_map_button_default
                    }
                }
            } else {
                setViewVisible()
                resId = R.drawable.motorcade_map_button_list
            }
        }

        // Set even when the view is dismissed, so the next time it is shown it starts from the
        // default image.
        mMotorcadeMapButton?.setImageResource(resId)

        // 小红点
        mMotorcadeRedDot?.apply {
            // The badge shows only for two or more gatherings and displays the count, so 3 shows
            // "3"; for 0 or 1 it is hidden, but its text is still updated.
            val brush = (mCurrentListCount > 1)
            setShouldShow(brush)
            visibility = if (brush) View.VISIBLE else View.GONE
            setText(mCurrentListCount.toString())
        }
    }

    companion object {
        const val TAG = "MotorcadeMap"
    }
}
