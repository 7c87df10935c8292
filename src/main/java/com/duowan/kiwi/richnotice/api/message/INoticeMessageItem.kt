/*
 * Defines a notice item that builds and rebinds its own view, reports its priority and presenter,
 * and decides whether it should float. When the item is bound as a regular list entry that needs
 * floating, bindView adds a scroll listener to the hosting RecyclerView. On each scroll,
 * onChatListScrolled removes that listener if the view has been recycled. Otherwise it posts a
 * RichNoticeFloatingEvent once the item has scrolled above the first fully visible row.
 */
package com.duowan.kiwi.richnotice.api.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.richnotice.api.event.RichNoticeFloatingEvent
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage

/**
 * 通知消息的item
 */
interface INoticeMessageItem {
    /**
     * Stock getPriority values, spaced 100 apart from 0 to 300; implementations may return one of
     * these or their own number.
     */
    companion object {
        const val PRIORITY_GO_TV = 300

        /**
         * 运营活动
         */
        const val PRIORITY_AD_SCENE = 200

        /**
         * 超级粉丝
         */
        const val PRIORITY_SUPER_FANS = 100

        /**
         * 弹幕数量
         */
        const val PRIORITY_BARRAGE_COUNT = 0
    }

    /**
     * view
     *
     * @param parent
     */
    fun createView(context: Context, parent: ViewGroup): View
    /**
     * 优先级
     */
    fun getPriority(): Int

    /**
     * 是否属于pUid
     */
    fun isCurrentPresenter(pUid: Long): Boolean

    /**
     * 重新绑定view
     * @param view 相同position的view
     */
    fun bindView(view: View, position: Int, isFloating: Boolean = false, context: IChatListView<out IChatMessage<*>>? = null) {
        // Only a non-floating copy that needs floating and has a list context gets a listener, so
        // the floating copy never attaches one of its own.
        if (!isFloating && needFloating() && context != null) {
            // If the list is not a RecyclerView with a LinearLayoutManager, both casts yield null
            // and nothing is attached.
            val recyclerView = context as? RecyclerView
            val linearManager = recyclerView?.layoutManager as? LinearLayoutManager
            linearManager?.let {
                recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView, dx: Int, dy: Int
                    ) {
                        super.onScrolled(recyclerView, dx, dy)
                        // The listener passes itself in so onChatListScrolled can remove it;
                        // isFloating is always false on this path.
                        onChatListScrolled(
                            context,
                            view,
                            position,
                            false,
                            linearManager,
                            this,
                            recyclerView,
                            dx,
                            dy
                        )
                    }
                })
            }
        }
    }

    /**
     * 是否需要悬浮
     */
    fun needFloating(): Boolean

    /**
     * 是否可以悬浮
     */
    fun canFloating(): Boolean = true

    /**
     * 悬浮显示时长
     */
    fun getFloatingDuration(): Long

    /**
     * 悬浮UI创建后的回调
     */
    fun onFloatUICreated(view: View) {}

    /**
     * 被移除时的动作
     */
    fun onRemoved() {}

    /**
     * listView发生变化时的回调
     * @param context listView
     * @param view 当前item view
     * @param position 当前item的position
     * @param isFloating 是否为悬浮的item
     * @param listener 监听事件.消失后记得清除listener监听(回调的listener和recyclerView).
     */
    fun onChatListScrolled(context: IChatListView<out IChatMessage<*>>,
                           view: View,
                           position: Int,
                           isFloating: Boolean,
                           manager: LinearLayoutManager,
                           listener: RecyclerView.OnScrollListener,
                           recyclerView: RecyclerView,
                           dx: Int, dy: Int) {
        // A recycled holder means this view now shows another item, so the listener detaches
        // without floating.
        if (manager.findViewByPosition(position) != view) {
            // 接受的消息已经不属于同一个view.已经复用了.
            recyclerView.removeOnScrollListener(listener)
            return
        }
        // Example: the item is at position 5 and the first fully visible row is 6, so the item has
        // begun leaving the top and floats; at 5 or less nothing happens and the listener stays.
        if (manager.findFirstCompletelyVisibleItemPosition() > position) {
            if (canFloating()) {
                ArkUtils.send(RichNoticeFloatingEvent(this, false))
            }
            // Removed whether or not the item could float, so this listener posts at most one
            // event.
            recyclerView.removeOnScrollListener(listener)
        }
    }

    /**
     * 判断是否是同一内容.
     */
    fun isTheSameItem(item: INoticeMessageItem):Boolean{
        // Default false makes every item count as distinct unless an implementation compares
        // content.
        return false
    } //默认不一样

}
