/*
 * Shows a mini-app popup's content inside a passage item. The constructor inflates this view's
 * layout, then, via the main thread, detaches the popup's content container from its current
 * parent and adds it full size to this view's frame container. resetToNormal moves that content
 * back into the popup's root container, and setContentVisible shows it again. initView works on
 * the constructor argument, while resetToNormal and setContentVisible read mPopupFragment, so
 * reassigning that field changes which popup they act on. The callback registered on the popup's
 * lifecycle removes this view through HYExtRightButtonModeManager.
 */
package com.dallevex.kiwi.hyext.delegate.api

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.duowan.kiwi.passage.api.view.AbsPassageItemView
import com.duowan.kiwi.passage.api.view.IPassageContainer
import com.duowan.ark.util.thread.ThreadUtils
import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment

/**
 * @Description :　小程序 ， 导流 view
 */
class MiniAppPassageItemView(
    passageContainer: IPassageContainer,
    popupFragment: MiniAppPopupFragment
) : AbsPassageItemView(passageContainer) {

    var mPopupFragment: MiniAppPopupFragment = popupFragment
    var mPassageContainer: IPassageContainer = passageContainer

    /**
     * Assigned only in initView; reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPopupFragmentContainer: FrameLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.view_miniapp_passage, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Passed to ThreadUtils.runOnMainThread because initView detaches and attaches views,
        // which belongs on the UI thread.
        ThreadUtils.runOnMainThread { initView(popupFragment) }
    }

    private fun initView(popupFragment: MiniAppPopupFragment) {
        mPopupFragmentContainer = findViewById(R.id.popup_fragment_container)
        popupFragment.setPosition(
            0, 0, false, 0
        )
        popupFragment.setSize(52, 60)//52 60
        // A content container is moved only when it is non-null and currently has a ViewGroup
        // parent; otherwise nothing is attached here and its visibility is not touched.
        if (popupFragment.contentContainer != null && popupFragment.contentContainer!!.parent is ViewGroup) {
            (popupFragment.contentContainer!!.parent as ViewGroup).removeView(popupFragment.contentContainer)
            // The content fills the frame container in both directions, and its visibility and
            // alpha are then set so it is shown even if the popup had hidden or faded it.
            mPopupFragmentContainer.addView(
                popupFragment.contentContainer,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            popupFragment.contentContainer!!.visibility = View.VISIBLE
            popupFragment.contentContainer!!.alpha = 1f
        }
        popupFragment.registerLifecycleListener {
            HYExtRightButtonModeManager.instance().removeExtRightButton(this@MiniAppPassageItemView)
        }
    }

    override fun onCreate() {

    }

    override fun onDestroy() {

    }

    // 恢复到正常模式
     fun resetToNormal() {
        // Detaches the content from whatever parent holds it now, normally the frame container it
        // was moved into by initView.
        if (mPopupFragment.contentContainer != null && mPopupFragment.contentContainer!!.parent is ViewGroup) {
            (mPopupFragment.contentContainer!!.parent as ViewGroup).removeView(mPopupFragment.contentContainer)
        }
        if (mPopupFragment.contentContainer != null) {
            // The content goes back at index 0, under the popup's other views, keeping the
            // layout params it had here; nothing is added if rootContainer is null.
            mPopupFragment.rootContainer?.addView(mPopupFragment.contentContainer, 0)
        }
    }

     fun setContentVisible() {
        if (mPopupFragment.contentContainer != null) {
            mPopupFragment.contentContainer!!.visibility = View.VISIBLE
        }
    }
}
