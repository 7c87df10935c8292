/*
 * A base fragment for a pull-to-refresh list of conversations. It sets up the list view after the
 * view is created, and it reloads the whole list when a conversation-change event arrives. It also
 * supplies a popup listener that asks the user to confirm and then deletes a long-pressed session.
 * Subclasses implement the two-argument startRefresh. The one-argument form passes showLoading as
 * false, while the event handler uses ReplaceAll with loading shown.
 */
package com.duowan.kiwi.im.v4;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.PullAbsListFragmentV4;
import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.table.MsgSessionDao;
import com.duowan.kiwi.im.ui.widgets.IMActionPopup;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.BooleanFlag2;
import app.core.ServiceCenter2;
import app.core.DialogFactory;
import app.core.MessageTimeUtil;

public abstract class AbsConversationFragmentV4<T> extends IMBasePullListFragmentV4<T> implements AdapterView.OnItemLongClickListener {

    /**
     * Assigned in onViewCreated and null before it runs.
     */
    public ListView mListView;
    /**
     * Bound to one session for the life of its popup. Its top-button callback does nothing.
     */
    public class OnDeleteButtonClickListener implements IMActionPopup.OnButtonClickListener {

        public final IImModel.MsgSession msgSession;

        public OnDeleteButtonClickListener(IImModel.MsgSession msgSession) {
            this.msgSession = msgSession;
        }

        @Override
        public void onTopClick(IMActionPopup popup) {

        }

        @Override
        public void onDeleteClick(IMActionPopup popup) {
            FragmentActivity activity = getActivity();
            // If the fragment is detached, no dialog is shown, but the popup is still dismissed
            // below.
            if (activity != null) {
                // After confirmation, the session kind picks the deletion path. The
                // collapsed-strangers check comes first, then the collapsed moment-notify check,
                // and any other session is deleted by its id.
                DialogFactory.createDelConversationDialog(activity, () -> {
                    if (MsgSessionDao.isCollapseStrangersSession(msgSession)) {
                        realDelCollapseStrangersSession();
                    } else if (MsgSessionDao.isCollapseMomNotifySession(msgSession)) {
                        readDelMomNotifySession();
                    } else {
                        realDelNormalSession();
                    }
                }, null).show(activity, null);
            }
            // Runs at once, without waiting for the dialog's answer.
            popup.dismiss();
        }

        private void readDelMomNotifySession() {

        }

        private void realDelNormalSession() {
            // The session id and its latest message id go to the service. The result arrives
            // asynchronously in the callback.
            ServiceCenter2.getService(IImComponent.class).deleteConversationById(msgSession.getMsgSessionId(), msgSession.getLatestMsgId(), false, new IImModel.MsgCallBack<Integer>() {
                @Override
                public void callBack(int code, Integer result) {
                    // Only code 200 counts as success and records the delete report. Any other
                    // code is silently ignored.
                    if (code == 200) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/Delete", MessageTimeUtil.getSessionReportTag(msgSession));
                    }
                }
            });
        }

        private void realDelCollapseStrangersSession() {
            // Removes every stranger session rather than one id. The report tag is still taken
            // from the collapsed session that was pressed.
            ServiceCenter2.getService(IImComponent.class).deleteAllStrangerSession(new IImModel.MsgCallBack<Integer>() {
                @Override
                public void callBack(int code, Integer result) {
                    if (code == 200) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/Delete", MessageTimeUtil.getSessionReportTag(msgSession));
                    }
                }
            });
        }
    }

    public abstract  void startRefresh(PullFragment.RefreshType refreshType, boolean showLoading);

    @Override
    public void startRefresh(PullFragment.RefreshType refreshType) {
        startRefresh(refreshType, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the message shown when the list is empty with the NO_CONTENT type.
        setEmptyTextResIdWithType(2131824043, PullAbsListFragmentV4.EmptyType.NO_CONTENT);
        setCountToLastItemForAutoLoadMore(5);
        mListView = mPullView.get().getRefreshableView();
        // Posting defers the mode change until the list's message queue runs it, after
        // onViewCreated returns. From then on the list does not respond to pull gestures.
        mListView.post(new Runnable() {
            @Override
            public void run() {
            	setMode(PullToRefreshBase.Mode.DISABLED);
            }
        });
        mListView.setDividerHeight(0);
        mListView.setOnItemLongClickListener(this);
    }


    /**
     * The flag's value is not read. Any such event reloads the whole list with loading shown.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onConversationListChanged(BooleanFlag2 flag) {
        startRefresh(PullFragment.RefreshType.ReplaceAll, true);
    }

    @Override
    public boolean needCheckNetworkBeforeRefresh() {
        return false;
    }

    @Override
    public boolean adapterUseViewHolder() {
        return true;
    }

    /**
     * The list refreshes whenever it becomes visible, skips the network check first, and shows no
     * loading indicator when refreshing on resume.
     */
    @Override
    public boolean needRefreshOnVisibleToUser() {
        return true;
    }

    @Override
    public boolean needShowLoadingWhenRefreshOnResume() {
        return false;
    }



}
