/*
 * Drives a scrolling personal page. Pull-to-refresh stretches a header image as it is dragged, and
 * a title-bar background fades in as the scroll view moves. The user's nickname and avatar are
 * bound from the user-info service, with this instance as the binding key. The caller performs the
 * refresh and receives a callback that ends the refresh animation. onDestroyView must follow
 * onViewCreated to drop the bindings, since the binders hold on to root.
 */
package com.dallevex.pitaya.my.my.ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import app.core.ServiceCenter2

import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.ui.widget.CircleImageView
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import app.core.SimpleMultiPurposeListener
import app.core.CacheContract
import app.core.RefreshLayoutControl

class PitayaMyScrollUi {

    fun onDestroyView() {
        // Unbinds by the same key used in onViewCreated, so later name or avatar changes no longer
        // touch the old view.
        ServiceCenter2.getService(IUserInfoModule::class.java).unBindNickName(this)
        ServiceCenter2.getService(IUserInfoModule::class.java).unPortraitUrl(this)

    }

    fun onViewCreated(root: View, onRefresh: (onFinish: () -> Unit) -> Unit) {
        root.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).apply {
            setRefreshHeader(
                    PitayaRefreshHeader(root.getContext()),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (80 * Resources.getSystem().displayMetrics.density).toInt())
            setEnableLoadMore(false)
            // The content stays in place while the header is dragged; the drag is shown by
            // stretching ivHeader instead.
            setEnableHeaderTranslationContent(false)
            setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                // Captured once when the listener is made. Each move sets the height to the
                // original plus the offset, e.g. 300 + 120 = 420 px, and an offset back to 0
                // restores it.
                var originHeight = root.findViewById<ImageView>(R.id.ivHeader).layoutParams.height

                override fun onHeaderMoving(
                        header: CacheContract?,
                        isDragging: Boolean,
                        percent: Float,
                        offset: Int,
                        headerHeight: Int,
                        maxDragHeight: Int
                ) {
                    root.findViewById<ImageView>(R.id.ivHeader).layoutParams = root.findViewById<ImageView>(R.id.ivHeader).layoutParams.apply {
                        height = originHeight + offset
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayoutControl) {
                    // finishRefresh runs only when the caller invokes the passed callback; until
                    // then the refresh indicator stays.
                    onRefresh.invoke {
                        refreshLayout.finishRefresh()
                    }
                }
            })
        }

        val minDp = (32 * Resources.getSystem().displayMetrics.density).toInt()
        val maxDp =  (54 * Resources.getSystem().displayMetrics.density).toInt()
        val min = minDp
        // max is 32dp + 54dp, not 54dp. At density 2, min is 64 and max is 172, so scrollY 118
        // gives alpha (118 - 64) / 108 = 0.5.
        val max = min + maxDp
        // 标题栏背景在 min 与 max 之间随滚动渐显
        root.findViewById<ScrollView>(R.id.scrollView).setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY < min) {
                root.findViewById<View>(R.id.bg_top_title).alpha = 0f
            } else if (scrollY > max) {
                root.findViewById<View>(R.id.bg_top_title).alpha = 1f
            } else {
                // The outer branches clamp scrollY, so this alpha always stays between 0 and 1.
                root.findViewById<View>(R.id.bg_top_title).alpha = (scrollY - min) * 1f / (max - min)
            }
        }

        // Each update replaces tv_name's text with the bound name, which may be null.
        ServiceCenter2.getService(IUserInfoModule::class.java).bindNickName(this, object : ViewBinder<PitayaMyScrollUi, String>() {
            override fun bindView(view: PitayaMyScrollUi, name: String?): Boolean {
                root.findViewById<TextView>(R.id.tv_name).text = name
                return false
            }
        })

        ServiceCenter2.getService(IUserInfoModule::class.java).bindPortraitUrl(this, object : ViewBinder<PitayaMyScrollUi, String>() {
            override fun bindView(view: PitayaMyScrollUi, url: String?): Boolean {
                root.findViewById<CircleImageView>(R.id.iv_avatar).setImageURI(url)
                return false
            }
        })
    }
}
