/*
 * Collects the configuration of an action sheet (header title, image and buttons, the item list
 * with its click listener, footer text, styles and resource ids) and shows it as a
 * HuyaActionSheetDialog. The with-methods each set one value and return the same instance for
 * chaining. The grouped config methods return nothing and overwrite every value they cover. show()
 * parks this object in an activity-scoped HuyaActionSheetDialogVM, passes only the resulting
 * integer id to HuyaActionSheetDialog.show, and keeps the returned dialog so dismiss() can close
 * it later.
 */
package com.dallevex.huyaui.actionsheet

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dallevex.huyaui.helper.crashIfDebug
import com.dallevex.huyaui.listener.OnItemClickListener

open class HuyaActionSheet {

    companion object {
        const val KEY_BUILDER_ID = "key_dialog_builder_id"
    }

    /**
     * Resource and style ids in this class stay 0 until a config method sets them.
     */
    @DrawableRes
    internal var backgroundRes: Int = 0
    internal var headImageUrl: String? = null
    internal var headImageRadius: Float = 0.0f

    @DrawableRes
    internal var headerLeftButtonDrawableRes: Int = 0

    @ColorRes
    internal var headerLeftButtonDrawableTintColorRes: Int = 0

    @DrawableRes
    internal var headerRightButtonDrawableRes: Int = 0

    @ColorRes
    internal var headerRightButtonDrawableTintColorRes: Int = 0

    @DrawableRes
    internal var itemSelectDrawableRes: Int = 0

    @ColorRes
    internal var itemSelectDrawableTintColorRes: Int = 0

    @StyleRes
    internal var itemTitleStyle: Int = 0

    @StyleRes
    internal var itemSubTitleStyle: Int = 0

    @DrawableRes
    internal var itemDividerDrawableRes: Int = 0

    @StyleRes
    internal var titleStyle: Int = 0
    internal var headTitle: CharSequence? = null
    internal var headerVisible: Boolean = true
    internal var headerLeftButtonVisible: Boolean = false
    internal var headerRightButtonVisible: Boolean = false
    internal var headImageRound: Boolean = true
    internal var leftButtonClickListener: View.OnClickListener? = null
    internal var rightButtonClickListener: View.OnClickListener? = null

    @StyleRes
    internal var footTextStyle: Int = 0

    @ColorInt
    internal var footerDividerColor: Int = 0
    internal var footerTitle: CharSequence? = null

    internal var footerVisible: Boolean = true
    internal var footerClickListener: View.OnClickListener? = null

    internal var itemStyleCenter: Boolean = true
    internal var itemList: ArrayList<HuyaActionSheetItemInfo> = arrayListOf()
    internal var itemClickListener: OnItemClickListener<HuyaActionSheetItemInfo>? = null
    internal var dismissOnItemClick: Boolean = true
    internal var headerImageVisible: Boolean = false
    internal var contentHeight: Int = 0

    /**
     * Set by show() and cleared by dismiss(). It holds only the most recent dialog, so after two
     * show() calls, dismiss() reaches only the second dialog.
     */
    internal var dialog: HuyaActionSheetDialog? = null

    fun withContentHeight(contentHeight: Int): HuyaActionSheet {
        this.contentHeight = contentHeight
        return this
    }

    fun dismiss() {
        // Does nothing when no dialog is held, so repeated calls have no effect.
        // dismissAllowingStateLoss avoids the exception a plain dismiss raises after the activity
        // has saved its state.
        dialog?.let {
            it.dismissAllowingStateLoss()
            dialog = null
        }
    }

    fun withHeadTitle(headTitle: CharSequence?): HuyaActionSheet {
        this.headTitle = headTitle
        return this
    }

    fun withHeaderVisible(headerVisible: Boolean): HuyaActionSheet {
        this.headerVisible = headerVisible
        return this
    }

    fun withHeadImageRound(headImageRound: Boolean): HuyaActionSheet {
        this.headImageRound = headImageRound
        return this
    }

    fun withHeadImageUrl(headImageUrl: String?): HuyaActionSheet {
        this.headImageUrl = headImageUrl
        return this
    }

    fun withHeadImageRadius(headImageRadius: Float): HuyaActionSheet {
        this.headImageRadius = headImageRadius
        return this
    }

    fun withHeaderLeftButtonVisible(headerLeftButtonVisible: Boolean): HuyaActionSheet {
        this.headerLeftButtonVisible = headerLeftButtonVisible
        return this
    }

    fun withHeaderLeftButtonClickListener(leftButtonClickListener: View.OnClickListener?): HuyaActionSheet {
        this.leftButtonClickListener = leftButtonClickListener
        return this
    }

    fun withHeaderRightButtonVisible(headerRightButtonVisible: Boolean): HuyaActionSheet {
        this.headerRightButtonVisible = headerRightButtonVisible
        return this
    }

    fun withHeaderRightButtonClickListener(rightButtonClickListener: View.OnClickListener?): HuyaActionSheet {
        this.rightButtonClickListener = rightButtonClickListener
        return this
    }

    fun withFooterVisible(footerVisible: Boolean): HuyaActionSheet {
        this.footerVisible = footerVisible
        return this
    }

    fun withFooterTitle(footerTitle: CharSequence): HuyaActionSheet {
        this.footerTitle = footerTitle
        return this
    }

    fun withFooterClickListener(footerClickListener: View.OnClickListener?): HuyaActionSheet {
        this.footerClickListener = footerClickListener
        return this
    }

    fun withItemList(
        itemList: ArrayList<HuyaActionSheetItemInfo>?,
        itemClickListener: OnItemClickListener<HuyaActionSheetItemInfo>?,
        dismissOnItemClick: Boolean = true
    ): HuyaActionSheet {
        // The listener and the dismiss flag are replaced even when itemList is null.
        this.itemClickListener = itemClickListener
        this.dismissOnItemClick = dismissOnItemClick
        // Clearing first makes each call replace the items instead of appending to them, and a
        // null list leaves the sheet with none. Entries are copied into this object's own list, so
        // later changes to the caller's list don't reach it, though the item objects themselves
        // are shared.
        this.itemList.clear()
        itemList?.isNotEmpty()?.let {
            this.itemList.addAll(itemList)
        }

        return this
    }

    /**
     * 单独配置Header/Footer主要风格(仅限字体大小，样式，颜色配置)
     */
    fun textHeaderFooterConfig(
        @StyleRes titleStyle: Int = 0,
        @StyleRes footTextStyle: Int = 0,
        @ColorInt footerDividerColor: Int = 0,
        headerImageVisible: Boolean = false
    ) {
        // Every argument is written, so an omitted one resets its field to 0 or false. For
        // example, textHeaderFooterConfig(titleStyle = s) also clears a footer divider color set
        // by an earlier call.
        this.titleStyle = titleStyle
        this.footTextStyle = footTextStyle
        this.footerDividerColor = footerDividerColor
        this.headerImageVisible = headerImageVisible
    }

    /**
     * 配置Item主要风格
     */
    fun itemConfig(
        @DrawableRes itemSelectDrawableRes: Int = 0,
        @ColorRes itemSelectDrawableTintColorRes: Int = 0,
        @StyleRes itemTitleStyle: Int = 0,
        @StyleRes itemSubTitleStyle: Int = 0,
        @DrawableRes itemDividerDrawableRes: Int = 0
    ) {
        // As with textHeaderFooterConfig, omitted arguments reset their fields to 0, discarding
        // values from an earlier call.
        this.itemSelectDrawableRes = itemSelectDrawableRes
        this.itemSelectDrawableTintColorRes = itemSelectDrawableTintColorRes
        this.itemTitleStyle = itemTitleStyle
        this.itemSubTitleStyle = itemSubTitleStyle
        this.itemDividerDrawableRes = itemDividerDrawableRes
    }

    /**
     * 设置Header相关按钮等图片资源(背景与左右按钮资源)
     */
    fun headerDrawableConfig(
        @DrawableRes backgroundRes: Int,
        @DrawableRes headerLeftButtonDrawableRes: Int = 0,
        @ColorRes headerLeftButtonDrawableTintColorRes: Int = 0,
        @DrawableRes headerRightButtonDrawableRes: Int = 0,
        @ColorRes headerRightButtonDrawableTintColorRes: Int = 0
    ) {
        // backgroundRes has no default and must always be given. The four button values reset to 0
        // when omitted.
        this.backgroundRes = backgroundRes
        this.headerLeftButtonDrawableRes = headerLeftButtonDrawableRes
        this.headerLeftButtonDrawableTintColorRes = headerLeftButtonDrawableTintColorRes
        this.headerRightButtonDrawableRes = headerRightButtonDrawableRes
        this.headerRightButtonDrawableTintColorRes = headerRightButtonDrawableTintColorRes
    }

    fun itemStyleConfig(itemStyleCenter: Boolean) {
        this.itemStyleCenter = itemStyleCenter
    }

    /**
     * @param context must be a FragmentActivity that is not finishing, otherwise nothing is shown
     */
    fun show(context: Context?, tag: String = "KiwiActionSheet"): HuyaActionSheetDialog? {
        // The checks run in order: a null context first, then a context that is not a
        // FragmentActivity. Each is reported through crashIfDebug with the tag and answered with
        // null.
        return if (context == null) {
            crashIfDebug("showDialog=$tag, but context is null!!!")
            null
        } else if (context !is FragmentActivity) {
            crashIfDebug("showDialog=$tag, but context is not FragmentActivity!!!")
            null
        } else {
            // A finishing activity gets null without a report, and this object is not stored in
            // the ViewModel.
            if (!(context as FragmentActivity).isFinishing) {
                // ViewModelProvider(context) yields the single HuyaActionSheetDialogVM for this
                // activity, and it outlives configuration changes, so the stored builder does too.
                ViewModelProvider(context).get(HuyaActionSheetDialogVM::class.java).run {
                    // putBuilder issues a new id on every call, so showing the same builder twice
                    // stores it under two ids, such as 1 and 2.
                    val id = this.putBuilder(this@HuyaActionSheet)
                    dialog = HuyaActionSheetDialog.show(context, id, tag)
                }
                dialog
            } else {
                null
            }
        }
    }
}
