/*
 * Runs a remote query for quick-entrance items, shows the first item as a clickable icon, and can
 * attach a tips banner that slides in once while a list scrolls. A caller gets a
 * QuickEntranceBuilder from newEntrance, sets the skill item, source type, tips stub and scroll
 * target, then calls into. into runs the query, then shows or hides the icon and registers a
 * scroll listener. That listener dims the icon and tips while dragging, and asks QuickEntranceTips
 * to inflate the banner once the visible range reaches a configured index. The view model keeps
 * only the latest binding in tasks and disposes it when cleared or when into runs again.
 */
package com.dallevex.pitaya.accompany.quickentrance

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.util.Base64
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.FloatRange
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import app.core.Disposable
import app.core.DisposeCallback
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.HUYA.ACQuickEntranceItem
import com.duowan.HUYA.GetACQuickEntranceListReq
import com.duowan.HUYA.GetACQuickEntranceListRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.ui.utils.onSingleClick
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.accompany.api.domain.MasterSkillItem
import com.dallevex.pitaya.accompany.api.domain.toFilter
import com.dallevex.pitaya.mvp.common.LocalStore
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewVisibleItemRetrieve
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

// 快捷入口
class QuickEntranceViewModel : ViewModel() {

    /**
     * Builds the request from the current user id, the source type's value and the caller's
     * parameter map. A null item list in the response becomes an empty list, so subscribers never
     * receive null.
     */
    private fun queryEntrance(
            param: Map<String, String>,
            srcType: EntSrcType
    ): Single<List<ACQuickEntranceItem>> {
        return sendRequest(
                "pitaya_ui",
                "getACQuickEntranceList",
                GetACQuickEntranceListReq().apply {
                    tId = WupHelper.getUserId()
                    iSourceType = srcType.value
                    mpContext = param
                },
                GetACQuickEntranceListRsp()
        ).map { rsp ->
            rsp.vItem ?: emptyList<ACQuickEntranceItem>()
        }
    }

    /**
     * Holds the composite from the most recent into call, so only one entrance binding is live at
     * a time.
     */
    private var tasks: Disposable? = null

    fun newEntrance() = QuickEntranceBuilder()

    override fun onCleared() {
        super.onCleared()
        // Disposing the composite cancels a pending query and also removes the scroll listener
        // through its dispose callback.
        tasks?.dispose()
    }

    /**
     * Inner class so into can replace the outer tasks. Setters return the builder for chaining and
     * must run before into, which reads the builder's fields when it subscribes and when the
     * response arrives.
     */
    inner class QuickEntranceBuilder internal constructor() {

        internal var skillItem: MasterSkillItem? = null
        private var tipsViewStub: ViewStub? = null
        // 滑动时透明度
        internal var alpha: Float = 1f
        internal var srcType = EntSrcType.MasterList

        fun srcType(srcType: EntSrcType) = apply {
            this.srcType = srcType
        }

        /**
         * Sent as the request context; skillItem adds the skill id under SKILL_ID, e.g. an item
         * with id 42 adds "skillid" to "42".
         */
        internal val queryParam = mutableMapOf<String, String>()

        /**
         * Calling it again overwrites both the stored item and the skill id entry.
         */
        fun skillItem(item: MasterSkillItem) = apply<QuickEntranceBuilder> {
            this.queryParam[SKILL_ID] = item.id.toString()
            this.skillItem = item
        }

        fun tips(tipsViewStub: ViewStub?) = apply {
            this.tipsViewStub = tipsViewStub
        }

        private var recyclerView: RecyclerView? = null

        /**
         * Without a recycler view the icon still shows, but no scroll listener is added, so there
         * is no dimming and no tips banner.
         */
        @Suppress("unused")
        fun scrollWith(
                recyclerView: RecyclerView,
                @FloatRange(from = 0.0, to = 1.0) alpha: Float = 0.5f
        ) = apply {
            this.recyclerView = recyclerView
            this.alpha = alpha
        }

        fun into(imageView: SimpleDraweeView): Disposable {
            // Cancels the previous binding first, so calling into again leaves only one
            // subscription and one scroll listener active.
            tasks?.dispose()
            val qt = CompositeDisposable()
            // Results are observed on the main thread because the callback changes views. Only the
            // first item is used, and an empty list hides the icon.
            qt.add(queryEntrance(queryParam, srcType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ list ->
                        list.firstOrNull()?.also { action ->
                            KLog.info(TAG, "show entrance: $action")
                            ImageLoader.getInstance().displayImage(action.sIcon, imageView)
                            // Shared by the icon and the tips banner, so both open the same route.
                            val onClick: (View) -> Unit = { view: View ->
                                val filter = skillItem?.toFilter()
                                val actionFinal = if (filter == null) {
                                    action.sAction
                                } else {
                                    // The filter's bytes are Base64 encoded with flag 0 (the
                                    // default flags) and appended after "&filter=".
                                    action.sAction + "&filter=" + Base64.encodeToString(filter.toByteArray(), 0)
                                }

                                KLog.info(TAG, "click Action: $actionFinal")
                                KRouterCore.builderFromString(actionFinal).start(view.context)
                            }
                            // Only the icon click reports clickIcon; the tips banner reports its
                            // own click inside QuickEntranceTips.
                            imageView.onSingleClick {
                                onClick(it)
                                QuickEntStatistic.clickIcon(skillItem)
                            }
                            imageView.visibility = View.VISIBLE
                            val listener = QuickEntranceOnScrollListener(skillItem, tipsViewStub, onClick, imageView, alpha)
                            recyclerView?.addOnScrollListener(listener)

                            // Ties listener removal to the same composite, so disposing either the
                            // returned handle or tasks detaches it from the recycler view.
                            qt.add(object : DisposeCallback() {
                                override fun onDispose() {
                                    recyclerView?.removeOnScrollListener(listener)
                                }
                            })
                            QuickEntStatistic.showIcon(queryParam[SKILL_ID])
                        } ?: run { imageView.visibility = View.GONE }
                    }, {
                        // Errors are only logged; the icon's visibility is left as it was.
                        KLog.error(TAG, it)
                    }))
            tasks = qt
            return qt
        }


    }

    /**
     * Inflates a tips banner from the stub at most once. It gates on a stored flag and on two
     * dynamic config values, and it follows the alpha pushed by the scroll listener.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal class QuickEntranceTips(
            val skillItem: MasterSkillItem?,
            val tipsViewStub: ViewStub?,
            val onClick: (View) -> Unit
    ) {
        // the tips are shown only once
        private var hasBeenShow: Boolean by LocalStore(key = "QuickEntranceTipShown", defaultValue = false)
        private var inflatedView: View? = null

        /**
         * Both config values are read on first access only. Blank content or an index below zero
         * keeps the banner from ever inflating.
         */
        private val tipsContent by lazy(LazyThreadSafetyMode.NONE) {
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("FastOrderGuideContent", "")
        }
        private val showIndex by lazy(LazyThreadSafetyMode.NONE) {
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("FastOrderGuideShowIndex", -1)
        }

        /**
         * Kept even before inflation, so the banner starts with the current alpha when it is
         * inflated.
         */
        var alpha: Float = 1f
            set(value) {
                inflatedView?.alpha = value
                field = value
            }

        /**
         * Moves the view along the x axis, between 261 times the screen density in pixels and 0,
         * over 200 ms. Showing slides it from that offset back to 0, and hiding does the reverse.
         */
        private fun animation(view: View, show: Boolean, onEnd: (() -> Unit)? = null) {
            val animator: ObjectAnimator
            if (show) {
                animator = ObjectAnimator.ofFloat(
                        view,
                        View.TRANSLATION_X,
                        Resources.getSystem().displayMetrics.density * 261f,
                        0f
                )
            } else {
                animator = ObjectAnimator.ofFloat(
                        view,
                        View.TRANSLATION_X,
                        0f,
                        Resources.getSystem().displayMetrics.density * 261f
                )
            }

            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator?) {
                    onEnd?.invoke()
                }
            })

            animator.duration = 200
            animator.start()
        }

        fun inflateOnScrollStateChange(recyclerView: RecyclerView) {
            // All gates must pass: not inflated by this instance, not marked shown in LocalStore,
            // a stub is present, the content is non-blank and the index is zero or more.
            if (inflatedView == null && !hasBeenShow && tipsViewStub != null && tipsContent.isNotBlank() && showIndex >= 0) {
                // Example: with showIndex 5, the banner inflates on the first scroll-state change
                // where the visible range ends at 5 or beyond.
                if (RecyclerViewVisibleItemRetrieve.get(recyclerView).obtainRange().endInclusive >= showIndex) {
                    val view = tipsViewStub.inflate()
                            .apply {
                                alpha = this@QuickEntranceTips.alpha
                                animation(this, true)
                            }

                    // Closing slides the banner out and then hides it. inflatedView still holds
                    // the view, so this instance never inflates it again.
                    val closeTip: () -> Unit = {
                        animation(view, false) {
                            view.visibility = View.GONE
                        }
                    }

                    view.onSingleClick {
                        onClick(it)
                        closeTip()
                        QuickEntStatistic.clickTips(skillItem)
                    }
                    view.findViewById<ImageView>(R.id.quick_entrance_close).onSingleClick {
                        closeTip()
                        QuickEntStatistic.closeTips(skillItem)
                    }
                    val tv = view.findViewById<TextView>(R.id.tv_tips_content)
                    // Turns literal backslash-n sequences in the config string into real line
                    // breaks.
                    tv.text = tipsContent.replace("\\n", "\n")
                    inflatedView = view
                    // Stored through LocalStore under "QuickEntranceTipShown", so later gate
                    // checks see it as already shown.
                    hasBeenShow = true
                    QuickEntStatistic.showTips(skillItem)
                }
            }
        }

    }

    /**
     * Bridges RecyclerView scroll states to the icon's and banner's alpha, and gives the tips a
     * chance to inflate on every state change.
     */
    internal class QuickEntranceOnScrollListener(
            skillItem: MasterSkillItem?,
            tipsViewStub: ViewStub?,
            onClickTips: (View) -> Unit,
            val iconView: View,
            @FloatRange(from = 0.0, to = 1.0) val alpha: Float
    ) : RecyclerView.OnScrollListener() {

        private val tips = QuickEntranceTips(skillItem, tipsViewStub, onClickTips)

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Runs before the alpha update, so a banner inflated during this call also receives
            // the new alpha through its setter.
            tips.inflateOnScrollStateChange(recyclerView)
            // SCROLL_STATE_SETTLING matches neither branch, so the dragging alpha stays until the
            // list goes idle.
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    iconView.alpha = 1f
                    tips.alpha = 1f
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    iconView.alpha = alpha
                    tips.alpha = alpha
                }
            }
        }
    }

    companion object {
        /**
         * TAG is the log tag for this feature; SKILL_ID is the request-context key that skillItem
         * fills.
         */
        const val TAG = "ACQuickEntrance"
        const val SKILL_ID = "skillid"
    }
}
