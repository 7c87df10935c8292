package com.duowan.pubscreen.api.output;

import androidx.annotation.NonNull;

import com.duowan.kiwi.ui.adapter.ItemMatcher;

import java.util.List;

/**
 * 聊天消息列表 API.
 *
 * @param <E> 消息的类型
 */
public interface IChatListView<E extends IChatMessage> {

    //////////////////////// Insert ///////////////////////////////////
    /**
     * insertMessage success.
     */
    int INSERT_SUCCESS = 0;

    /**
     * cache the insert values.
     */
    int INSERT_SUCCESS_CACHED = 1;

    /**
     * refused because the list is locked.
     */
    int INSERT_FAILURE_LOCKED = 2;

    /**
     * already filtered.
     */
    int INSERT_FAILURE_FILTERED = 3;

    /**
     * 插入一条消息, 插入到末尾.
     *
     * @param message 消息.
     * @return 插入结果
     */
    int insertMessage(@NonNull E message);

    /**
     * 插入一条, 插入到指定位置.
     *
     * @param message 消息
     * @param idx     下标
     */
    void insertMessageAt(int idx, @NonNull E message);

    /**
     * 插入多条.
     *
     * @param messages 消息数组
     */
    void insertMessage(@NonNull List<E> messages);

    /**
     * Inserts a batch at the top of the list, not the end.
     */
    void insertMessageTop(@NonNull List<E> messages);

    //////////////////////// 删除 ////////////////////////////////////
    /**
     * 清空消息.
     */
    void clearMessage();

    /**
     * Removes messages that the matcher accepts.
     */
    void removeMessage(ItemMatcher<E> matcher);

    //////////////////////// 替换 ////////////////////////////////////

    boolean replaceMessage(@NonNull E message, ItemMatcher<E> matcher);

    //////////////////////// 查找 ////////////////////////////////////

    List<E> getMessageList();

    boolean containMessage(ItemMatcher<E> matcher);

    int getMessageIndex(ItemMatcher<E> matcher);

    /////////////////////// 滚动 ////////////////////////////////////
    /**
     * 是否已经处于最后一屏.
     */
    boolean isListPageFilled();

    /**
     * 滚动到底部.
     */
    void scrollToBottom();

    ///////////////////// 锁定and选中状态 /////////////////////////////

    /**
     * 取消锁定列表.
     */
    void cancelListLocked();

    /**
     * 锁定列表.
     */
    void setListLocked();

    /**
     * 列表是否已经锁定.
     */
    boolean isListLocked();

    /**
     * Visibility callbacks from the host.
     */
    void onVisibleToUser();

    void onInvisibleToUser();

    String getViewState();

    //////////////////////// 会话选择 //////////////////////////////

    /**
     * @return 当前状态
     */
    int getSelection();

    /**
     * 切换到指定的选项.
     */
    void setItemSelection(int position);

    /**
     * 取消选中.
     */
    void cancelSelection();

    /**
     * 查询是否有消息被选中.
     *
     * @return 是 / 否
     */
    boolean isItemSelected();

    /**
     * Notifies matching items with a partial-update payload.
     */
    void notifyItemChanged(Object payload, ItemMatcher<E> matcher);

    /**
     * Content width in pixels.
     */
    int getContentWidth();
}
