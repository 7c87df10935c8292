/*
 * Declares what a conversation-list proxy needs from its host screen: the activity, the list view
 * and item lookup by position, plus callbacks that deliver loaded items, toggle further loading
 * and supply a long-press popup listener.
 */
package com.duowan.kiwi.im.proxy;

import android.app.Activity;
import android.widget.ListView;

import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.ui.widgets.IMActionPopup;

import java.util.List;

/**
 * 会话列表代理与宿主页面之间的桥接接口
 */
public interface FragmentProxyBridge<T> {
    Activity getActivity();
    ListView getListView();
    T getItem(int position);

    void setIncreasable(boolean increasable);
    void proxyEndRefresh(List<T> lineItems, Object type);
    IMActionPopup.OnButtonClickListener getButtonClickListener(IImModel.MsgSession session);
}
