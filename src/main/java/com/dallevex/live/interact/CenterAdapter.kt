/*
 * Drives a grid of interactive-center entries that mixes full-width title rows with icon items,
 * picking the holder by each item's type. The adapter is its own lifecycle owner. Its registry is
 * put in RESUMED at construction so item holders can observe each entry's state LiveData right
 * away, and release() moves it to DESTROYED so those observations end. Lifecycle calls go through
 * MLifeCycle, which forwards them to the registry. Item holders swap their state observer on every
 * rebind, so a recycled holder follows only its current entry.
 */
package com.dallevex.live.interact

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.CrashSafeListUtil
import app.core.ImageLoader2
import com.duowan.ark.ArkValue
import com.duowan.live.common.adapter.BaseRecyclerAdapter
import com.duowan.live.common.adapter.ItemViewHolder
import com.dallevex.ciku.reddot.AbsRedDotLayout
import com.dallevex.ciku.reddot.RedDotView
import com.dallevex.live.common.base.feature.AppFeature
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import com.dallevex.live.interact.game.api.bean.StateData
import com.dallevex.live.interact.game.api.bean.TitleComponentInfo
import com.dallevex.mtp.utils.StringUtils
import java.lang.ref.WeakReference

class CenterAdapter : BaseRecyclerAdapter<BaseComponentInfo>(), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    private val lifeCycle = MLifeCycle(lifecycleRegistry)

    override fun getLifecycle(): Lifecycle {
        return lifeCycle
    }

    init {
        // Set to RESUMED at once so observers added in ItemHolder.setData are active and get the
        // current state value immediately; LiveData ignores observe() while the owner is
        // DESTROYED.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun getItemViewType(position: Int): Int {
        var data: BaseComponentInfo? = CrashSafeListUtil.get(mDataSource, position, null)
        // An out-of-range position yields null from the safe lookup, and such rows fall back to
        // type 3, which getLayoutResource and getViewHolder map to the title layout and holder.
        return if (data != null) data!!.getType() else 3
    }

    override fun getLayoutResource(viewType: Int): Int {
        return if (viewType == 3) {
            TitleHolder.layoutResource
        } else ItemHolder.layoutResource
    }

    override fun getViewHolder(itemView: View?, viewType: Int): ItemViewHolder<*, *> {
        return if (viewType == 3) {
            TitleHolder(itemView, viewType, this)
        } else ItemHolder(itemView, viewType, this)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        // Only a GridLayoutManager gets span sizes; with any other manager this is skipped. With a
        // span count of 4, a type-3 row takes 4 spans and each item row takes 1.
        if (layoutManager is GridLayoutManager) {
            // Title rows span the full width of the grid
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (getItemViewType(position) == 3) return layoutManager.spanCount
                    return 1
                }
            }
        }
    }

    fun release() {
        // Moving the registry to DESTROYED makes LiveData detach every observer bound to this
        // adapter, so state updates stop reaching the holders.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }


    class ItemHolder(itemView: View?, viewType: Int, adapter: CenterAdapter) : ItemViewHolder<BaseComponentInfo, CenterAdapter>(itemView, viewType, adapter) {
        private var mTvTitle: TextView? = null
        private var mIvIcon: ImageView? = null
        private var mPoint: RedDotView? = null
        private var mTvState: TextView? = null
        private var mPrevStateData: LiveData<StateData>? = null
        private var mStateObserver: Observer<StateData?>? = null

        override fun initView(item: View?) {
            if (item == null) return
            mTvTitle = findView(item, R.id.title)
            mIvIcon = findView(item, R.id.iv_icon)
            mPoint = findView(item, R.id.redDotView)
            mTvState = findView(item, R.id.tv_state)
        }

        /**
         * Binds the icon, title and red dot, then rewires the state badge. It returns early when
         * the data or the icon view's context is missing, which leaves the previous binding on the
         * views.
         */
        override fun setData(data: BaseComponentInfo?, position: Int) {
            val context = mIvIcon?.context
            if (data == null || context == null) return

            if (data is ComponentInfo) {
                ImageLoader2.loadImage(context, mIvIcon, data.sIconUrl, R.drawable.live_center_default_icon)
                mTvTitle?.setText(data.sTitle)
                mPoint?.setRedDotId(data.iRedId)
                // Only the "teamaudio" entry is dimmed; other entries get the normal color and
                // alpha.
                mTvTitle?.setTextColor(0xFF666666.toInt())
                mIvIcon?.alpha = 1.0f
                if(StringUtils.equal(data.sUrl, "teamaudio")){
                    if(!AppFeature.isTeamAudioEnabled){
                        mTvTitle?.setTextColor(0x80666666.toInt())
                        mIvIcon?.alpha = 0.5f
                    }else{
                        mTvTitle?.setTextColor(0xFF666666.toInt())
                        mIvIcon?.alpha = 1.0f
                    }
                }

                // The badge starts hidden and becomes visible only through the observer below,
                // when the state says visible.
                mTvState?.visibility = View.GONE
                val lifecycleOwner = callback
                val stateData = data.stateData

                // Detaches the observer from the LiveData this holder was bound to before, so a
                // recycled holder no longer gets updates for its old entry.
                mStateObserver?.let { mPrevStateData?.removeObserver(it) }
                mPrevStateData = stateData
                if (stateData != null && lifecycleOwner != null){
                    // Clears every observer registered on this LiveData under the adapter
                    // lifecycle, including any left by another holder that showed the same entry,
                    // so only the observer created here updates the badge.
                    stateData.removeObservers(lifecycleOwner)
                    mStateObserver = object : Observer<StateData?> {
                        override fun onChanged(stateData: StateData?) {
                            if (stateData == null) return
                            mTvState?.visibility = if(stateData.visible) View.VISIBLE else View.GONE
                            mTvState?.text = stateData.text
                            // Style 1 picks the red background and style 2 the yellow one; any
                            // other style keeps whatever background the view already has.
                            if(stateData.style == 1){
                                mTvState?.background = ArkValue.gContext.getDrawable(R.drawable.bg_state_red)
                            }else if(stateData.style == 2){
                                mTvState?.background = ArkValue.gContext.getDrawable(R.drawable.bg_state_yellow)
                            }
                        }
                    }
                    // Because the owner is RESUMED, a LiveData that already holds a value delivers
                    // it here right away.
                    stateData.observe(lifecycleOwner!!, mStateObserver!!)
                }
            }
        }
        companion object {
            val layoutResource:Int
            get(){
                return R.layout.live_interact_center_item
            }
        }
    }

    class TitleHolder(itemView: View?, viewType: Int, adapter: CenterAdapter) : ItemViewHolder<BaseComponentInfo, CenterAdapter>(itemView, viewType, adapter) {
        private var mTvTitle: TextView? = null

        override fun initView(item: View?) {
            if (item == null) return
            mTvTitle = item.findViewById(R.id.tv_title)
        }

        override fun setData(data: BaseComponentInfo?, position: Int) {
            if (data == null) return

            // Entries that are not TitleComponentInfo leave the title text unchanged.
            if (data is TitleComponentInfo) {
                mTvTitle?.setText(data.sLabelName)
            }
        }

        companion object {
            val layoutResource:Int
                get(){
                    return R.layout.live_interact_center_title
                }
        }
    }

    // Lifecycle that holds the registry weakly and reports DESTROYED once it is gone
    class MLifeCycle(lifecycleRegistry: LifecycleRegistry) : Lifecycle() {

        /**
         * Weak, so this wrapper does not itself keep the registry alive.
         */
        private val mWeak: WeakReference<LifecycleRegistry>

        init {
            mWeak = WeakReference(lifecycleRegistry)
        }

        override fun getCurrentState(): State {
            // Once the registry has been collected, callers see DESTROYED and the add and remove
            // calls below do nothing.
            return mWeak.get()?.currentState ?: State.DESTROYED
        }

        override fun addObserver(observer: LifecycleObserver) {
            mWeak.get()?.addObserver(observer)
        }

        override fun removeObserver(observer: LifecycleObserver) {
            mWeak.get()?.removeObserver(observer)
        }
    }
}
