/*
 * Base for a chat-list notice built from a SuperFansPopWindows record. bindView reports a show
 * event, applies the padding for floating or normal mode, fills icon, title, body and button text
 * from the record, and wires the button to report a click and open sButtonJump through the router;
 * subclasses supply the two padding rects and may remap the view lookups. Floating permission and
 * duration come from the IBadgeInfo service, and presenter matching uses the record's lPid.
 */
package com.duowan.kiwi.badge

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.SuperFansPopWindows
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.setPadding
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.facebook.drawee.view.SimpleDraweeView
import app.core.KRouterCore
import app.core.ServiceCenter2

abstract class AbsSuperFansNoticeItem(private val notice: SuperFansPopWindows): INoticeMessageItem {

    companion object {
        /**
         * Only TYPE_NOTICE_SUPER_FANS_CARD is compared in bindView; value 1 and any other value
         * take the other event names.
         */
        const val TYPE_NOTICE_TIGER_FOOD = 1
        const val TYPE_NOTICE_SUPER_FANS_CARD = 2
    }

    override fun getPriority(): Int = 100

    @CallSuper
    override fun bindView(view: View, position: Int, isFloating: Boolean, context: IChatListView<out IChatMessage<*>>?) {
      // Example: iNoticeType 2 gives show/sfcard_tips and click/sfcard_tips; 1 gives the sfhuliang
      // pair.
      val showEvent = if (notice.iNoticeType == TYPE_NOTICE_SUPER_FANS_CARD) {
        "show/sfcard_tips"
      } else {
          "show/sfhuliang_tips"
      }
      val clickEvent = if (notice.iNoticeType == TYPE_NOTICE_SUPER_FANS_CARD) {
          "click/sfcard_tips"
        } else {
          "click/sfhuliang_tips"
        }

        // Reported on every bind, so rebinding the same item reports the show again.
        ServiceCenter2.getService(INewReportModule::class.java).event(showEvent)

        (if (isFloating) {
            // A null rect skips setPadding and leaves the view's existing padding as it is.
            floatingPadding
        } else {
            padding
        })?.let { view.setPadding(it) }

        view.iVIcon?.let {
            ImageLoader.getInstance().displayImage(notice.sLogo, it)
        }

        view.tvTitle?.run { text = notice.sTitle }
        view.tvSubtitle?.run { text = notice.sBody }
        view.tvAction?.run { text = notice.sButtonText }
        view.tvAction?.onSingleClick {
            ServiceCenter2.getService(INewReportModule::class.java).event(clickEvent)
            // Uses the clicked view's context to start the route built from the record's jump
            // string.
            KRouterCore.builderFromString(notice.sButtonJump).start(it.context)
        }

        // Called last, after this class has filled the view.
        super.bindView(view, position, isFloating, context)
    }

    /**
     * Returns [Rect] that is the padding space around the normal view.
     */
    abstract val padding: Rect?

    /**
     * Returns [Rect] that is the padding space around the floating view.
     */
    abstract val floatingPadding: Rect?

    /**
     * Whether to show the notice in floating view.
     */
    override fun needFloating(): Boolean = true

    /**
     * Whether allow the notice in floating view.
     */
    override fun canFloating(): Boolean = ServiceCenter2.getService(IBadgeInfo::class.java).canSuperFansNoticeFloating(notice)

    /**
     * Returns duration of the notice in floating view.
     */
    override fun getFloatingDuration(): Long = ServiceCenter2.getService(IBadgeInfo::class.java).superFansNoticePinDuration


    override fun onRemoved() {
        super.onRemoved()
    }

    override fun isCurrentPresenter(pUid: Long): Boolean {
        return notice.lPid == pUid
    }

    override fun onChatListScrolled(
        chatListView: IChatListView<out IChatMessage<*>>,
        itemView: View,
        position: Int,
        isFloating: Boolean,
        manager: LinearLayoutManager,
        listener: RecyclerView.OnScrollListener,
        recyclerView: RecyclerView,
        firstPosition: Int,
        lastPosition: Int
    ) {
        super.onChatListScrolled(
            chatListView,
            itemView,
            position,
            isFloating,
            manager,
            listener,
            recyclerView,
            firstPosition,
            lastPosition
        )
    }

    override fun createView(context: Context, parent: ViewGroup): View {
        // The layout is expected to contain the ids looked up by the extension properties below;
        // any absent one yields null and is skipped.
        return LayoutInflater.from(context).inflate(2131494667, parent, false)
    }

    override fun onFloatUICreated(view: View) {
        super.onFloatUICreated(view)
    }

    override fun isTheSameItem(item: INoticeMessageItem): Boolean {
        return super.isTheSameItem(item)
    }

    /**
     * Open so a subclass can point these lookups at other views; findViewById returns null for a
     * missing id, which bindView tolerates through safe calls.
     */
    open val View.iVIcon: SimpleDraweeView? get() = findViewById<SimpleDraweeView>(R.id.iv_icon)
    open val View.tvSubtitle: TextView? get() = findViewById<TextView>(R.id.tv_subtitle)
    open val View.tvTitle: TextView? get() = findViewById<TextView>(R.id.tv_title)
    open val View.tvAction: TextView? get() = findViewById<TextView>(R.id.tv_action)
}
