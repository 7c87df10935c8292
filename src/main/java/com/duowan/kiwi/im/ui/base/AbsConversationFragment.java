/*
 * Abstract base for the IM conversation list: a pull-list fragment whose rows are sessions of type
 * T, refreshed and long-pressed through hooks that concrete subclasses supply. A conversation-list
 * event on the main thread triggers a full ReplaceAll refresh. Refreshes the base class requests
 * go through the one-argument startRefresh, with isAutoLoading set to false. onViewCreated
 * prepares the ListView, turns off pull-down only after the list has posted, and makes this
 * fragment the long-click listener. The inner delete listener is bound to one session: it asks for
 * confirmation, deletes by session kind through the IM component, and reports a click event only
 * when the callback returns 200.
 */
package com.duowan.kiwi.im.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.FragmentActivity;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.table.MsgSessionDao;
import com.duowan.kiwi.im.ui.widgets.IMActionPopup;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.core.BooleanFlag2;
import app.core.DialogFactory;
import app.core.MessageTimeUtil;
import app.core.ServiceCenter2;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Conversation List(MsgSession List)
 */
public abstract class AbsConversationFragment<T> extends IMBasePullListFragment<T> implements AdapterView.OnItemLongClickListener {

    /**
     * Inner ListView of the pull view, assigned in onViewCreated and null before that call.
     */
    public ListView mListView;

    /**
     * Deletes every stranger session at once. The passed session is used only to build the report
     * tag, and any error code other than 200 is ignored without feedback.
     */
    public void deleteAllStrangerConversation(final IImModel.MsgSession msgSession) {
        ServiceCenter2.getService(IImComponent.class).deleteAllStrangerSession(new IImModel.MsgCallBack<Integer>() {
            @Override
            public void callBack(int errorCode, Integer data) {
                if (errorCode == 200) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/Delete", MessageTimeUtil.getSessionReportTag(msgSession));
                }
            }
        });
    }

    /*
     * 会话列表更新通知。
     */
    @MainThread
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onConversationListChanged(BooleanFlag2 event) {
        // The event's content is ignored: any change reloads the whole list with isAutoLoading set
        // to true.
        startRefresh(RefreshType.ReplaceAll, true);
    }

    @CallSuper
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        setEmptyTextResIdWithType(2131824043, PullAbsListFragment.EmptyType.NO_CONTENT);
        setCountToLastItemForAutoLoadMore(5);
        mListView = mPullView.get().getRefreshableView();

        // 延后到列表就绪后再关闭下拉刷新
        mListView.post(new Runnable() {
            @MainThread
            @Override
            public void run() {
                setMode(PullToRefreshBase.Mode.DISABLED);
            }
        });

        mListView.setDividerHeight(0);
        // Long presses reach onItemLongClick, which this abstract class leaves to concrete
        // subclasses to implement.
        mListView.setOnItemLongClickListener(this);
    }

    @Override
    public boolean needRefreshOnVisibleToUser() {
        return true;
    }

    @Override
    public boolean needCheckNetworkBeforeRefresh() {
        return false;
    }

    @Override
    public boolean adapterUseViewHolder() {
        return true;
    }

    @Override
    public boolean needShowLoadingWhenRefreshOnResume() {
        return false;
    }

    /**
     * Refreshes requested through the base class are marked as not auto-loading, unlike the
     * event-driven refresh.
     */
    @Override
    public void startRefresh(RefreshType refreshType) {
        startRefresh(refreshType, false);
    }

    public abstract void startRefresh(final RefreshType refreshType, final boolean isAutoLoading);

    /**
     * Bound to a single session for its whole life, since the field is final.
     */
    public class OnDeleteButtonClickListener implements IMActionPopup.OnButtonClickListener {
        public final IImModel.MsgSession msgSession;

        public OnDeleteButtonClickListener(IImModel.MsgSession msgSession) {
            this.msgSession = msgSession;
        }

        public final void deleteAllStrangers() {
            deleteAllStrangerConversation(msgSession);
        }

        /**
         * 删除Im单独会话
         */
        public final void deleteConversation() {
            ServiceCenter2.getService(IImComponent.class).deleteConversationById(msgSession.getMsgSessionId(), msgSession.getLatestMsgId(), false, new IImModel.MsgCallBack<Integer>() {
                @Override
                public void callBack(int errorCode, Integer data) {
                    if (errorCode == 200) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/Delete", MessageTimeUtil.getSessionReportTag(msgSession));
                    }
                }
            });
        }

        public final void deleteMomNotifyConversation() {
        }

        @Override
        public void onDeleteClick(IMActionPopup popup) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                DialogFactory.createDelConversationDialog(activity, () -> {
                    // The collapsed stranger entry is checked first and clears all stranger
                    // sessions. Any other session falls through to a single deletion by its
                    // session id and latest message id.
                    if (MsgSessionDao.isCollapseStrangersSession(msgSession)) {
                        deleteAllStrangers();
                    } else if (MsgSessionDao.isCollapseMomNotifySession(msgSession)) {
                        deleteMomNotifyConversation();
                    } else {
                        deleteConversation();
                    }
                }, null).show(activity, null);
            }

            // Runs whether or not the dialog was shown, so the popup closes before the user
            // confirms.
            popup.dismiss();
        }

        @Override
        public void onTopClick(IMActionPopup popup) {
        }
    }
}
