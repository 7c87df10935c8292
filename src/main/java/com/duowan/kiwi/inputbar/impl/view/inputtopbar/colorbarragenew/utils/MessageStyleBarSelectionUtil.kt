/*
 * Tracks which barrage style is selected in the input bar and keeps that choice across rooms. The
 * current formatId lives in memory, and a cached copy is also written to Config under
 * fans_message_color_index. reuseCacheFormatId reloads that copy on room entry. After
 * setCurrentShowList, tryRefreshSelection restores the cached choice if the user may still use it;
 * otherwise it falls back to the first item when that item is a noble style. setSelection also
 * pushes the chosen item to IInputBarModule.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils

import com.duowan.HUYA.AuthUserMessageFormatRsp
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.inputbar.api.bean.MessageStyleInfo
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem
import com.duowan.kiwi.inputbar.api.listener.IAuthMessageStyleListener
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.DynamicMessageStyleItem
import com.dallevex.mtp.utils.Config

import app.core.ListUtils
import app.core.ServiceCenter2

object MessageStyleBarSelectionUtil {

    private const val CONFIG_KEY_INDEX = "fans_message_color_index"

    /**
     * 当前选中的弹幕样式formatId，初始值设为无效值
     */
    private var currentSelectFormatId: Long = -1

    /**
     * 用户修改了选中颜色之后，需要记录到本地持久化。
     * 因为需要持久化，使用这个变量记录缓存
     */
    private var cacheSelectedFormatId: Long = -1

    /**
     * 获取当前样式选中的formatId
     */
    fun getSelectionFormatId() = currentSelectFormatId

    /**
     * 内部调用
     */
    private fun resetSelectionFormatId(formatId: Long) {
        currentSelectFormatId = formatId
    }

    /**
     * save value after refresh
     */
    private var mCurrentShowList: List<MessageStyleItem> = ArrayList()

    /**
     * Stores the given list reference as is. Lookups and refreshes then read whichever list was
     * passed last.
     */
    fun setCurrentShowList(items: List<MessageStyleItem>) {
        mCurrentShowList = items
    }

    /**
     * Searches the shown list in order, so the first match wins. It returns null when the id is
     * not shown.
     */
    fun getMessageStyleItemByFormatId(formatId: Long): MessageStyleItem? {
        mCurrentShowList.forEach {
            if (it.formatId == formatId) {
                return it
            }
        }
        return null
    }

    /**
     * Searches the module's dynamic style list rather than the shown list. A null list from the
     * module gives null.
     */
    fun getMessageStyleInfoByFormatId(formatId: Long): MessageStyleInfo? {
        val manager = ServiceCenter2.getService(IInputBarModule::class.java)
        val styles = manager.getDynamicMessageStyleList()
        styles?.forEach {
            if (formatId == it.formatId) {
                return it
            }
        }
        return null
    }

    /**
     * 设置内存+本地持久化
     */
    private fun saveCacheFormatId(index: Long) {
        cacheSelectedFormatId = index
        Config.getInstance(BaseApp.gContext).setLong(CONFIG_KEY_INDEX, index)
    }

    /**
     * 在进入房间的时候，对缓存的选中颜色赋值
     */
    fun reuseCacheFormatId() {
        // With nothing stored yet, the default is NOBLE_FORMAT_ID (-90), so the noble style is the
        // one restored on a first visit.
        cacheSelectedFormatId = Config.getInstance(BaseApp.gContext).getLong(CONFIG_KEY_INDEX, ColorBarrageBarUtil.NOBLE_FORMAT_ID)
        resetSelectionFormatId(cacheSelectedFormatId)
    }

    /**
     * 设置默认选中样式为贵族弹幕
     */
    fun setDefaultSelection() {
        if (mCurrentShowList.isEmpty()) {
            return
        }
        val item = ListUtils.get(mCurrentShowList, 0, null)
        if (item != null){
            // A noble style in first position is the only case that gets selected; otherwise the
            // selection stays as it was. Passing false keeps the user's cached choice from being
            // overwritten.
            if (item.messageStyle == MessageStyleItem.MessageStyle.MESSAGE_STYLE_NOBLE){
                setSelection(item, false)
            }
        }
    }

    /**
     * 选择并切换
     */
    fun setSelection(item: MessageStyleItem, shouldCacheFormatId: Boolean = true) {
        setSelectionFormatId(item.formatId, shouldCacheFormatId)
        ServiceCenter2.getService(IInputBarModule::class.java).setCurrentMessageStyleItem(item)
    }

    fun setSelectionFormatId(formatId: Long, shouldCacheFormatId: Boolean) {
        currentSelectFormatId = formatId
        if (shouldCacheFormatId){
            saveCacheFormatId(formatId)
        }
    }

    /**
     * 在当前list发生变化的时候，重新尝试刷新选择
     *      1.如果缓存的formatId
     *      2.没权限的重置为贵族弹幕
     */
    fun tryRefreshSelection() {
        // With no list to match against, the cached id becomes the selection unchecked.
        if (mCurrentShowList.isEmpty()) {
            resetSelectionFormatId(cacheSelectedFormatId)
            return
        }
        mCurrentShowList.forEach { item ->
            if (item.formatId == cacheSelectedFormatId && item.needRecordSelection()) {
                if (item is DynamicMessageStyleItem) {
                    // Dynamic items check rights asynchronously, so the decision happens in the
                    // callback. If both flags equal 1, the item is restored; any other answer
                    // falls back to the default. onFailed leaves the selection untouched.
                    item.authenticate(object : IAuthMessageStyleListener{
                        override fun onSuccess(formatId: Long, response: AuthUserMessageFormatRsp) {
                            if (response.iEffectFlag == 1 && response.iShowFlag == 1) {
                                setSelection(item, false)
                            } else {
                                setDefaultSelection()
                            }
                        }
                        override fun onFailed() {
                        }
                    })
                    // Returns at once, so setDefaultSelection below does not run ahead of the
                    // callback.
                    return
                } else {
                    if (item.authenticateMessageStyle()){
                        setSelection(item, false)
                        return
                    }
                }
            }
        }
        // Reached when no item matched the cached id, or the matching item failed its synchronous
        // rights check.
        setDefaultSelection()
    }
}
