/*
 * A concrete conversation list that hands layouts, view types, view holders, binding, long clicks
 * and session loading to a proxy built with this fragment. The proxy calls back through
 * FragmentProxyBridge: proxyEndRefresh passes its loaded list to endRefresh, and
 * getButtonClickListener supplies the delete listener for the long-press popup. Each resume
 * triggers a full ReplaceAll reload before the superclass resume runs.
 */
package com.duowan.kiwi.im.v4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.proxy.FragmentProxyBridge;
import com.duowan.kiwi.im.proxy.IMConversationListFragmentProxy;
import com.duowan.kiwi.im.ui.widgets.IMActionPopup;
import com.duowan.kiwi.ui.utils.ClickUtil;

import java.util.List;

import app.core.ServiceCenter2;

public class IMConversationListFragmentV4 extends AbsConversationFragmentV4<Object> implements FragmentProxyBridge<Object> {
    /**
     * Built at field initialisation, so the proxy exists before any lifecycle or adapter callback
     * asks for it.
     */
    public IMConversationListFragmentProxy mProxy = new IMConversationListFragmentProxy(this);



    public static IMConversationListFragmentV4 newInstance(Intent it) {
        Bundle e = new Bundle();
        // Copies the intent's extras into the fragment's arguments.
        e.putAll(it.getExtras());
        IMConversationListFragmentV4 tab = new IMConversationListFragmentV4();
        tab.setArguments(e);

        return tab;
    }

    @Override
    public int[] getItemLayoutIds() {
        return mProxy.getItemLayoutIds();
    }

    @Override
    public int getContentViewId() {
        return mProxy.getLayoutId();
    }

    @Override
    public int getItemViewType(int position) {
        return mProxy.getItemViewType(position);
    }

    @Override
    public ListView getListView() {
        // Returns the view set in onViewCreated, which is null if called earlier.
        return mListView;
    }

    @Override
    public ViewHolder onCreateViewHolder(View root, int viewType) {
        return mProxy.createViewHolder(root, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object data, int position) {
        mProxy.bindViewHolder(holder, data, position);
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, so this reload starts ahead of any refresh the superclass
        // does on resume.
        mProxy.refresh(PullFragment.RefreshType.ReplaceAll);
        super.onResume();
    }

    @Override
    public void onItemClick(Object item) {
        // The tap is dropped whenever canClick returns false.
        if (!ClickUtil.Companion.canClick()) {
            return;
        }
        // Opens the message screen for the tapped item, passing the "chat" tag.
        ServiceCenter2.getService(IImComponent.class).getUiModule().startIMMessageList(getActivity(), item, "chat");
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return mProxy.onItemLongClick(parent, view, position, id);
    }

    @Override
    public IMActionPopup.OnButtonClickListener getButtonClickListener(IImModel.MsgSession msgSession) {
        return new OnDeleteButtonClickListener(msgSession);
    }

    @Override
    public void proxyEndRefresh(List list, Object o) {
        // The proxy must pass a RefreshType as the second argument. Any other type makes this cast
        // throw ClassCastException.
        endRefresh(list, (PullFragment.RefreshType) o);
    }

    @Override
    public void startRefresh(PullFragment.RefreshType refreshType, boolean showLoading) {
        // The third argument is true only for ReplaceAll, and every other refresh type passes
        // false.
        mProxy.loadSessions(refreshType, showLoading, refreshType == PullFragment.RefreshType.ReplaceAll);
    }
}
