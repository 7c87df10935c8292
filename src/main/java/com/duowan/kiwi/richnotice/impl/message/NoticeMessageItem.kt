/*
 * Holds the data and callbacks for one rich notice and draws them into an inflated item layout.
 * fromBuilder copies a RichNoticeItemBuilder field by field into the constructor. The floating UI
 * asks getPriority, getFloatingDuration and canFloating to decide when and how long the item is
 * shown. It then calls createView once and bindView whenever the view must show this item.
 * bindView hides each part whose value is null or empty, wires click handlers with fallbacks to
 * actionOnClick, and then applies padding and backgrounds.
 */
package com.duowan.kiwi.richnotice.impl.message

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.setPadding
import com.duowan.kiwi.kotlinext.setVisibility
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem
import com.duowan.kiwi.richnotice.api.message.RichNoticeItemBuilder
import com.duowan.kiwi.richnotice.impl.databinding.LiveRoomRichNoticeMessageItemBinding
import com.duowan.kiwi.ui.live.LivePubScreenUtil
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.dallevex.mtp.utils.DensityUtil
import app.core.ImageConfigConstants
import app.core.ImageOptions2

/**
 * priority and floatingDuration are plain constructor parameters, not properties, so their values
 * are kept in the private fields below and exposed only through the interface getters.
 */
@Suppress("unused")
/**
 * 最好各业务自己实现接口
 */
@Deprecated("最好各业务自己实现接口")
class NoticeMessageItem(
    priority: Int,
    val presenterUid: Long,
    val icon: String?,
    val iconOption: IImageLoaderStrategy.ImageDisplayConfig?,
    val leftTitle: CharSequence?,
    val centerIcon: String?,
    val rightTitle: CharSequence?,
    val subTitle: CharSequence?,
    val btnImg: String?,
    val btnContent: String?,
    val btnBgDrawable: Drawable?,
    val btnBgRes: Int,
    val bgDrawable: Drawable?,
    val bgRes: Int,
    val padding: Rect?,
    val containerPadding: Rect?,
    val floatingPadding: Rect?,
    val btnPadding: Rect?,
    floatingDuration: Long,
    val actionBtnClick: ((View) -> Unit)? = null,
    val actionIconClick: ((View) -> Unit)? = null,
    val actionOnClick: ((View) -> Unit)? = null,
    val actionOnBindView: ((View, Boolean) -> Unit)? = null,
    val interruptFloating: (() -> Boolean)? = null,
) : INoticeMessageItem {
    companion object {
        const val TAG = "CustomMessageItem"
        /**
         * Each builder field maps to the constructor parameter of the same name. Named arguments
         * keep the mapping independent of parameter order.
         */
        fun fromBuilder(builder: RichNoticeItemBuilder): NoticeMessageItem {
            return NoticeMessageItem(
                priority = builder.priority,
                presenterUid = builder.presenterUid,
                icon = builder.icon,
                iconOption = builder.iconOption,
                leftTitle = builder.leftTitle,
                centerIcon = builder.centerIcon,
                rightTitle = builder.rightTitle,
                subTitle = builder.subTitle,
                btnImg = builder.btnImg,
                btnContent = builder.btnContent,
                btnBgDrawable = builder.btnBgDrawable,
                btnBgRes = builder.btnBgRes,
                bgDrawable = builder.bgDrawable,
                bgRes = builder.bgRes,
                padding = builder.padding,
                containerPadding = builder.containerPadding,
                floatingDuration = builder.floatingDuration,
                actionBtnClick = builder.actionBtnClick,
                actionIconClick = builder.actionIconClick,
                actionOnClick = builder.actionOnClick,
                actionOnBindView = builder.actionOnBindView,
                interruptFloating = builder.interruptFloating,
                floatingPadding = builder.floatingPadding,
                btnPadding = builder.btnPadding,
            )
        }
    }

    override fun isTheSameItem(item: INoticeMessageItem): Boolean {
        // Equality is decided entirely by the interface's default check. This method adds no test
        // of its own.
        if (super.isTheSameItem(item)) {
            return true
        }
        return false
    }

    private val itemPriority = priority
    private val itemFloatingDuration = floatingDuration

    override fun getPriority() = itemPriority

    override fun getFloatingDuration() = itemFloatingDuration

    override fun isCurrentPresenter(pUid: Long) = pUid == presenterUid
    /**
     * A duration of 0 or below means the item never floats, while 3000 returns true.
     */
    override fun needFloating(): Boolean {
        return itemFloatingDuration > 0L
    }

    override fun onChatListScrolled(
        chatListView: IChatListView<out IChatMessage<*>>,
        itemView: View,
        position: Int,
        isFloating: Boolean,
        manager: LinearLayoutManager,
        listener: RecyclerView.OnScrollListener,
        recyclerView: RecyclerView,
        newState: Int,
        dx: Int
    ) {
        super.onChatListScrolled(chatListView, itemView, position, isFloating, manager, listener, recyclerView, newState, dx)
    }

    override fun onRemoved() {
        super.onRemoved()

    }

    override fun canFloating(): Boolean {
        // Floating is refused only when interruptFloating exists and returns true. A missing
        // callback or a false result allows floating.
        val fail = interruptFloating?.invoke() == true
        if(fail) {
            return false
        }
        return true
    }

    override fun createView(context: Context, parent: ViewGroup): View {
        // The view is inflated without being attached, so the caller must add it to its parent, as
        // RichNoticeFloatingUI.realInsert does.
        val binding = LiveRoomRichNoticeMessageItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun bindView(view: View, position: Int, isFloating: Boolean, context: IChatListView<out IChatMessage<*>>?) {
        val binding = LiveRoomRichNoticeMessageItemBinding.bind(view)
        binding.ivIcon.setVisibility(!icon.isNullOrEmpty())

        // The loader is called even when icon is empty. Without an iconOption, the padded ARGB
        // display config is used.
        ImageLoader.getInstance().displayImage(icon, binding.ivIcon, iconOption ?: ImageConfigConstants.DisplayConfigs.argbPaddedConfig)
        // A tap on the icon runs actionIconClick if set, otherwise actionOnClick.
        binding.ivIcon.setOnClickListener {
            (actionIconClick ?: actionOnClick)?.invoke(it)
        }

        binding.tvLeftContent.setVisibility(!leftTitle.isNullOrEmpty())
        binding.tvLeftContent.setText(leftTitle)
        // Link movement lets clickable spans inside leftTitle respond to taps.
        binding.tvLeftContent.movementMethod = LinkMovementMethod.getInstance()
        val layoutParams = binding.tvLeftContent.layoutParams as ConstraintLayout.LayoutParams
        // The title sits flush left when the icon is gone, otherwise 4dp from it.
        layoutParams.leftMargin = if (binding.ivIcon.visibility == View.GONE) {
            0
        } else DensityUtil.dip2px(BaseApp.gContext, 4f)

        binding.ivCenterIcon.setVisibility(!centerIcon.isNullOrEmpty())
        ImageLoader.getInstance().displayImage(centerIcon, binding.ivCenterIcon)

        binding.tvRightText.setVisibility(!rightTitle.isNullOrEmpty())
        binding.tvRightText.setText(rightTitle)

        binding.tvSubtitle.setVisibility(!subTitle.isNullOrEmpty())
        binding.tvSubtitle.setText(subTitle)

        binding.btnImg.setVisibility(!btnImg.isNullOrEmpty())
        ImageLoader.getInstance().displayImage(btnImg, binding.btnImg, ImageOptions2.circleConfig)

        // btnImg takes the place of the text button. With both btnImg and btnContent set, only the
        // image shows.
        binding.btnAction.setVisibility(!btnContent.isNullOrEmpty() && btnImg.isNullOrEmpty())
        binding.btnAction.setText(btnContent)

        // A tap on the frame prefers actionBtnClick and falls back to actionOnClick.
        binding.frame.setOnClickListener {
            (actionBtnClick ?: actionOnClick)?.invoke(it)
        }

        // A drawable wins over a resource id, and 0 counts as no resource. With neither set, the
        // container keeps the background it already has.
        if (bgDrawable != null) {
            binding.clItemContainer.background = bgDrawable
        } else if (bgRes != 0) {
            binding.clItemContainer.setBackgroundResource(bgRes)
        }

        containerPadding?.let {
            binding.clItemContainer.setPadding(it)
        }

        // Unlike the icon and frame handlers, the container has no fallback and runs only
        // actionOnClick.
        binding.clItemContainer.setOnClickListener {
            actionOnClick?.invoke(it)
        }

        (if (!isFloating || floatingPadding == null) padding else floatingPadding)?.let {
            // floatingPadding applies only when isFloating is true and it is non-null. A floating
            // bind without floatingPadding uses padding instead.
            binding.root.setPadding(it)
        }


        // The same precedence as the container background: btnBgDrawable first, then a non-zero
        // btnBgRes, otherwise unchanged.
        if (btnBgDrawable != null) {
            binding.btnAction.background = btnBgDrawable
        } else if (btnBgRes != 0) {
            binding.btnAction.setBackgroundResource(btnBgRes)
        }

        btnPadding?.let {
            binding.btnAction.setPadding(it)
        }
        super.bindView(view, position, isFloating, context)
        // The caller's hook runs after all default binding, so it can override any of it. The new
        // style block below still runs after the hook.
        actionOnBindView?.invoke(view, isFloating)

        // In the new style the root gets a 32dp minimum height, and its left padding is forced to
        // 8dp while the other sides keep their current values.
        if (LivePubScreenUtil.useNewPubStyle) {
            binding.root.apply {
                minimumHeight = DensityUtil.dip2px(BaseApp.gContext, 32)
                setPadding(
                    Rect(
                        DensityUtil.dip2px(BaseApp.gContext, 8),
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                )
            }
            // The left title keeps its left padding and gets 1dp top and bottom and 2dp right.
            binding.tvLeftContent.apply {
                setPadding(
                    Rect(
                        paddingLeft,
                        DensityUtil.dip2px(BaseApp.gContext, 1f),
                        DensityUtil.dip2px(BaseApp.gContext, 2),
                        DensityUtil.dip2px(BaseApp.gContext, 1f)
                    )
                )
            }
        }
    }
}
