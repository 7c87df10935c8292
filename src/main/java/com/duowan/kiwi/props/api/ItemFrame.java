/*
 * Defines a tabbed item panel that is generic in its item type T. Tabs are prepared from a list of
 * PropTab objects, items are set per PropTab or updated by tab id, and the selected tab can be
 * read or set either by index or by id.
 */
package com.duowan.kiwi.props.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.props.api.bean.PropTab;

import java.util.List;

public interface ItemFrame<T> {

    /**
     * 当前tab页的索引
     *
     * @return
     */
    int getTabSelection();

    void setTabSelection(int tabSelection);

    /**
     * 当前tab页的ID
     *
     * @return
     */
    int getSelectionTabId();

    /**
     * 初始化数据
     *
     * @param tabs
     */
    void prepareTab(@NonNull List<PropTab> tabs);

    /**
     * Two-argument form; the three-argument overload that also takes a selected item id is
     * deprecated.
     */
    void setItems(@NonNull PropTab type, List<T> items);

    /**
     * @param type
     * @param items
     * @param selectItemId
     */
    @Deprecated
    void setItems(@NonNull PropTab type, List<T> items, int selectItemId);

    /**
     * Keyed by a numeric tab id rather than by a PropTab, unlike setItems.
     */
    void updateTabItem(int tabID, List<T> items);

    /**
     * 通知道具服务器错误
     */
    void showItemError();

    /**
     * 获取当前已选择道具
     * @return
     */
    int getPropSelectionId();

    /**
     * 显示所有道具类型
     */
    void showAllItem();

    /**
     * May return null, so callers must check it before iterating.
     */
    @Nullable
    List<PropTab> getAllTabs();

    /**
     * 选中指定tabID的tab
     * @param tabID
     */
    void setTabSelectionById(int tabID);

    /**
     * 更新道具的免费次数UI
     */
    void updateItemFreeCounts();

    void onNumericPadHidden();
}
