/*
 * Shows the private chat conversation list as a pull-to-refresh fragment. Nearly all of the work
 * is passed to an IMConversationListFragmentProxy that is built around this fragment. That covers
 * the layout ids, view types, holder creation and binding, clicks, long clicks and session
 * loading. The proxy returns loaded data through proxyEndRefresh, which hands it to the base
 * class's endRefresh. Each resume requests a full ReplaceAll refresh, and each time the page
 * becomes visible it may show a notification tip bar and reports a page-show event.
 */
package com.duowan.kiwi.im.ui.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.proxy.FragmentProxyBridge;
import com.duowan.kiwi.im.proxy.IMConversationListFragmentProxy;
import com.duowan.kiwi.im.ui.base.AbsConversationFragment;
import com.duowan.kiwi.im.ui.widgets.IMActionPopup;
import com.duowan.kiwi.push.NotificationTipBar;

import java.util.List;

import app.core.ServiceCenter2;

/**
 * Provide message conversation list (private chat list) fragment
 */
public class IMConversationListFragment extends AbsConversationFragment<Object>
        implements FragmentProxyBridge<Object> {

    /**
     * Built with this fragment when the fragment object is constructed, and used by almost every
     * override below.
     */
    public IMConversationListFragmentProxy mProxy = new IMConversationListFragmentProxy(this);

    /**
     * Copies all of the intent's extras into the fragment's arguments.
     */
    public static IMConversationListFragment newInstance(Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putAll(intent.getExtras());
        IMConversationListFragment imConversationListFragment = new IMConversationListFragment();
        imConversationListFragment.setArguments(bundle);
        return imConversationListFragment;
    }

    /**
     * Stays null until onViewCreated finds it, which is why onVisibleToUser checks it.
     */
    public NotificationTipBar mNotifyTipBar;

    /**
     * The long-press popup's button is handled by a delete listener bound to the pressed session.
     */
    @Override
    public IMActionPopup.OnButtonClickListener getButtonClickListener(IImModel.MsgSession session) {
        return new OnDeleteButtonClickListener(session);
    }

    @Override
    public int getContentViewId() {
        return mProxy.getLayoutId();
    }


    @Override
    public ViewHolder onCreateViewHolder(View convertView, int type) {
        return mProxy.createViewHolder(convertView, type);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item, int position) {
        mProxy.bindViewHolder(holder, item, position);
    }

    @Override
    public void onItemClick(Object item) {
        mProxy.onItemClick(item);
    }

    @Override
    public void startRefresh(PullFragment.RefreshType type, final boolean replaceData) {
        // The third argument is true only for RefreshType.ReplaceAll; for example, a
        // LoadMore-style type passes false while replaceData passes through unchanged.
        mProxy.loadSessions(type, replaceData, type == PullFragment.RefreshType.ReplaceAll);
    }

    @Override
    public void proxyEndRefresh(List data, Object type) {
        // The type object is cast back to PullFragment.RefreshType, so the proxy must return the
        // type it was given, or a ClassCastException is thrown.
        endRefresh(data, (PullFragment.RefreshType) type);
    }

    @Override
    public int[] getItemLayoutIds() {
        return mProxy.getItemLayoutIds();
    }

    @Override
    public int getItemViewType(int position) {
        return mProxy.getItemViewType(position);
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    @Override
    public void onResume() {
        // Every return to the page reloads the whole list, and this request is made before the
        // base class's resume runs.
        mProxy.refresh(PullFragment.RefreshType.ReplaceAll);
        super.onResume();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return mProxy.onItemLongClick(parent, view, position, id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up after super.onViewCreated, within the fragment's own content view.
        mNotifyTipBar = (NotificationTipBar)view.findViewById(R.id.notify_tip_bar);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        if (mNotifyTipBar != null) {
            mNotifyTipBar.showNotificationTipsIfNeed("message_page_push_tip");
        }
        // The page-show event is reported on every visibility change to visible, whether or not
        // the tip bar exists.
        ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/oldnoticelist");
    }
}
